/*
 * Hosts the app's four-tab main screen and ties tab switching to interstitial ads. setView wires
 * four bottom tab views and an add button to onClick, and fills a ViewPager2 whose page changes
 * feed back into changeTab, so clicks and page selections share one path that moves the selected
 * icon and calls setTextColor. setTextColor and setData each ask the application object whether an
 * ad is due for an index. If so, they build an interstitial, register its placement for
 * auto-loading and post a delayed show on the main-thread handler. A shown ad is reported to a
 * remote endpoint through reportInfo, and onDestroy drops pending shows, placements and listeners.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.net.JsonUtil;
import com.umeng.commonsdk.UMConfigure;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SDKUtil;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter.NavigationFragmentAdapter;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.HomeNewFragment;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.RecordFragment;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.tools.ToolsFragment;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.wode.WoDeFragment;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeAddActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    private LinearLayout linRiLi, linLiLv, linPiaoShui, linWoDe;
    private ImageView imgRiLi, imgLiLv, imgPiaoShui, imgWoDe, imgCurrent;
    private TextView tv_rili, tv_lilv, tv_piaoshui, tv_wode;
    private ViewPager2 viewPager;
    /**
     * Position of the last tab chosen by a click. Only the click branches of changeTab write it,
     * so a selection arriving through onPageSelected leaves it unchanged, and setTextColor's
     * parameter of the same name shadows it.
     */
    int index = 0;
    /**
     * 间屏广告
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Bound to the main looper so the delayed ad shows run on the UI thread, after the fragments
     * and views they overlay.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Placement ids handed to the auto-load API. Only the keys are read, in onDestroy, and putting
     * the same id again keeps one entry, so repeated ad setups still unregister each placement
     * once.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * Auto-load results are only logged; whether an ad is shown depends on the readiness check in
     * the delayed task, not on these callbacks.
     */
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {

        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError errorInfo) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + errorInfo.getFullErrorInfo());
        }
    };
    /**
     * Receives events for shows started by showAd; every callback logs, and only
     * onInterstitialAdShow does anything more.
     */
    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            // Each displayed ad triggers one report carrying its eCPM and revenue.
            reportInfo(entity);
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
        public void onInterstitialAdVideoError(AdError errorInfo) {
            Log.i(TAG, "onInterstitialAdVideoError:" + errorInfo.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + entity.toString());
        }
    };
    /**
     * Kept in fields after setView builds them; their order in the list fixes their page
     * positions, home 0, tools 1, record 2, wode 3.
     */
    HomeNewFragment homeFragment;
    ToolsFragment toolsFragment;
    RecordFragment recordFragment;
    WoDeFragment woDeFragment;

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setView() {
        linRiLi = findViewById(R.id.tab_navigation_bottom_rili);
        linRiLi.setOnClickListener(this);
        linLiLv = findViewById(R.id.tab_navigation_bottom_lilv);
        linLiLv.setOnClickListener(this);
        linPiaoShui = findViewById(R.id.tab_navigation_bottom_pssb);
        linPiaoShui.setOnClickListener(this);
        linWoDe = findViewById(R.id.tab_navigation_bottom_wode);
        linWoDe.setOnClickListener(this);
        findViewById(R.id.rl_tab_add).setOnClickListener(this);

        imgRiLi = findViewById(R.id.img_rili);
        imgLiLv = findViewById(R.id.img_lilv);
        imgPiaoShui = findViewById(R.id.img_pssb);
        imgWoDe = findViewById(R.id.img_wode);
        tv_rili = findViewById(R.id.tv_rili);
        tv_lilv = findViewById(R.id.tv_lilv);
        tv_piaoshui = findViewById(R.id.tv_pssb);
        tv_wode = findViewById(R.id.tv_wode);
        imgRiLi.setSelected(true);
        tv_rili.setTextColor(getResources().getColor(R.color.tab_select));
        imgCurrent = imgRiLi;
        index = 0;


        viewPager =  findViewById(R.id.id_viewpager);
        // With swiping disabled, pages change only through setCurrentItem in changeTab.
        viewPager.setUserInputEnabled(false);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        homeFragment = new HomeNewFragment();
        toolsFragment = new ToolsFragment();
        recordFragment = new RecordFragment();
        woDeFragment = new WoDeFragment();
        fragmentList.add(homeFragment);

        fragmentList.add(toolsFragment);
        fragmentList.add(recordFragment);
        fragmentList.add(woDeFragment);

        NavigationFragmentAdapter pagerAdapter = new NavigationFragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(pagerAdapter);

        // A limit equal to the page count, 4, keeps every fragment alive off screen so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int select) {
                super.onPageSelected(select);
                changeTab(select);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void setClick() {

    }

    /**
     * Handles both page positions (0-3) and clicked view ids.
     */
    private void changeTab(int tabId) {
        // The previous icon is cleared for every input, including the add button, which selects no
        // new icon afterward.
        imgCurrent.setSelected(false);
        if (tabId == 0) {
            imgRiLi.setSelected(true);
            imgCurrent = imgRiLi;
            setTextColor(tabId);
        } else if (tabId == 1) {
            imgPiaoShui.setSelected(true);
            imgCurrent = imgPiaoShui;
            setTextColor(tabId);
        } else if (tabId == 2) {
            imgLiLv.setSelected(true);
            imgCurrent = imgLiLv;
            setTextColor(tabId);
        } else if (tabId == 3) {
            imgWoDe.setSelected(true);
            imgCurrent = imgWoDe;
            setTextColor(tabId);
        } else if (tabId == R.id.rl_tab_add) {
            setTextColor(4);
            toClass(TaxiFeeAddActivity.class);
        } else {
            // Click ids: each case moves the pager without animation, which, when the page
            // actually changes, also fires onPageSelected and so runs changeTab and setTextColor
            // again with the position. With the two setTextColor calls inside the case, one click
            // can run the ad check up to three times.
            switch (tabId) {
                case R.id.tab_navigation_bottom_rili:
                    viewPager.setCurrentItem(0, false);
                    setTextColor(0);
                    index = 0;
                    imgRiLi.setSelected(true);
                    imgCurrent = imgRiLi;
                    setTextColor(0);
                    break;
                case R.id.tab_navigation_bottom_pssb:
                    viewPager.setCurrentItem(1, false);
                    setTextColor(1);
                    index = 1;
                    imgPiaoShui.setSelected(true);
                    imgCurrent = imgPiaoShui;
                    setTextColor(1);
                    break;
                case R.id.tab_navigation_bottom_lilv:
                    viewPager.setCurrentItem(2, false);
                    setTextColor(2);
                    index = 2;
                    imgLiLv.setSelected(true);
                    imgCurrent = imgLiLv;
                    setTextColor(2);
                    break;
                case R.id.tab_navigation_bottom_wode:
                    viewPager.setCurrentItem(3, false);
                    setTextColor(3);
                    index = 3;

                    imgWoDe.setSelected(true);
                    imgCurrent = imgWoDe;
                    setTextColor(3);
                    break;
            }
        }
    }

    /**
     * Does two jobs: an ad check for any index, then a label recolor for indices 0 to 3.
     */
    private void setTextColor(int index) {
        // isShowAd decides per index whether this switch brings an ad; the add button's index 4 is
        // checked here too.
        if (LCAppcation.getInstance().isShowAd(index)) {
            // Each call builds a fresh ATInterstitial, replacing the field, and re-registers the
            // placement with the auto-load API before the show is scheduled.
            initInterstitialAd();
            initAutoLoad();
            // Its result is discarded; only the check inside the posted task gates the show.
            isAdReady();
            // The delayed show runs on the UI thread after 2.2 s. Readiness is read from the
            // auto-load API that showAd plays from.
            mHandler.postDelayed(() -> {

                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                if (ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId)) {
                    showAd();
                }
            }, 2200);
        }

        // Indices above 3 stop here, after the ad check, so no label changes color.
        if (index > 3) {
            return;
        }
        // All four labels are reset before one is set black, so for 0 to 3 exactly one label is
        // highlighted; for example index 2 leaves only the lilv label black.
        tv_rili.setTextColor(getResources().getColor(R.color.text_tab));
        tv_lilv.setTextColor(getResources().getColor(R.color.text_tab));
        tv_piaoshui.setTextColor(getResources().getColor(R.color.text_tab));
        tv_wode.setTextColor(getResources().getColor(R.color.text_tab));
        switch (index) {
            case 0:
                tv_rili.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1:
                tv_piaoshui.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                tv_lilv.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                tv_wode.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Every view registered in setView lands here; resource ids are not page positions, so
        // they fall through to the add-button test and the switch in changeTab.
        changeTab(view.getId());
    }

    @Override
    protected void setData() {
        // Same ad sequence as setTextColor, for index 0 when the screen first loads, with a 2000
        // ms delay instead of 2200.
        if (LCAppcation.getInstance().isShowAd(0)) {
            initInterstitialAd();
            initAutoLoad();
            isAdReady();
            mHandler.postDelayed(() -> {

                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                if (ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId)) {
                    showAd();
                }
            }, 2000);

        }
        // Umeng is pre-initialized, then initialized with the same key and channel, and its
        // logging turned off afterward; this runs whether or not an ad was scheduled.
        UMConfigure.preInit(getApplication(), LCAppcation.umengKey, LCAppcation.channelName);
        UMConfigure.init(getApplication(), LCAppcation.umengKey, LCAppcation.channelName, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A show still waiting for its delay is dropped with the screen.
        mHandler.removeCallbacksAndMessages(null);

        // Each placement registered through initAutoLoad is unregistered from the auto-load API.
        for (Map.Entry<String, Boolean> entry : mAutoLoadPlacementIdMap.entrySet()) {
            ATInterstitialAutoAd.removePlacementId(entry.getKey());
        }

        // Only the latest ATInterstitial is detached, since instances replaced by earlier
        // initInterstitialAd calls are no longer held; its revenue listener is left set.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * 间屏
     */
    private void initInterstitialAd() {

        mInterstitialAd = new ATInterstitial(this, LCAppcation.interstitialAdId);
        // Revenue and source-status events of this instance go to listener classes from the ad
        // base activity; the ad listener below only logs.
        mInterstitialAd.setAdRevenueListener(new com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.AdRevenueListenerImpl());
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + adInfo.toString());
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
            public void onInterstitialAdVideoError(AdError errorInfo) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + errorInfo.getFullErrorInfo());


            }
        });

        mInterstitialAd.setAdSourceStatusListener(new com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.ATAdSourceStatusListenerImpl());

    }

    private void initAutoLoad() {
        // Init is repeated on every ad setup, each time with this activity and the same load
        // listener.
        ATInterstitialAutoAd.init(this, null, autoLoadListener);
        mAutoLoadPlacementIdMap.put(LCAppcation.interstitialAdId, true);
        ATInterstitialAutoAd.addPlacementId(LCAppcation.interstitialAdId);
    }

    /**
     * The scenario id matches the one passed to entryAdScenario just before each show.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Loads the manual interstitial. The SDK is initialized first, then the call stops unless
     * initInterstitialAd has set the field, and load results arrive in the listener set there. The
     * local extra map is empty.
     */
    private void loadAd() {
        SDKUtil.initSDK(this);
        if (mInterstitialAd == null) {
            return;
        }

        HashMap<String, Object> serverExtra = new HashMap<>();
        mInterstitialAd.setNativeAdCustomRender(new com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.NativeAdCustomRender(this));
        mInterstitialAd.setLocalExtra(serverExtra);
        mInterstitialAd.load();
    }

    private void isAdReady() {
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    private void showAd() {
        // Plays from the auto-load cache rather than from mInterstitialAd, so events go to
        // autoEventListener and revenue to a new listener object each call.
        ATInterstitialAutoAd.show(this, LCAppcation.interstitialAdId, getATShowConfig(), autoEventListener, new com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.AdRevenueListenerImpl());
    }

    /**
     * Static, so it reads only the shared values on LCAppcation and the ad info passed in.
     */
    public static void reportInfo(ATAdInfo adinfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", LCAppcation.channelName);
        map.put("weishiAppId", LCAppcation.weishiAppId);
        map.put("oaid", LCAppcation.oaid);
        map.put("aTAdInfo", JsonUtil.toJson(adinfo));
        // eCPM and revenue are sent as strings, while the whole ad info is also embedded as a JSON
        // string.
        map.put("ecpm", String.valueOf(adinfo.getEcpm()));
        map.put("publisherRevenue", String.valueOf(adinfo.getPublisherRevenue()));
        HttpBuiler.postString("https://api.example/center-api/appUser/saveOaIdInfo")
                .content(JsonUtil.toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(PublicData response, int id) {

                    }
                });
    }
}
