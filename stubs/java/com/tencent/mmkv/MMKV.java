// Stand-in for the MMKV key-value store (stubs/): the served AAR holds only native libraries that
// cannot load on this JVM, so values are kept in the app's SharedPreferences file "mmkv".
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static final String FILE_NAME = "mmkv";

    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPreferences;

    private MMKV(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * Must run before defaultMMKV(); returns the directory the values live under.
     */
    public static String initialize(Context context) {
        synchronized (MMKV.class) {
            Context app = context.getApplicationContext();
            sContext = app != null ? app : context;
            sDefault = null;
        }
        return sContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        synchronized (MMKV.class) {
            if (sContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            if (sDefault == null) {
                sDefault = new MMKV(sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
            }
            return sDefault;
        }
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    /**
     * Written at once (commit); true when it was stored.
     */
    public boolean putString(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }
}
