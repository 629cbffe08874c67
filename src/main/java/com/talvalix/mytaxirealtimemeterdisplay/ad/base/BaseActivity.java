package com.talvalix.mytaxirealtimemeterdisplay.ad.base;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.nativead.api.ATNativeAdCustomRender;

/**
 * Holder of the shared ad listeners that the ad helpers and screens attach. Nothing extends it and
 * it is never created; only its nested classes are used.
 */
public final class BaseActivity {
    private static final String TAG = "AdBaseActivity";

    private BaseActivity() {
    }

    /**
     * 广告收益回调，仅输出日志
     */
    public static class AdRevenueListenerImpl implements ATAdRevenueListener {
        @Override
        public void onAdRevenue(ATAdInfo adInfo) {
            Log.i(TAG, "onAdRevenue:" + adInfo);
        }
    }

    /**
     * 广告源状态回调，仅输出日志
     */
    public static class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
        @Override
        public void onAdSourceLoaded(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceLoaded:" + adInfo);
        }
    }

    /**
     * 聚合广告自定义渲染。The SDK draws plain views itself, so this only records which screen
     * asked for it.
     */
    public static class NativeAdCustomRender implements ATNativeAdCustomRender {
        public NativeAdCustomRender(Context context) {
            Log.i(TAG, "NativeAdCustomRender for " + context.getClass().getSimpleName());
        }
    }
}
