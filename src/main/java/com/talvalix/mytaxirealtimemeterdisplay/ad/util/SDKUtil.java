package com.talvalix.mytaxirealtimemeterdisplay.ad.util;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;

/**
 * 广告聚合SDK初始化
 */
public class SDKUtil {

    /**
     * Initialises the ad SDK on the first call; later calls do nothing. The application context is
     * used so no screen is held by the SDK.
     */
    public static void initSDK(Context context) {
        if (ATSDK.isInited()) {
            return;
        }
        ATSDK.init(context.getApplicationContext(), LCAppcation.adAppId, LCAppcation.adAppKey);
    }
}
