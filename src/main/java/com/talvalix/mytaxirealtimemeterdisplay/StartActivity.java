/*
 * Runs the launch screen: on first launch it asks for consent through a dialog, then asks
 * UMConfigure for the OAID and starts three independent requests from that callback. One loads the
 * server's block switches and reports matching device traits, one loads ad placement ids into
 * static LCAppcation fields, and one saves user info. Only the ad config request drives
 * navigation: whether it succeeds or fails, the ad SDK is initialised, a splash ad may be created
 * and loaded, and three seconds later the activity opens an ad screen or MainActivity and
 * finishes. Shared state lives in static LCAppcation fields and SPUtils preferences.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.net.JsonUtil;
import com.calbevik.common.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SDKUtil;
import com.talvalix.mytaxirealtimemeterdisplay.bean.AdIdInfo;
import com.talvalix.mytaxirealtimemeterdisplay.bean.DeviceInfo;
import com.talvalix.mytaxirealtimemeterdisplay.dialog.FristDialog;
import com.talvalix.mytaxirealtimemeterdisplay.utils.DeviceInfoMode;
import com.talvalix.mytaxirealtimemeterdisplay.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StartActivity extends BaseActivity {

    private static final String TAG = "StartActivity";
    /**
     * Created only when isShowSplashAd() returns a positive mode; otherwise it stays null, which
     * loadAd, showAd and onDestroy check for.
     */
    private ATSplashAd mSplashAd;
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread; onDestroy clears
     * its queue.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void setView() {
        // The consent flag is stored only in infaceGetSuccess, after the ad config request
        // settles, so a user who accepts and leaves before then sees the dialog again on the next
        // launch.
        if ((boolean) SPUtils.getParam("isAgree", false)) {
            getAdIdInfo(1);
        } else {
            FristDialog fristDialog = new FristDialog(this);
            fristDialog.show();
            fristDialog.setOnDialogClickListener(new FristDialog.OnDialogClickListener() {
                @Override
                public void onSureClickListener() {
                    fristDialog.dismiss();
                    // Passing 1 leads to the splash branch of infaceGetSuccess once the config
                    // request settles.
                    getAdIdInfo(1);
                }

                @Override
                public void onQuitClickListener() {
                    fristDialog.dismiss();
                    // Declining closes the launch screen before any OAID lookup or network request
                    // starts.
                    finish();
                }
            });
        }

    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_start;
    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends opens no next screen.
        mHandler.removeCallbacksAndMessages(null);
        // Listeners are detached so the ad object no longer calls back into a destroyed activity.
        if (mSplashAd != null) {
            mSplashAd.setAdListener(null);
            mSplashAd.setAdDownloadListener(null);

            mSplashAd.setAdSourceStatusListener(null);
            mSplashAd.setAdMultipleLoadedListener(null);
        }

        super.onDestroy();
    }


    private void initSplashAd(String placementId) {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        int width = 0;
        int height = 0;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The 85% scale always goes to the screen's long side: a portrait 1080x2400 screen gives
        // 1080x2040, and a landscape 2400x1080 screen gives 2040x1080. The int cast truncates any
        // fraction.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            width = (int) (dm.widthPixels * 0.85);
            height = dm.heightPixels;
        } else {
            //竖屏
            width = dm.widthPixels;
            height = (int) (dm.heightPixels * 0.85);
        }

        // The 5000 argument goes to the SDK, but navigation does not wait for it, because the 3000
        // ms timer in infaceGetSuccess decides when showAd runs.
        mSplashAd = new ATSplashAd(this, placementId, new ATSplashExListenerImpl(), 5000);

        // The computed size reaches the SDK only through these local extras, under key_width and
        // key_height.
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("key_width", width);
        localParams.put("key_height", height);
        mSplashAd.setLocalExtra(localParams);

        mSplashAd.setAdSourceStatusListener(new com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.ATAdSourceStatusListenerImpl());
        mSplashAd.setAdRevenueListener(new com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.AdRevenueListenerImpl());
    }

    private void loadAd() {
        if (mSplashAd != null) {
            //Setting the native creative you customize.
            mSplashAd.setNativeAdCustomRender(new com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.NativeAdCustomRender(this));
            mSplashAd.loadAd();
        }
    }

    private void showAd() {
        if (mSplashAd == null) {
            return;
        }

        // The scenario is entered with the global splashAdId, the same id initSplashAd was given.
        ATSplashAd.entryAdScenario(LCAppcation.splashAdId, "splash_ad_show_1");
        // Readiness is checked once, when the timer fires. Mode 2 opens SplashAdShow1Activity and
        // any other positive mode opens SplashAdShowSingleActivity; both receive only the
        // placement id, not this ad object. An ad that is not ready by then falls back to
        // MainActivity.
        if (mSplashAd.isAdReady()) {
            if (LCAppcation.getInstance().isShowSplashAd() == 2) {
                Intent intent = new Intent(this, SplashAdShow1Activity.class);
                intent.putExtra("placementId", LCAppcation.splashAdId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SplashAdShowSingleActivity.class);
                intent.putExtra("placementId", LCAppcation.splashAdId);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Diagnostics only: it logs readiness and each valid cache entry right after loadAd, and
     * nothing reads its result. It assumes mSplashAd is set, which holds because infaceGetSuccess
     * calls it right after initSplashAd.
     */
    private void isAdReady() {
        if (mSplashAd.checkAdStatus().isReady()) {
            Log.i("StartActivity", "SplashAd is ready to show.");
        } else {
            Log.i("StartActivity", "SplashAd isn't ready to show.");
        }

        List<ATAdInfo> atAdInfoList = mSplashAd.checkValidAdCaches();
        Log.i("StartActivity", "Valid Cahce size:" + (atAdInfoList != null ? atAdInfoList.size() : 0));

        if (atAdInfoList != null) {
            for (ATAdInfo atAdInfo : atAdInfoList) {
                Log.i("StartActivity", "\nCahce detail:" + atAdInfo.toString());
            }
        }
    }

    /**
     * The parameter passes through getInterfaceAdIdInfo to infaceGetSuccess. All three requests
     * start inside the OAID callback so each can read LCAppcation.oaid; they run independently and
     * none waits on another.
     */
    private void getAdIdInfo(int i) {
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                LCAppcation.oaid = oaid;
                LogUtil.info("oaid = " + LCAppcation.oaid);

                getDeviceInfoMode();
                getInterfaceAdIdInfo(i);
                reportUserInfo();
            }
        });
    }


    /**
     * Reads the server's per-check switches into LCAppcation and only then runs
     * judgmentDeviceInfo, so the local checks are compared against the values just received. A
     * failed request, a nonzero code or a null data block keeps the old switch values and skips
     * the check entirely.
     */
    public void getDeviceInfoMode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", LCAppcation.channelName);
        params.put("weishiAppId", LCAppcation.weishiAppId);

        HttpBuiler.getInfo("http://center.example/center-api/appBlockArea/queryAppBlockArea", params).build().execute(new GenericsCallback<DeviceInfo>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(DeviceInfo mData, int id) {
                if (mData.getCode() == 0) {
                    DeviceInfo.Data data = mData.getData();
                    if (data != null) {
                        LCAppcation.haveSimMode = data.getHaveSimMode();
                        LCAppcation.developerMode = data.getDeveloperMode();
                        LCAppcation.developerUsbMode = data.getDeveloperUsbMode();
                        LCAppcation.vpnMode = data.getVpnMode();
                        LCAppcation.agreementTimeoutMode = data.getAgreementTimeoutMode();

                        judgmentDeviceInfo();
                    }
                }
            }
        });
    }

    /**
     * A block code is added only when the server switch for that check is 1 and the local check
     * returns true; for example, vpnMode 1 with isVpnMode() true adds "6". A switch of 0 disables
     * that check whatever the device reports.
     */
    public void judgmentDeviceInfo() {
        DeviceInfoMode deviceInfoUtil = new DeviceInfoMode(this);
        boolean haveSIM = deviceInfoUtil.isHaveSIM();
        boolean developerMode = deviceInfoUtil.isDeveloperMode();
        boolean developerUsbMode = deviceInfoUtil.isDeveloperUsbMode();
        boolean vpnMode = deviceInfoUtil.isVpnMode();


        List<String> blockType = new ArrayList<>();
        if (LCAppcation.haveSimMode == 1 && haveSIM) {
            blockType.add("3");
        }

        if (LCAppcation.developerMode == 1 && developerMode) {
            blockType.add("4");
        }

        if (LCAppcation.developerUsbMode == 1 && developerUsbMode) {
            blockType.add("5");
        }

        if (LCAppcation.vpnMode == 1 && vpnMode) {
            blockType.add("6");
        }

        // This check reads no device state: it compares the server switch with a flag kept on the
        // application instance.
        if (LCAppcation.agreementTimeoutMode == 1  && LCAppcation.getInstance().agreementTimeoutModeFlag==1) {
            blockType.add("7");
        }

        // Nothing is sent when no code matched. Otherwise all matched codes go in one JSON list in
        // check order, such as ["4","6"].
        if (!blockType.isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("oaid", LCAppcation.oaid);
            params.put("channel", LCAppcation.channelName);
            params.put("weishiAppId", LCAppcation.weishiAppId);
            params.put("blockType", blockType);
            LogUtil.info(JsonUtil.toJson(params));

            HttpBuiler.postString("http://center.example/center-api/appBlockArea/blockUpUser").content(JsonUtil.toJson(params)).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(PublicData mData, int id) {
                    // Only a zero response code stores the deviceMode preference; errors and other
                    // codes leave it unchanged, and this class never reads it.
                    if (mData.getCode() == 0) {
                        SPUtils.setParam("deviceMode", true);
                    }
                }
            });
        }
    }

    /**
     * Loads ad placement ids into LCAppcation. A network error, a nonzero code and a success all
     * end in infaceGetSuccess, so navigation never depends on this request succeeding.
     */
    public void getInterfaceAdIdInfo(int i) {
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", LCAppcation.channelName);
        params.put("weishiAppId", LCAppcation.weishiAppId);
        params.put("oaid", LCAppcation.oaid);
        params.put("appName", LCAppcation.packageName);
        params.put("lastVersion", "1.0.6");

        HttpBuiler.getInfo("http://center.example/center-api/appSwitch/getAdConfig", params).build().execute(new GenericsCallback<AdIdInfo>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                infaceGetSuccess(i);
            }

            @Override
            public void onResponse(AdIdInfo mData, int id) {
                // With code 0 but null data, the fields keep their previous values and the flow
                // still continues.
                if (mData.getCode() == 0) {
                    AdIdInfo.Data data = mData.getData();
                    if (data != null) {
                        LCAppcation.adOpen = data.getAdOpen();
                        LCAppcation.splash_frist1_Ad = data.getSplash_frist1_Ad();
                        LCAppcation.splash_frist2_Ad = data.getSplash_frist2_Ad();
                        LCAppcation.interstitial_tab1_Ad = data.getInterstitial_tab1_Ad();
                        LCAppcation.interstitial_tab2_Ad = data.getInterstitial_tab2_Ad();
                        LCAppcation.interstitial_tab3_Ad = data.getInterstitial_tab3_Ad();
                        LCAppcation.interstitial_tab4_Ad = data.getInterstitial_tab4_Ad();
                        LCAppcation.interstitial_tab5_Ad = data.getInterstitial_tab5_Ad();
                        LCAppcation.interstitial_info_Ad = data.getInterstitial_tab4_Ad();
                        LCAppcation.banner_wode_Ad = data.getBanner_wode_Ad();
                        LCAppcation.navite_home_Ad = data.getNavite_home_Ad();
                        LCAppcation.navite_second_Ad = data.getNavite_second_Ad();
                        LCAppcation.navite_tool_Ad = data.getNavite_tool_Ad();
                        LCAppcation.rewardVideo_info_Ad = data.getRewardVideo_info_Ad();
                    }
                    infaceGetSuccess(i);
                } else {
                    infaceGetSuccess(i);
                }
            }
        });
    }

    /**
     * SDK initialisation comes first, ahead of creating and loading the splash ad. In the delayed
     * branch, the mode is read once to decide whether to load an ad and again when the timer fires
     * to decide whether to show one.
     */
    private void infaceGetSuccess(int i) {
        SDKUtil.initSDK(getApplicationContext());
        if (i == 0) {
            SPUtils.setParam("isAgree", true);
            toClass(MainActivity.class);
            finish();
        } else {
            SPUtils.setParam("isAgree", true);
            if (LCAppcation.getInstance().isShowSplashAd() > 0) {
                initSplashAd(LCAppcation.splashAdId);
                loadAd();//加载广告资源
                isAdReady();//广告是否准备就绪
            }

            // The delayed step reads isShowSplashAd() again. finish runs on both paths, so the
            // launch screen is closed whichever screen opens.
            mHandler.postDelayed(() -> {
                if (LCAppcation.getInstance().isShowSplashAd() > 0) {
                    showAd();
                } else {
                    toClass(MainActivity.class);
                }
                finish();
            }, 3000);
        }
    }

    /**
     * Fire-and-forget: both callbacks are empty, so a failed save is neither retried nor reported.
     * It is static and reads only LCAppcation statics, so it needs no activity instance.
     */
    public static void reportUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", LCAppcation.channelName);
        params.put("oaid", LCAppcation.oaid);
        params.put("weishiAppId", LCAppcation.weishiAppId);
        params.put("version", "1.0.6");

        HttpBuiler.postString("http://center.example/center-api/appUser/v2/saveAppUserInfo").content(JsonUtil.toJson(params)).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(PublicData mData, int id) {

            }
        });
    }


    /**
     * Logs each splash event and nothing else. Navigation is driven by the timer in
     * infaceGetSuccess, not by these callbacks, so a load finishing or timing out here changes no
     * screen.
     */
    private class ATSplashExListenerImpl implements ATSplashExListener {
        @Override
        public void onAdLoaded(boolean isTimeout) {
            Log.i(TAG, "onAdLoaded---------isTimeout:" + isTimeout);
        }

        @Override
        public void onAdLoadTimeout() {
            Log.i(TAG, "onAdLoadTimeout---------");
        }

        @Override
        public void onNoAdError(AdError adError) {
            Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
        }

        @Override
        public void onAdShow(ATAdInfo atAdInfo) {
            Log.i(TAG, "onAdShow---------:" + atAdInfo.toString());
        }

        @Override
        public void onAdClick(ATAdInfo atAdInfo) {
            Log.i(TAG, "onAdClick---------:" + atAdInfo.toString());
        }

        @Override
        public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
            Log.i(TAG, "onAdDismiss---------:" + atAdInfo.toString());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback---------：" + atAdInfo.toString() + " isSuccess = " + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm--------- entity = " + atAdInfo.toString());
        }
    }
}
