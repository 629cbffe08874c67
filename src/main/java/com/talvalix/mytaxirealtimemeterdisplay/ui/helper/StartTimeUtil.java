package com.talvalix.mytaxirealtimemeterdisplay.ui.helper;

import android.os.Handler;
import android.os.Message;

/**
 * Counts seconds on a background thread and hands each count to the Handler bound to the
 * constructing thread's looper.
 */
public class StartTimeUtil {
    private volatile boolean mFlag = false;
    private volatile Thread mThread;
    private int mSeconds = 1;
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mOnTimeListener != null) {
                mOnTimeListener.onTime(msg.arg1);
                // Every tenth tick (10, 20, 30 and so on) also asks for a location update.
                if (msg.arg1 % 10 == 0) {
                    mOnTimeListener.onLocation();
                }
            }
        }
    };

    public void startTime() {
        // Keeps a second counting thread from starting while one is running.
        if (mFlag) return;
        mFlag = true;
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                while (mFlag) {
                    try {
                        this.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A pause during the sleep, or a pause and a new start with its own thread,
                    // ends this thread without another tick.
                    if (!mFlag || mThread != this) break;
                    Message message = new Message();
                    message.arg1 = mSeconds;
                    // Read once, as onDestroy may clear the field at any moment.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                    // The count is not reset by pauseTime, so a later startTime carries on from
                    // the last value.
                    mSeconds++;
                }
            }
        };
        mThread.start();
    }

    public void pauseTime() {
        // The thread exits after its current one-second sleep without sending another tick.
        mFlag = false;
    }


    public void onDestroy() {
        mFlag = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // With the handler null, the thread stops posting even before it sees the cleared
            // flag.
            mHandler = null;

        }

    }


    public StartTimeUtil(onTimeListener onTimeListener) {
        mOnTimeListener = onTimeListener;
    }

    private onTimeListener mOnTimeListener;

    public interface onTimeListener {
        void onTime(int time);

        void onLocation();
    }


}
