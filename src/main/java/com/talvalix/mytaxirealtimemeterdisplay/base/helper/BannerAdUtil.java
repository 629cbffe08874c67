/*
 * Creates a banner ad view, places it inside a FrameLayout supplied by the caller, and starts
 * loading it one second later on the main thread. initBanner checks the per-type ad switch.
 * initBannerAd then builds the view with its listeners, attaches it to the container, sets the
 * placement and scenario, and posts loadBannerAd. The listener controls the container's visibility
 * and reports each impression through reportAdInfo. The owner must call onDestroy to cancel a
 * pending load and destroy the view.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.calbevik.common.util.DisplayUtil;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SDKUtil;
import com.talvalix.mytaxirealtimemeterdisplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class BannerAdUtil extends BaseAdUtil {
    private static final String TAG = "BannerAdUtil";
    private Activity mActivity;
    private Fragment mFragment;
    private int mBannerWidth, mBannerHeight;
    /**
     * The container is supplied by the caller. Its layout height becomes the banner's height, and
     * loads, shows and closes all change its visibility.
     */
    private FrameLayout mBannerViewContainer;
    // Banner
    private ATBannerView mBannerView;
    /**
     * The handler is bound to the main looper, so the delayed load runs on the UI thread;
     * onDestroy clears every callback still pending on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public BannerAdUtil(Activity activity, FrameLayout bannerViewContainer){
        mActivity=activity;
        mBannerViewContainer=bannerViewContainer;
        // The log records only the screen width in pixels and 150 dp converted to pixels; neither
        // value is stored.
        LogUtil.info("2宽："+activity.getResources().getDisplayMetrics().widthPixels+"高："+ DisplayUtil.dip2px(150.0F));
    }
    public BannerAdUtil(Fragment fragment, FrameLayout bannerViewContainer){
        mFragment=fragment;
        // The activity is read once, at construction. The fragment must already be attached,
        // because getActivity() returns null otherwise and the log line below would then throw.
        mActivity=fragment.getActivity();
        mBannerViewContainer=bannerViewContainer;
        LogUtil.info("2宽："+mActivity.getResources().getDisplayMetrics().widthPixels+"高："+ DisplayUtil.dip2px(150.0F));
    }
    //初始化广告横幅，仅在允许展示该类型广告时进行
    public void initBanner(int type) {
        // When isShowAd returns false, nothing is created. A later onDestroy then only clears the
        // container.
        if (LCAppcation.getInstance().isShowAd(type)) {
            initBannerAd();
        }
    }
    /***** Banner Start *****/
    @SuppressLint("WrongConstant")
    private void initBannerAd() {
        // 初始化横幅广告
        initBannerView();
        // 动态添加横幅广告View
        addBannerViewToContainer();

        // The placement must be set before loadAd runs. The same id is used for the scenario entry
        // below.
        mBannerView.setPlacementId(LCAppcation.bannerAdId);
        // 进入场景
        ATBannerView.entryAdScenario(LCAppcation.bannerAdId, "banner_ad_show_1");
        // The show config uses the same scenario id, "banner_ad_show_1", as the entryAdScenario
        // call above.
        mBannerView.setShowConfig(getBannerATShowConfig());
        // 延迟加载广告
        mHandler.postDelayed(() -> {
            // This runs 1000 ms later on the main thread, unless onDestroy came first.
            loadBannerAd();
        }, 1000);
    }

    @SuppressLint("WrongConstant")
    private void initBannerView() {
        // The view is built on the activity, not the fragment, and starts visible. The container's
        // own visibility is set separately, by a load or a show.
        mBannerView = new ATBannerView(mActivity);
        mBannerView.setVisibility(View.VISIBLE);
        //设置横幅监听
        mBannerView.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        mBannerView.setBannerAdListener(new ATBannerExListener() {

            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean isRefresh) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isRefresh);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + adInfo.toString() + " networkConfirmInfo:" + networkConfirmInfo);
            }

            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onBannerClicked:" + atAdInfo.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onBannerShow:" + atAdInfo.toString());
                // Makes the container visible again if an earlier close hid it, then posts this
                // impression to the server.
                mBannerViewContainer.setVisibility(View.VISIBLE);
                reportAdInfo(atAdInfo);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // Both the view and its container are hidden so the close leaves no empty space.
                // Only the next load or show makes them visible again.
                mBannerView.setVisibility(View.GONE);
                mBannerViewContainer.setVisibility(View.GONE);
                Log.i(TAG, "onBannerClose:" + atAdInfo.toString());
            }

            /**
             * 自动刷新相关回调
             */
            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                Log.i(TAG, "onBannerAutoRefreshed:" + atAdInfo.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError atAdError) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + atAdError.getFullErrorInfo());
            }
        });

        //广告源状态监听
        mBannerView.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    private void addBannerViewToContainer() {
        if (mBannerViewContainer != null && mBannerView != null) {
            // The banner's width fills the container and its height copies the container's layout
            // height, so the container must already have layout params. For example, a container
            // declared 150dp tall gives the banner 150dp.
            mBannerViewContainer.addView(mBannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBannerViewContainer.getLayoutParams().height));
        }
    }

    /**
     * 构建横幅广告的展示场景配置
     *
     * @return
     */
    private ATShowConfig getBannerATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("banner_ad_show_1");
        builder.showCustomExt("banner_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Called only from the delayed runnable. The aggregation SDK is initialised with the activity
     * before the load starts.
     */
    private void loadBannerAd() {

        //聚合初始化
        SDKUtil.initSDK(mActivity);

        mBannerView.setVisibility(View.VISIBLE);
        mBannerViewContainer.setVisibility(View.VISIBLE);
        // An empty map is passed, so the load carries no local extras.
        Map<String, Object> localParams = new HashMap<String, Object>();
        mBannerView.setLocalExtra(localParams);

        //聚合横幅广告自定义渲染
        mBannerView.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(mActivity));
        mBannerView.loadAd();

    }


    public void onDestroy() {
        // Pending callbacks are removed first so a load queued less than a second earlier cannot
        // run against the destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        if (mBannerViewContainer != null) {
            mBannerViewContainer.removeAllViews();
        }
        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }
    /***** Banner End *****/
}
