// Stand-in for the ad SDK's ATInterstitial: a load always fills for a non-empty placement, and readiness is asked of the auto-load stand-in (stubs/, not the real SDK)
package com.anythink.interstitial.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.Map;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Scenario statistics are not kept. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    /** This stand-in is never shown through the instance, so there is no revenue to report here. */
    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender customRender) {
    }

    /** Local extras only tune a real request; nothing to do here. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(placementId)) {
            main.post(() -> {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(new AdError("no placement id"));
                }
            });
            return;
        }
        ATAdInfo adInfo = new ATAdInfo(placementId);
        main.post(() -> {
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceLoaded(adInfo);
            }
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }
}
