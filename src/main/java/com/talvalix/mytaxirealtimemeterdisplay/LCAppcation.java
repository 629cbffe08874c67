/*
 * On start, this initializes MMKV and gives OkHttpUtils a shared OkHttp client whose interceptor
 * sends every request address through CApplication.serverUrl. Its static fields are process-wide
 * state: ad ids, channel values and numeric switches. isShowAd and isShowSplashAd read those
 * switches to decide whether ads appear. The switches start at 0, so until adOpen is set to 1 both
 * methods report no ads.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

import com.calbevik.common.CApplication;
import com.calbevik.common.util.SPUtils;
import com.tencent.mmkv.MMKV;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app: sets up storage and HTTP, and holds what StartActivity reads from the servers (oaid,
 * block modes, ad switches) for the rest of the app.
 */
public class LCAppcation extends CApplication {
    /**
     * Static fields live for the whole process and return to these defaults when the process
     * starts again.
     */
    public static String oaid;
    public static String channelName = "official";
    public static String weishiAppId = "10086";
    public static String packageName;
    public static String umengKey = "umeng_app_key";

    public static String adAppId = "ad_app_id";
    public static String adAppKey = "ad_app_key";
    public static String splashAdId = "splash_placement";
    public static String interstitialAdId = "interstitial_placement";
    public static String rewardVideoAdId = "reward_video_placement";
    public static String naviteAdId = "native_placement";
    public static String bannerAdId = "banner_placement";

    public static int haveSimMode;
    public static int developerMode;
    public static int developerUsbMode;
    public static int vpnMode;
    public static int agreementTimeoutMode;

    /**
     * Each switch counts as on only when it equals 1.
     */
    public static int adOpen;
    public static int splash_frist1_Ad;
    public static int splash_frist2_Ad;
    public static int interstitial_tab1_Ad;
    public static int interstitial_tab2_Ad;
    public static int interstitial_tab3_Ad;
    public static int interstitial_tab4_Ad;
    public static int interstitial_tab5_Ad;
    public static int interstitial_info_Ad;
    public static int banner_wode_Ad;
    public static int navite_home_Ad;
    public static int navite_second_Ad;
    public static int navite_tool_Ad;
    public static int rewardVideo_info_Ad;

    public int agreementTimeoutModeFlag;

    public static LCAppcation getInstance() {
        // Before onCreate this gives null, and the cast throws ClassCastException if the running
        // application is another CApplication.
        return (LCAppcation) CApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Holds the app_name string resource.
        packageName = getString(R.string.app_name);
        MMKV.initialize(this);
        // Connect and read each time out after 10 seconds for every request made through
        // OkHttpUtils.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Rewriting here catches every call, whoever builds the address: with
                    // app.server set the request goes to that base, and without it the address
                    // stays the same.
                    return chain.proceed(request.newBuilder().url(serverUrl(request.url().toString())).build());
                })
                .build();
        OkHttpUtils.initClient(client);
    }

    /**
     * Ads show only when the server turned them on and the device was not blocked; then the
     * switch of the place decides: 0-4 the tab interstitials, 41/42/43 the native ads of home,
     * second page and tools, 51 the reward video.
     */
    public boolean isShowAd(int type) {
        // "deviceMode" is read with a Boolean default, so nothing stored, or a value stored under
        // another type, counts as false.
        if (adOpen != 1 || (boolean) SPUtils.getParam("deviceMode", false)) {
            return false;
        }
        // Example: with adOpen 1, no deviceMode and interstitial_tab3_Ad 1, isShowAd(2) gives
        // true, while isShowAd(5) reaches default and gives false.
        switch (type) {
            case 0:
                return interstitial_tab1_Ad == 1;
            case 1:
                return interstitial_tab2_Ad == 1;
            case 2:
                return interstitial_tab3_Ad == 1;
            case 3:
                return interstitial_tab4_Ad == 1;
            case 4:
                return interstitial_tab5_Ad == 1;
            case 41:
                return navite_home_Ad == 1;
            case 42:
                return navite_second_Ad == 1;
            case 43:
                return navite_tool_Ad == 1;
            case 51:
                return rewardVideo_info_Ad == 1;
            default:
                return false;
        }
    }

    /**
     * 0 no splash, 1 one splash, 2 two splashes in a row.
     */
    public int isShowSplashAd() {
        if (adOpen != 1 || (boolean) SPUtils.getParam("deviceMode", false)) {
            return 0;
        }
        // Example: splash_frist1_Ad 1 with splash_frist2_Ad 0 gives 1, and both 1 gives 2.
        if (splash_frist1_Ad == 1 && splash_frist2_Ad == 1) {
            return 2;
        }
        return splash_frist1_Ad == 1 || splash_frist2_Ad == 1 ? 1 : 0;
    }
}
