package com.calbevik.common.util;

import android.util.DisplayMetrics;

import com.calbevik.common.CApplication;

public class DisplayUtil {

    /**
     * Dialog and pop-up windows take four fifths of the screen width.
     */
    public static int getPopWindowWidth() {
        return metrics().widthPixels * 4 / 5;
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    private static DisplayMetrics metrics() {
        return CApplication.getInstance().getResources().getDisplayMetrics();
    }
}
