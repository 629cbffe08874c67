// Stand-in for the ad SDK's NativeAd: one filled native ad; rendering adds plain views, prepare wires clicks and reports one impression (stubs/, not the real SDK)
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.dlopt.api.ATAppDownloadListener;

public class NativeAd {
    private final Context context;
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material;
    private ATAdRevenueListener revenueListener;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean impressed;
    private boolean destroyed;

    NativeAd(Context context, ATAdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
        this.material = new ATNativeMaterial(context);
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /** Download ads are not served, so the listener is never called. */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    /** Always a self-rendered ad. */
    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /** Puts the self-render view (or, for none, a plain "AD" label) into the container. */
    public void renderAdContainer(ATNativeView container, View selfRenderView) {
        View content = selfRenderView;
        if (content == null) {
            TextView label = new TextView(context);
            label.setText("AD");
            content = label;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        container.addView(content);
    }

    /** Wires the registered click and close views, then reports the impression once. */
    public void prepare(ATNativeView view, ATNativePrepareInfo prepareInfo) {
        if (prepareInfo != null && prepareInfo.getClickViewList() != null) {
            for (View clickView : prepareInfo.getClickViewList()) {
                clickView.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onAdClicked(view, adInfo);
                    }
                });
            }
        }
        if (prepareInfo != null) {
            View closeView = prepareInfo.getCloseView();
            if (closeView != null) {
                closeView.setOnClickListener(v -> {
                    if (dislikeListener != null) {
                        dislikeListener.onAdCloseButtonClick(view, adInfo);
                    }
                });
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (impressed || destroyed) {
                return;
            }
            impressed = true;
            if (eventListener != null) {
                eventListener.onAdImpressed(view, adInfo);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenue(adInfo);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** The SDK's own spelling. */
    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
        revenueListener = null;
    }
}
