// Stand-in for the ad SDK's auto-load interstitial: an added placement fills at once; a show uses its ad up and reports show, then close a few seconds later (the user closing it), after which the placement refills (stubs/, not the real SDK)
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATInterstitialAutoAd {
    private static final long CLOSE_DELAY_MS = 3000;
    private static final Set<String> filled = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) {
            addPlacementId(placementIds);
        }
    }

    public static void addPlacementId(String... placementIds) {
        Handler main = new Handler(Looper.getMainLooper());
        for (String placementId : placementIds) {
            if (TextUtils.isEmpty(placementId)) {
                main.post(() -> {
                    if (loadListener != null) {
                        loadListener.onInterstitialAutoLoadFail(placementId, new AdError("no placement id"));
                    }
                });
                continue;
            }
            filled.add(placementId);
            main.post(() -> {
                if (loadListener != null) {
                    loadListener.onInterstitialAutoLoaded(placementId);
                }
            });
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String placementId : placementIds) {
            filled.remove(placementId);
        }
    }

    public static boolean isAdReady(String placementId) {
        return filled.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, ATAdRevenueListener revenueListener) {
        if (!isAdReady(placementId)) {
            return;
        }
        filled.remove(placementId);
        ATAdInfo adInfo = new ATAdInfo(placementId);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(adInfo);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenue(adInfo);
            }
        });
        // Nothing is drawn in this stub, so close comes after CLOSE_DELAY_MS and the refill is
        // immediate; the ad SDK opens a full-screen ad, reports close when the user dismisses it,
        // and refills with a new request.
        main.postDelayed(() -> {
            if (listener != null) {
                listener.onInterstitialAdClose(adInfo);
            }
            addPlacementId(placementId);
        }, CLOSE_DELAY_MS);
    }
}
