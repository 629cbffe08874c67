/*
 * Shows toasts with the application context. Toast.show runs directly when the caller is already
 * on the main thread, and is otherwise posted to the main looper.
 */
package com.calbevik.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calbevik.common.CApplication;

/**
 * Toasts through the application context; callable from any thread.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        final Context context = CApplication.getInstance();
        // Before the application's onCreate sets the instance, the toast is dropped without
        // notice.
        if (context == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // A null message shows as an empty toast.
                Toast.makeText(context, msg == null ? "" : msg, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
