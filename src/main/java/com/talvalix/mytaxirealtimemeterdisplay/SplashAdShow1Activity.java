package com.talvalix.mytaxirealtimemeterdisplay;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.base.activity.BaseBindActivity;
import com.talvalix.mytaxirealtimemeterdisplay.databinding.SplashAdShowBinding;

/**
 * 连续两个开屏广告：第一个关闭后再加载展示第二个，结束后进入首页。
 * The placement id comes in the extra "placementId". A failed or timed-out load of either splash
 * goes straight to MainActivity.
 */
public class SplashAdShow1Activity extends BaseBindActivity<SplashAdShowBinding> {
    private static final String TAG = "SplashAdShow1";
    private static final int SPLASH_COUNT = 2;
    private ATSplashAd mSplashAd;
    private String mPlacementId;
    private int mShownCount;
    private boolean mGone;

    @Override
    protected void init() {
        mPlacementId = getIntent().getStringExtra("placementId");
        loadSplash();
    }

    /**
     * Each splash gets its own ATSplashAd; the previous one is let go first.
     */
    private void loadSplash() {
        releaseSplash();
        mSplashAd = new ATSplashAd(this, mPlacementId, new SplashListener(), 5000);
        mSplashAd.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
        mSplashAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        // The show follows in onAdLoaded.
        mSplashAd.loadAd();
    }

    private void showAd() {
        // 场景展示前需要调用
        ATSplashAd.entryAdScenario(mPlacementId, "splash_ad_show_1");
        mBinding.splashAdContainer.removeAllViews();
        mSplashAd.show(this, mBinding.splashAdContainer);
    }

    /**
     * Runs at most once, whichever callback gets here first.
     */
    private void toMain() {
        if (mGone) {
            return;
        }
        mGone = true;
        toClass(MainActivity.class);
        finish();
    }

    private void releaseSplash() {
        if (mSplashAd != null) {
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
            if (mShownCount < SPLASH_COUNT && !isFinishing()) {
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
