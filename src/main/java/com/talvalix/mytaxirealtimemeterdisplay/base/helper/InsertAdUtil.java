/*
 * Sets up an interstitial ad for an activity, or for a fragment's activity, and tries to show it
 * once, about two seconds after initInsert. initInsert checks the per-type ad switch, creates an
 * ATInterstitial whose listeners only log, and registers the placement with the auto-load API. It
 * then posts a delayed task that checks readiness through that API and shows the ad through it
 * with a scenario config. Impressions are reported from autoEventListener. onDestroy cancels the
 * pending show, unregisters every placement recorded for auto-load, and detaches the
 * interstitial's listeners.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class InsertAdUtil extends BaseAdUtil {
    private static final String TAG = "InsertAdUtil";
    private Activity mActivity;
    private Fragment mFragment;
    /**
     * The handler is bound to the main looper, so the delayed show runs on the UI thread.
     * onDestroy clears it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public InsertAdUtil(Activity activity){
        mActivity=activity;
    }
    public InsertAdUtil(Fragment fragment){
        mFragment=fragment;
        // The activity is captured once here. If the fragment is not yet attached, mActivity is
        // null and every later SDK call receives null.
        mActivity=fragment.getActivity();
    }
    //初始化插屏广告，仅在允许展示该类型广告时进行
    public void initInsert(int type) {
        if (LCAppcation.getInstance().isShowAd(type)) {
            initInterstitialAd();
            initAutoLoad();
            isAdReady();
            // The show is attempted about 2000 ms later, after the auto-load registration above
            // has had time to fetch. The runnable runs on the main thread, unless onDestroy came
            // first. If no ad is ready by then, nothing is shown and no retry is scheduled.
            mHandler.postDelayed(() -> {
                // 场景展示前需要调用
                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                // Readiness is read from ATInterstitialAutoAd, which showAd displays through.
                if (isAdReady()) {
                    showAd();
                }
            }, 2000);
        }
    }

    /***** Interstitial Start *****/
    private ATInterstitial mInterstitialAd;

    private void initInterstitialAd() {
        // This instance uses the same placement id as the auto-load API. Its callbacks only log;
        // impressions are reported from autoEventListener instead, which showAd passes to
        // ATInterstitialAutoAd.
        mInterstitialAd = new ATInterstitial(mActivity, LCAppcation.interstitialAdId);
        mInterstitialAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdShow:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClose:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());

            }
        });

        mInterstitialAd.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }
    /**
     * Holds each placement registered for auto-load so that onDestroy can unregister it. Only the
     * keys are read. Because put replaces an existing key, calling initInsert twice still leaves
     * one entry for the placement.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    private void initAutoLoad() {
        // Auto-load starts with no placement array, and the placement is added right after.
        // autoLoadListener is an instance field set during construction, so it is non-null here
        // even though it is declared further down.
        ATInterstitialAutoAd.init(mActivity, null, autoLoadListener);

        String autoloadPlacementId = LCAppcation.interstitialAdId;
        // The id is recorded before it is added to auto-load, so onDestroy removes it even if it
        // was only partly registered.
        mAutoLoadPlacementIdMap.put(autoloadPlacementId, true);
        ATInterstitialAutoAd.addPlacementId(autoloadPlacementId);
    }


    /**
     * This listener only logs load outcomes. Showing never waits on it; the delayed runnable
     * checks isAdReady once instead.
     */
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };
    private boolean isAdReady() {
        // Checks the auto-load cache for the same placement that initAutoLoad registered. It stays
        // false until that placement has loaded an ad.
        return ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }
    private void showAd() {
        String autoloadPlacementId = LCAppcation.interstitialAdId;
            // The scenario id matches the one entered in the delayed runnable just before this
            // call. A new revenue listener is created for each show.
            ATShowConfig.Builder builder = new ATShowConfig.Builder();
            builder.scenarioId("interstitial_ad_show_1");
            builder.showCustomExt("interstitial_ad_show_custom_ext");
            // The show goes through the auto-load API with autoEventListener, so that listener,
            // not the one on mInterstitialAd, receives this ad's show and close events.
            ATInterstitialAutoAd.show(mActivity, autoloadPlacementId, builder.build(), autoEventListener,new BaseActivity.AdRevenueListenerImpl());
    }

    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            // Only this auto-show path reports impressions, with one server post for each ad
            // shown.
            reportAdInfo(entity);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + adInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + adInfo.toString());
        }

    };
    /***** Interstitial end *****/
    public void onDestroy() {
        // The handler is cleared first so a show queued less than two seconds earlier cannot open
        // on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        for (Map.Entry<String, Boolean> entry : mAutoLoadPlacementIdMap.entrySet()) {
            // Each recorded placement is unregistered, which stops any further auto-loading for it
            // after destroy.
            ATInterstitialAutoAd.removePlacementId(entry.getKey());
        }

        if (mInterstitialAd != null) {
            // The listeners are set to null so the interstitial no longer holds the anonymous
            // listeners, which keep a reference to this object and its activity.
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
    }

}
