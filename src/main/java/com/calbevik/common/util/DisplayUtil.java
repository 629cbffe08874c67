package com.calbevik.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.calbevik.common.CApplication;

public class DisplayUtil {

    /**
     * Dialog and pop-up windows take four fifths of the screen width.
     */
    public static int getPopWindowWidth() {
        return getPopWindowWidth(null);
    }

    public static int getPopWindowWidth(Context context) {
        return metrics(context).widthPixels * 4 / 5;
    }

    public static int dip2px(float dpValue) {
        return dip2px(null, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    /**
     * The given context's metrics, else the application's, else the system's.
     */
    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            context = CApplication.getInstance();
        }
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }
}
