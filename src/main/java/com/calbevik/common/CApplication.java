package com.calbevik.common;

import android.app.Application;

/**
 * Application base of the apps built on this library: keeps the instance that the library's
 * utilities read their context from.
 */
public class CApplication extends Application {
    private static CApplication instance;

    public static CApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * When the system property "app.server" names a base address, every address of the app goes
     * there, keeping its path and query; unset, the address is returned unchanged.
     */
    public static String serverUrl(String url) {
        String base = System.getProperty("app.server");
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int start = url.indexOf('/', url.indexOf("://") + 3);
        return base.replaceAll("/+$", "") + (start < 0 ? "/" : url.substring(start));
    }
}
