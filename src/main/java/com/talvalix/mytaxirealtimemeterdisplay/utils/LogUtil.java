/*
 * Logs msg at info level under the fixed tag "LogUtil".
 */
package com.talvalix.mytaxirealtimemeterdisplay.utils;

import android.util.Log;

/**
 * 全局日志输出类
 */
public class LogUtil {

    public static void info(String msg) {
        Log.i("LogUtil", msg);
    }


}
