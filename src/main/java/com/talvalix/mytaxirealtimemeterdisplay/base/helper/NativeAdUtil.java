/*
 * Drives a single native ad slot from request to teardown. initNative builds the ATNative with a
 * load listener and requests an ad with a target size. The load callback enters the scenario and
 * calls showAd, which swaps in the new NativeAd, wires its event, revenue and close listeners, and
 * renders it into the container. mNativeAd is the state shared by showAd, destroyAd and onDestroy,
 * and it holds at most one ad. initNative must run first, because loadAd and showAd use mATNative
 * directly.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.helper;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SDKUtil;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SelfRenderViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one native ad for LCAppcation.naviteAdId and, once it is loaded, renders it into the given
 * ATNativeView, using the given self-render view for self-rendered ads. The ad's close button
 * removes and hides it. Call onDestroy when the owning screen ends.
 */
public class NativeAdUtil extends BaseAdUtil {
    private static final String TAG = "NativeAdUtil";
    private static final String SCENARIO_ID = "native_ad_show_1";
    /**
     * Used as the SDK context and to read the screen width. It is never cleared here.
     */
    private Activity mActivity;
    /**
     * When this is null, initNative loads nothing, so showAd and destroyAd never reach it.
     */
    private final ATNativeView mATNativeView;
    /**
     * When this is null, every ad is rendered by the SDK without the custom layout.
     */
    private final View mSelfRenderView;
    private ATNative mATNative;
    /**
     * The ad currently shown. It is null before the first load and after a close or onDestroy.
     */
    private NativeAd mNativeAd;

    public NativeAdUtil(Activity activity, ATNativeView nativeView, View selfRenderView) {
        mActivity = activity;
        mATNativeView = nativeView;
        mSelfRenderView = selfRenderView;
    }

    /**
     * The fragment must be attached, because its activity is read here.
     */
    public NativeAdUtil(Fragment fragment, ATNativeView nativeView, View selfRenderView) {
        mActivity = fragment.getActivity();
        mATNativeView = nativeView;
        mSelfRenderView = selfRenderView;
    }

    //初始化原生广告，仅在允许展示该类型广告且布局中有广告容器时进行
    public void initNative(int type) {
        // When ads are off for this type, mATNative stays null, and onDestroy's null check covers
        // that case.
        if (mATNativeView != null && LCAppcation.getInstance().isShowAd(type)) {
            initATNativeAd();
            // Before layout the view width is still 0, so the screen width is used instead; the
            // height is 3/4 of the width.
            int width = mATNativeView.getWidth() != 0 ? mATNativeView.getWidth() :
                    mActivity.getResources().getDisplayMetrics().widthPixels;
            // A 1080-pixel width before layout gives 1080 by 810. Integer division drops the
            // fraction, so a width of 1001 gives 750, not 750.75.
            loadAd(width, width * 3 / 4);
        }
    }

    private void initATNativeAd() {
        // The ad is shown as soon as it is loaded.
        mATNative = new ATNative(mActivity, LCAppcation.naviteAdId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i(TAG, "onNativeAdLoaded");
                // Entered just before showAd, whose show config carries the same SCENARIO_ID.
                ATNative.entryAdScenario(LCAppcation.naviteAdId, SCENARIO_ID);
                showAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
            }
        });
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    private void loadAd(int width, int height) {
        // Started right before the request. Later calls to initSDK return at once.
        SDKUtil.initSDK(mActivity);
        Map<String, Object> localMap = new HashMap<>();
        // Sizes are pixel values boxed as Integer, taken from initNative.
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
    }

    /**
     * Must match the scenario id entered before the show.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId(SCENARIO_ID);
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    private void showAd() {
        // Null when nothing is cached for the placement.
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        if (nativeAd == null) {
            Log.i(TAG, "this placement no cache!");
            return;
        }
        // A later load callback replaces the held ad. The old one is released first, so only one
        // ad stays alive.
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
        mNativeAd = nativeAd;
        mNativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                Log.i(TAG, "onAdImpressed:" + entity.toString());
                // Each impression is reported to the server here.
                reportAdInfo(entity);
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                Log.i(TAG, "onAdClicked:" + entity.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                Log.i(TAG, "onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                Log.i(TAG, "onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {
                Log.i(TAG, "onAdVideoProgress:" + progress);
            }
        });
        mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                Log.i(TAG, "onAdCloseButtonClick");
                // Closing releases the ad through the same path as onDestroy. Nothing here loads a
                // new one.
                destroyAd();
            }
        });

        // The container is cleared first so that only the new ad is rendered into it.
        mATNativeView.removeAllViews();
        // Created for both branches, but only the self-render branch fills in click, CTA and close
        // views. Express ads are prepared with it as constructed.
        ATNativePrepareInfo nativePrepareInfo = new ATNativePrepareExInfo();
        // Express ads arrive already drawn and take no custom layout. The same path serves when no
        // self-render view was given.
        if (mNativeAd.isNativeExpress() || mSelfRenderView == null) {
            mNativeAd.renderAdContainer(mATNativeView, null);
        } else {
            SelfRenderViewUtil.bindSelfRenderView(mActivity, mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo);
            mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
        }
        // Called after renderAdContainer, with the container that now holds the ad.
        mNativeAd.prepare(mATNativeView, nativePrepareInfo);
        // The container is made visible only here, after rendering, and destroyAd hides it again.
        mATNativeView.setVisibility(View.VISIBLE);
    }

    /**
     * Empties and hides the container, then releases the shown ad.
     */
    private void destroyAd() {
        // Does nothing when no ad is held, so onDestroy after a close repeats nothing.
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    /**
     * Releases any shown ad, then clears the loader's listeners. mATNative is null if initNative
     * never loaded, which the check covers.
     */
    public void onDestroy() {
        destroyAd();
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }
    }
}
