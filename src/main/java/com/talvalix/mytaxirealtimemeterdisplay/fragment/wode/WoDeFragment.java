/*
 * Builds the profile tab: two rows open AgreementActivity and FeedBackActivity, a fixed version
 * label is set, and fields hold a banner ad view and its container. The banner helpers depend on
 * order: initBannerView creates mBannerView and attaches its listeners, which loadBannerAd and
 * addBannerViewToContainer then use, and initView must already have bound the container. onDestroy
 * empties the container and destroys the banner, guarding each against null.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.wode;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.calbevik.common.base.BaseFragment;
import com.talvalix.mytaxirealtimemeterdisplay.MainActivity;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SDKUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 我的Fragment
 **/
public class WoDeFragment extends BaseFragment {

    private static final String TAG = "WoDeFragment";
    LinearLayout line_ysgl, line_yjfk, line_dqbb;
    TextView tv_version;



    @Override
    protected int setLayout() {
        return R.layout.fragment_wode;
    }

    @Override
    protected void initView() {
        line_ysgl = fvbi(R.id.line_ysgl);
        line_yjfk = fvbi(R.id.line_yjfk);
        line_dqbb = fvbi(R.id.line_dqbb);
        tv_version = fvbi(R.id.tv_version);
        // The banner container is bound here with the rows, so every method that touches
        // mBannerViewContainer depends on initView having run.
        mBannerViewContainer = fvbi(R.id.adview_container);
    }

    @Override
    protected void initClick() {
        line_ysgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(AgreementActivity.class);
            }
        });
        line_yjfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(FeedBackActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // The version text is a fixed literal rather than read from the installed package, so it
        // must be edited by hand when the version changes.
        tv_version.setText("V1.0.6");
    }

    private ATBannerView mBannerView;
    private FrameLayout mBannerViewContainer;
    private ATRewardVideoAd mRewardVideoAd;


    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is removed from its container before destroy releases the banner; the null
        // checks cover the case where initBannerView never ran or no container was bound.
        if (mBannerViewContainer != null) {
            mBannerViewContainer.removeAllViews();
        }
        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }

    private void initBannerView() {
        // The banner is created with the host activity as context, so this must run while the
        // fragment is attached; revenue and ad-source status go to listener classes from the ad
        // package's BaseActivity.
        mBannerView = new ATBannerView(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo entity, boolean isRefresh) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isRefresh);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + entity.toString() + " networkConfirmInfo:" + networkConfirmInfo);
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
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(TAG, "onBannerClicked:" + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(TAG, "onBannerShow:" + entity.toString());
                // Each show callback makes the container visible and passes the ad info to
                // MainActivity.reportInfo.
                mBannerViewContainer.setVisibility(View.VISIBLE);
                MainActivity.reportInfo(entity);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Setting both views to GONE removes the slot from layout when the close callback
                // fires, so no empty space remains.
                mBannerView.setVisibility(View.GONE);
                mBannerViewContainer.setVisibility(View.GONE);
                Log.i(TAG, "onBannerClose:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(TAG, "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });
        mBannerView.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    private void loadBannerAd() {
        // mBannerView is used here without a null check, so initBannerView must come first;
        // SDKUtil.initSDK is called again on every load.
        SDKUtil.initSDK(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        mBannerViewContainer.setVisibility(View.VISIBLE);
        //ATBannerView local extra parameters, in pixels
        Map<String, Object> localMap = new HashMap<>();
        // Size is passed in pixels: full screen width, and 90 dp converted by dip2px, for example
        // 248 px at density 2.75.
        localMap.put("key_width", getResources().getDisplayMetrics().widthPixels);
        localMap.put("key_height", dip2px(90));
        mBannerView.setLocalExtra(localMap);

        //Optional, for custom render.
        mBannerView.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(getActivity()));
        mBannerView.loadAd();
    }

    private void addBannerViewToContainer() {
        if (mBannerViewContainer != null && mBannerView != null) {
            // The banner fills the width and takes the container's own layout height, so the
            // container's layout params decide the banner's height.
            mBannerViewContainer.addView(mBannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mBannerViewContainer.getLayoutParams().height));
        }
    }

    private ATShowConfig getBannerATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("banner_ad_show_1");
        builder.showCustomExt("banner_ad_show_custom_ext");
        return  builder.build();
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 90 dp at density
        // 2.0 gives 180.5, cast to 180; at 2.75 it gives 248.0, cast to 248.
        return (int) (dpValue * scale + 0.5f);
    }

}
