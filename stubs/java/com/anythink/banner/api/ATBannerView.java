// Stand-in for the ad SDK's ATBannerView: a FrameLayout that, once loaded, holds a plain "AD" label and reports loaded, then show (stubs/, not the real SDK)
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private ATAdRevenueListener revenueListener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    /** Scenario statistics are not kept. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setShowConfig(ATShowConfig showConfig) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender customRender) {
    }

    /** Local extras only size a real request; nothing to do here. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * In this stub every load with a non-empty placement fills with no request, posting loaded and
     * then show to the main thread; the ad SDK fetches the ad over the network and can fail to
     * fill.
     */
    public void loadAd() {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(placementId)) {
            main.post(() -> {
                if (listener != null) {
                    listener.onBannerFailed(new AdError("no placement id"));
                }
            });
            return;
        }
        ATAdInfo adInfo = new ATAdInfo(placementId);
        main.post(() -> {
            if (destroyed) {
                return;
            }
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceLoaded(adInfo);
            }
            if (listener != null) {
                listener.onBannerLoaded();
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("AD");
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onBannerShow(adInfo);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenue(adInfo);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        listener = null;
        revenueListener = null;
        sourceStatusListener = null;
    }
}
