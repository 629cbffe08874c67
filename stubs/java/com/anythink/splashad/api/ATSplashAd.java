// Stand-in for the ad SDK's ATSplashAd: a load always fills for a non-empty placement; a show puts a plain "AD" label in the container, then dismisses (stubs/, not the real SDK)
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ATSplashAd {
    private static final long DISMISS_DELAY_MS = 100;
    private final String placementId;
    private ATSplashExListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private ATAdRevenueListener revenueListener;
    private ATAdInfo cached;

    /**
     * fetchAdTimeout is ignored in this stub, so onAdLoadTimeout and onAdLoaded(true) are never
     * called; the SDK uses it as the load timeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Scenario statistics are not kept. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * The download listener is dropped here, so no download callbacks ever arrive, unlike the SDK.
     */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender customRender) {
    }

    /** Local extras only size a real request; nothing to do here. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * A load here fills at once for any non-empty placement without a network request, unlike the
     * SDK, which fetches an ad and can report no fill.
     */
    public void loadAd() {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(placementId)) {
            main.post(() -> {
                if (listener != null) {
                    listener.onNoAdError(new AdError("no placement id"));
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
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return cached != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(isAdReady());
    }

    public List<ATAdInfo> checkValidAdCaches() {
        return cached == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(cached));
    }

    /** Uses up the filled ad: adds the label, reports the show, then posts the dismiss. */
    public void show(Activity activity, ViewGroup container) {
        ATAdInfo adInfo = cached;
        if (adInfo == null) {
            return;
        }
        cached = null;
        TextView label = new TextView(activity);
        label.setText("AD");
        label.setGravity(Gravity.CENTER);
        container.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow(adInfo);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenue(adInfo);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
            }
        }, DISMISS_DELAY_MS);
    }
}
