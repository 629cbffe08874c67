// Stand-in for the ad SDK's ATNative: a request always fills one native ad for a non-empty placement (stubs/, not the real SDK)
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private ATAdInfo cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Scenario statistics are not kept. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    /** Local extras only size a real request; nothing to do here. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * In this stub no request is sent: a non-empty placement fills one ad at once, replacing any
     * unclaimed one, with callbacks posted to the main thread; the ad SDK requests over the
     * network and can fail to fill.
     */
    public void makeAdRequest() {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(placementId)) {
            main.post(() -> {
                if (listener != null) {
                    listener.onNativeAdLoadFail(new AdError("no placement id"));
                }
            });
            return;
        }
        ATAdInfo adInfo = new ATAdInfo(placementId);
        cached = adInfo;
        main.post(() -> {
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceLoaded(adInfo);
            }
            if (listener != null) {
                listener.onNativeAdLoaded();
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(cached != null);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        return cached == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(cached));
    }

    /** Hands out the filled ad once; null when nothing is filled. */
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        if (cached == null) {
            return null;
        }
        NativeAd nativeAd = new NativeAd(context, cached);
        cached = null;
        return nativeAd;
    }
}
