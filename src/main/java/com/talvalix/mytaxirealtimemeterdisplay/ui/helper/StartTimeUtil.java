package com.talvalix.mytaxirealtimemeterdisplay.ui.helper;

import android.os.Handler;
import android.os.Message;

/**
 * Counts seconds on a background thread and hands each count to the Handler bound to the
 * constructing thread's looper.
 */
public class StartTimeUtil {
    private boolean mFlag = false;
    private int mMsg = 1;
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
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (mFlag) {
                    try {
                        this.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Message p = new Message();
                    p.arg1 = mMsg;
                    if (mHandler != null) {
                        mHandler.sendMessage(p);
                    }
                    // The count is not reset by pauseTime, so a later startTime carries on from
                    // the last value.
                    mMsg++;
                }
            }
        }.start();
    }

    public void pauseTime() {
        // The thread exits only after its current one-second sleep, so one more tick may still be
        // sent.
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
