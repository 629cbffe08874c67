// Stand-in for the ad SDK's ATSDK: init only records that it happened; nothing is contacted (stubs/, not the real SDK)
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static boolean inited;

    public static void init(Context context, String appId, String appKey) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }
}
