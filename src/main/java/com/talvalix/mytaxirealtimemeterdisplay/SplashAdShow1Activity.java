/*
 * Shows splash ads from one placement back to back, then opens MainActivity and finishes. setData
 * reads the placement and calls loadSplash, and the SplashListener callbacks drive the rest. A
 * load shows the ad, each show raises mShownCount, and each dismiss loads another splash until
 * splashCount() have shown. Any failure, timeout or final dismiss goes through toMain, which mGone
 * limits to one run. releaseSplash clears the current ATSplashAd's listeners before a new ad
 * replaces it and on destroy.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.calbevik.common.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.ATAdSourceStatusListenerImpl;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.AdRevenueListenerImpl;

/**
 * 连续两个开屏广告：第一个关闭后再加载展示第二个，结束后进入首页。
 * The placement id comes in the extra "placementId". A failed or timed-out load of either splash
 * goes straight to MainActivity.
 */
public class SplashAdShow1Activity extends BaseActivity {
    private static final String TAG = "SplashAdShow";
    private FrameLayout mContainer;
    private ATSplashAd mSplashAd;
    private String mPlacementId;
    private int mShownCount;
    private boolean mGone;

    /**
     * How many splashes show in a row before the main screen.
     */
    protected int splashCount() {
        // Subclasses may override this: with 1, the first dismiss already goes to MainActivity.
        return 2;
    }

    @Override
    protected int setLayout() {
        return R.layout.splash_ad_show;
    }

    @Override
    protected void setView() {
        // The container view in splash_ad_show must be a FrameLayout, because fvbi only casts it.
        mContainer = fvbi(R.id.splash_ad_container);
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void setData() {
        // A missing extra leaves mPlacementId null, and that null goes to ATSplashAd and
        // entryAdScenario unchanged.
        mPlacementId = getIntent().getStringExtra("placementId");
        loadSplash();
    }

    /**
     * Each splash gets its own ATSplashAd; the previous one is let go first.
     */
    private void loadSplash() {
        releaseSplash();
        // Each ad gets a new SplashListener, and all of them share this activity's mShownCount and
        // mGone.
        mSplashAd = new ATSplashAd(this, mPlacementId, new SplashListener(), 5000);
        mSplashAd.setAdSourceStatusListener(new ATAdSourceStatusListenerImpl());
        mSplashAd.setAdRevenueListener(new AdRevenueListenerImpl());
        // The show follows in onAdLoaded.
        mSplashAd.loadAd();
    }

    private void showAd() {
        // 场景展示前需要调用
        ATSplashAd.entryAdScenario(mPlacementId, "splash_ad_show_1");
        // Clears the previous splash's views so the container holds only the new one.
        mContainer.removeAllViews();
        mSplashAd.show(this, mContainer);
    }

    /**
     * Runs at most once, whichever callback gets here first.
     */
    private void toMain() {
        if (mGone) {
            return;
        }
        // Set before navigating, so a late callback from this ad or an earlier one cannot start
        // MainActivity a second time.
        mGone = true;
        toClass(MainActivity.class);
        finish();
    }

    private void releaseSplash() {
        if (mSplashAd != null) {
            // Detaching listeners stops a replaced or destroyed ad's callbacks from reaching this
            // activity.
            mSplashAd.setAdListener(null);
            mSplashAd.setAdDownloadListener(null);
            mSplashAd.setAdSourceStatusListener(null);
            mSplashAd.setAdMultipleLoadedListener(null);
        }
    }

    @Override
    protected void onDestroy() {
        releaseSplash();
        super.onDestroy();
    }

    private class SplashListener implements ATSplashExListener {
        @Override
        public void onAdLoaded(boolean isTimeout) {
            Log.i(TAG, "onAdLoaded isTimeout:" + isTimeout);
            // A load reported as timed out counts as a failure, and the app moves on instead of
            // showing the late ad.
            if (isTimeout) {
                toMain();
            } else {
                showAd();
            }
        }

        @Override
        public void onAdLoadTimeout() {
            Log.i(TAG, "onAdLoadTimeout");
            toMain();
        }

        @Override
        public void onNoAdError(AdError adError) {
            Log.i(TAG, "onNoAdError:" + adError.getFullErrorInfo());
            toMain();
        }

        @Override
        public void onAdShow(ATAdInfo atAdInfo) {
            Log.i(TAG, "onAdShow:" + atAdInfo.toString());
            // The count rises on show, not on load, so only splashes that actually appeared count
            // toward splashCount().
            mShownCount++;
            MainActivity.reportInfo(atAdInfo);
        }

        @Override
        public void onAdClick(ATAdInfo atAdInfo) {
            Log.i(TAG, "onAdClick:" + atAdInfo.toString());
        }

        @Override
        public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
            Log.i(TAG, "onAdDismiss:" + atAdInfo.toString());
            // With splashCount() 2, mShownCount is 1 after the first dismiss, so a second splash
            // loads. After the second dismiss it is 2, so MainActivity opens. A finishing activity
            // loads nothing more and goes through toMain.
            if (mShownCount < splashCount() && !isFinishing()) {
                loadSplash();
            } else {
                toMain();
            }
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + " isSuccess = " + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:" + atAdInfo.toString());
        }
    }
}
