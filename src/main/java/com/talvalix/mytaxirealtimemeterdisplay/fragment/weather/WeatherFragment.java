/*
 * Shows current conditions and a seven-day forecast for the device's network location, and, when
 * isShowAd(42) returns true, a native ad in a container below. initView binds the widgets and, if
 * ads are on, builds the ad loader, requests an ad and schedules a show two seconds later;
 * initData sets up the forecast list and starts the permission check. Once a location permission
 * is held, each network-provider fix passes its latitude and longitude to two POST requests, whose
 * callbacks fill the today panel and the forecast adapter. The displayed ad lives in mNativeAd:
 * showAd replaces it, the close button and onDestroy release it, and onPause and onResume forward
 * to it.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.weather;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.net.JsonUtil;
import com.calbevik.common.util.ToastUtil;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.MainActivity;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SDKUtil;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SelfRenderViewUtil;
import com.talvalix.mytaxirealtimemeterdisplay.bean.Weather7DayList;
import com.talvalix.mytaxirealtimemeterdisplay.bean.WeatherDay;
import com.talvalix.mytaxirealtimemeterdisplay.dialog.PermissionDialog;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter.WeatherAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions' callbacks so the outcome of the location request comes back to
 * onPermissionsGranted or onPermissionsDenied.
 */
public class WeatherFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{

    private static  final String TAG = WeatherFragment.class.getSimpleName();

    /**
     * The ad currently rendered, or null when none is shown; showAd destroys the previous one
     * before taking a new one, and destroyAd nulls it.
     */
    private NativeAd mNativeAd;
    /**
     * Bound to the main looper so the delayed show runs on the UI thread; onDestroy empties its
     * queue.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Layout that self-rendered ad material is bound into before it is placed inside
     * mATNativeView.
     */
    private View mSelfRenderView;

    public final static String NATIVE_SELF_RENDER_TYPE = "1";
    public final static String NATIVE_EXPRESS_TYPE = "2";


    TextView tv_alarml;
    RecyclerView rv;
    WeatherAdapter weatherAdapter;

    TextView tv_location,tv_date,tv_temp,tv_temp_type,tv_temp_quality,tv_temp_humidity,tv_temp_wind,tv_temp_windsc;
    private ATNativeView mATNativeView;
    private ATNative mATNative;
    ImageView iv_temp;

    @Override
    protected int setLayout() {
        return R.layout.fragment_weather;
    }

    @Override
    protected void initView() {
        tv_alarml = fvbi(R.id.tv_alarml);
        rv = fvbi(R.id.rv);

        tv_location = fvbi(R.id.tv_location);
        tv_date = fvbi(R.id.tv_date);
        tv_temp = fvbi(R.id.tv_temp);
        tv_temp_type = fvbi(R.id.tv_temp_type);
        tv_temp_quality = fvbi(R.id.tv_temp_quality);
        tv_temp_humidity = fvbi(R.id.tv_temp_humidity);
        tv_temp_wind = fvbi(R.id.tv_temp_wind);
        tv_temp_windsc = fvbi(R.id.tv_temp_windsc);

        iv_temp = fvbi(R.id.iv_temp);

        // Container the ad is rendered into; it is hidden again whenever destroyAd runs.
        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);

        if(LCAppcation.getInstance().isShowAd(42)){
            initATNativeAd(LCAppcation.naviteAdId);
            int width;
            // Before the first layout pass getWidth returns 0, so the screen width is used
            // instead.
            if (mATNativeView.getWidth() != 0){
                width = mATNativeView.getWidth();
            } else {
                width = getResources().getDisplayMetrics().widthPixels;

            }
            // Requests a 4:3 ad, e.g. a 1080 px width gives 1080 * 3 / 4 = 810 px height.
            int height = width * 3 / 4;
            loadAd(width, height);//Load ad
            isAdReady();

            // The request is asynchronous, so readiness is checked again after 2000 ms; if no ad
            // is cached by then nothing is shown and no retry is scheduled.
            mHandler.postDelayed(() -> {
                // This scenario id matches the one getATShowConfig passes when fetching the ad.
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                if (isAdReady()) {
                    showAd();

                }
            },2000);

        }
    }

    @Override
    protected void initData() {
        // The adapter starts empty; sevenDayWeatherInfo later replaces its data once the forecast
        // arrives.
        weatherAdapter = new WeatherAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(weatherAdapter);


        // Weather loading starts only through this check, so nothing is fetched until a location
        // permission is held.
        getPermissions();

    }
    @Override
    protected void initClick() {
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the location label repeats the permission check, letting a user who
                // denied earlier ask again or restart updates.
                getPermissions();
            }
        });
    }

    /**
     * Request code handed to EasyPermissions and returned in the granted and denied callbacks.
     */
    private static final int RC_LOCATION_PERM = 100;
    /**
     * hasPermissions needs both entries, while getLoccation proceeds with either one.
     */
    private static final String[] PERMS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private void getPermissions(){
        // Because every listed permission must be held, a user who granted only coarse location is
        // asked again here.
        if (!EasyPermissions.hasPermissions(getActivity(), PERMS_LOCATION)) {
            // The explanation dialog is shown at the same time as the system request; the request
            // does not wait for the dialog to close.
            new PermissionDialog(getActivity(),"权限说明:需要您允许位置信息访问，以实时获取您周边的精准天气变化信息。您的位置信息，仅用于天气服务，不会用于其他目的。拒绝将无法使用天气功能").show();

            EasyPermissions.requestPermissions(this, "我们需要使用定位功能",
                    RC_LOCATION_PERM, PERMS_LOCATION);
        }else{
            getLoccation();
        }
    }

    /**
     * Assigned in getLoccation and null until then, which is why onDestroy checks it before
     * removing updates.
     */
    LocationManager locationManager;
    /**
     * Runs for each fix the system delivers, and each fix sends both weather requests again.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            todayWeatherInfo(latitude, longitude);
            sevenDayWeatherInfo(latitude, longitude);
        }
        @Override
        public void onProviderEnabled(String provider) { }
        @Override
        public void onProviderDisabled(String provider) {
            ToastUtil.showShortToast("请打开你的定位服务开关");
        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Fetching is started from here once the system reports a grant; getLoccation re-checks
        // the permissions itself.
        getLoccation();
    }



    /**
     * A denial leaves both panels as they are; the location label can be tapped to ask again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


    private void getLoccation(){
        // Returns only when neither permission is granted, so coarse location alone is enough to
        // start updates.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),  Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Minimum time of 1000 ms and minimum distance of 10000 m between updates, so after the
        // first fix later ones arrive only after the device has moved about 10 km.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,1000 //可以设定每隔多久收集location
                ,10000, locationListener);

    }

    private void todayWeatherInfo(double latitude, double longitude){
        // Sent as a JSON body of the form {"lat": ..., "lon": ...}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("lat",latitude);
        map.put("lon",longitude);

        // Paired with dissmiss in both the error and the response callbacks, so the dialog closes
        // whichever way the request ends.
        showDialog();
        HttpBuiler.postString("https://203.0.113.10:8097/laidian/api/weather/today")
                .content(JsonUtil.toJson(map))
                .build()
                .execute(new GenericsCallback<WeatherDay>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e,  int id) {
                        dissmiss();
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(WeatherDay data,  int id) {
                        dissmiss();
                        // Only a code of 200 fills the panel; any other code shows the server's
                        // message and leaves the old values on screen.
                        if(data.getCode() == 200){
                            tv_date.setText(data.getData().getDate());
                            tv_location.setText(data.getData().getArea());
                            tv_temp.setText(data.getData().getReal());
                            // The first test is an exact match and the rest are substring tests
                            // checked in order, so a description containing both the cloudy and
                            // the rain keywords gets the cloudy icon.
                            if(data.getData().getWeather().equals("晴")){
                                iv_temp.setImageResource(R.mipmap.img_tianqi_qingtian);
                            }else if(data.getData().getWeather().contains("多云")){
                                iv_temp.setImageResource(R.mipmap.img_tianqi_duoyun);
                            }else if(data.getData().getWeather().contains("雨")){
                                iv_temp.setImageResource(R.mipmap.img_tianqi_yu);
                            }else if(data.getData().getWeather().contains("阴")){
                                iv_temp.setImageResource(R.mipmap.img_tianqi_yingtian);
                            }else{
                                iv_temp.setImageResource(R.mipmap.img_tianqi_duoyun);
                            }

                            tv_temp_type.setText(data.getData().getWeather());
                            tv_temp_quality.setText("空气"+data.getData().getQuality());
                            // The percent sign is appended here, e.g. a humidity of 65 shows as
                            // "65%".
                            tv_temp_humidity.setText(data.getData().getHumidity()+"%");
                            tv_temp_wind.setText(data.getData().getWind());
                            tv_temp_windsc.setText(data.getData().getWindsc());
                            tv_alarml.setText(data.getData().getTips());
                            // A marquee-ellipsized TextView scrolls only while selected, so this
                            // lets long tips scroll if the layout uses marquee.
                            tv_alarml.setSelected(true);

                        }else{
                            ToastUtil.showShortToast(data.getMsg());
                        }

                    }
                });

    }

    /**
     * Same request body as todayWeatherInfo, sent to the seven-day endpoint; its callbacks update
     * only the list.
     */
    private void sevenDayWeatherInfo(double latitude, double longitude){
        HashMap<String, Object> map = new HashMap<>();
        map.put("lat",latitude);
        map.put("lon",longitude);
        showDialog();
        HttpBuiler.postString("https://203.0.113.10:8097/laidian/api/weather/sevenDay")
                .content(JsonUtil.toJson(map))
                .build()
                .execute(new GenericsCallback<Weather7DayList>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e,  int id) {
                        dissmiss();
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(Weather7DayList data,  int id) {
                        dissmiss();

                        if(data.getCode() == 200){
                            // A null or empty list clears the adapter and shows the empty layout
                            // in place of rows.
                            if(null == data.getData() ||data.getData().size() ==0){
                                    weatherAdapter.setNewData(null);
                                    weatherAdapter.setEmptyView(R.layout.empty_view);
                            }else {

                                // The old rows are cleared before the new list is set, so a
                                // repeated fix does not append a second forecast.
                                weatherAdapter.getData().clear();
                                weatherAdapter.setNewData(data.getData());
                                weatherAdapter.notifyDataSetChanged();
                            }

                        }else{
                            ToastUtil.showShortToast(data.getMsg());
                        }

                    }
                });


    }

    /**
     * Scenario display configuration, scenario related
     */
    private ATShowConfig getATShowConfig() {
        // The scenario id must match the one entered in initView so the show is counted under that
        // scenario.
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Runs when the ad's close button is tapped: clears mData and releases the ad and its view.
     */
    private void exitNativePanel() {
        mData.clear();
        destroyAd();
    }


    /**
     * Destroy ad resources
     */
    public void destroyAd() {
        // The null guard makes repeated calls harmless; after the first call mNativeAd is null and
        // later calls do nothing.
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            // destory is the SDK's own spelling of the release method.
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    @Override
    public void onPause() {
        // Forwards the pause to the displayed ad, if any, before the fragment pauses.
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Forwards the resume to the displayed ad, if any.
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
        super.onResume();
    }



    @Override
    public void onDestroy() {
        // A show still waiting for its delay is dropped with the screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Fixes would otherwise keep requesting weather for this gone screen.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Releases the displayed ad and hides its container.
        destroyAd();
        // mATNative is null when ads were off in initView, so the listeners are cleared only if
        // the loader was built.
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }
    }
    /**
     * Init Native Ad
     */
    private void initATNativeAd(String placementId) {
        // The loader is tied to this placement id; its load callbacks only log and do not trigger
        // a show, which is left to the delayed check in initView.
        mATNative = new ATNative(getActivity(), placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                //on loaded callback
                printLogOnUI("onNativeAdLoaded load success...");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail..." + "：" + adError.getFullErrorInfo());
            }
        });
        // Reports per-source loading status to a listener supplied by BaseActivity.
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());


    }
    /**
     * Load ad with the given width and height
     */
    private void loadAd(int width, int height) {
        //对SDK内的相关服务提前进行初始化
        SDKUtil.initSDK(getActivity());

        // Queues a loading message through printLogOnUI before the request is built.
        printLogOnUI(getString(R.string.anythink_ad_status_loading));

                Map<String, Object> localMap = new HashMap<>();
                // Width and height go to the SDK as local extras under these keys, so the loaded
                // ad can match the container size.
                localMap.put("key_width", width);
                localMap.put("key_height", height);
                mATNative.setLocalExtra(localMap); //Dynamically set the width and height of the pull ad

                // Asynchronous; completion is reported to the network listener set in
                // initATNativeAd.
                mATNative.makeAdRequest();
    }


    private boolean isAdReady() {
        // True when the loader holds an ad that can be shown now.
        boolean isReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isReady);

        List<ATAdInfo> atAdInfoList = mATNative.checkValidAdCaches();
        // A null cache list is logged as size 0.
        Log.i(TAG, "Valid Cahce size:" + ((atAdInfoList != null) ? atAdInfoList.size() : 0));
        if (atAdInfoList != null) {
            for (ATAdInfo atAdInfo : atAdInfoList) {
                Log.i(TAG, "\nCahce detail:" + atAdInfo.toString());
            }
        }
        return isReady;
    }

    private void showAd() {
        // Returns null when nothing is cached for this placement, which leads to the else branch
        // and nothing being shown.
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        if (nativeAd != null) {
            // The previous ad is released before the new one takes its place in mNativeAd.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            mNativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());

            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo adInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
                    // Each impression is passed to MainActivity.reportInfo as well as logged.
                    MainActivity.reportInfo(entity);
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    printLogOnUI("onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    printLogOnUI("onAdVideoProgress");
                }
            });

            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    // Closing clears the panel and destroys the ad, which also hides the
                    // container.
                    exitNativePanel();

                }
            });

            // Old ad views are removed so the new ad does not render on top of them.
            mATNativeView.removeAllViews();
            ATNativePrepareInfo atPrepareInfo = null;
            try {
                // Created for both express and self-rendered ads, since prepare receives it in
                // either case.
                atPrepareInfo = new ATNativePrepareExInfo();
                // Express ads render their own view into the container; other ads bind their
                // material into mSelfRenderView first.
                if (mNativeAd.isNativeExpress()) {
                    /** Render ad into Container*/
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {// Self-rendering
                    // Binds the ad material into mSelfRenderView, passing atPrepareInfo, which is
                    // later read for its CTA view and handed to prepare.
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, atPrepareInfo);
                    /** Render into the container*/
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                // A rendering failure releases the ad and returns, so prepare is never called and
                // the container stays hidden.
                e.printStackTrace();
                destroyAd();
                return;
            }

            // For self-rendered download ads, show the download state on the CTA view
            if (!mNativeAd.isNativeExpress()) {
                // Download status is shown only when the interaction type equals 1 and a CTA view
                // is present in atPrepareInfo.
                if (mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1 && atPrepareInfo.getCtaView() != null) {
                    // Only a TextView CTA can show the status labels; other view types keep their
                    // default look.
                    if (atPrepareInfo.getCtaView() instanceof TextView) {
                        final TextView ctaTextView = (TextView) atPrepareInfo.getCtaView();
                        mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                            @Override
                            public void onDownloadStart(final ATAdInfo entity, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                // post runs the label change on the view's UI thread, whichever
                                // thread the SDK calls the listener on.
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ctaTextView.setText("暂停下载");
                                        printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);

                                    }
                                });
                            }

                            @Override
                            public void onDownloadUpdate(final ATAdInfo entity, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Progress updates keep the same label as the start, so
                                        // the button keeps offering to pause while downloading.
                                        ctaTextView.setText("暂停下载");
                                        printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes +",appName:" + appName);
                                    }
                                });
                            }

                            @Override
                            public void onDownloadPause(final ATAdInfo entity, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // After a pause the label changes to offer resuming.
                                        ctaTextView.setText("恢复下载");
                                        printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes +",appName:" + appName);

                                    }
                                });

                            }

                            @Override
                            public void onDownloadFinish(final ATAdInfo entity, final long totalBytes, final String fileName, final String appName) {
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // When the download finishes the label changes to offer
                                        // installing.
                                        ctaTextView.setText("立即安装");
                                        printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                                    }
                                });

                            }

                            @Override
                            public void onDownloadFail(final ATAdInfo entity, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A failed download resets the label to offer starting
                                        // again.
                                        ctaTextView.setText("开始下载");
                                        printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes+",appName:" + appName);

                                    }
                                });
                            }

                            @Override
                            public void onInstalled(final ATAdInfo entity, final String fileName, final String appName) {
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Once installed the label changes to offer opening the
                                        // app.
                                        ctaTextView.setText("打开应用");
                                        printLogOnUI("onInstalled appName:" + appName);

                                    }
                                });

                            }
                        });
                    }
                }
            }

            // Called after rendering and after the download listener is set, with the same prepare
            // info used for binding; the container becomes visible only afterwards.
            mNativeAd.prepare(mATNativeView, atPrepareInfo);
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            // No cached ad means nothing is rendered and the container keeps whatever visibility
            // it had.
            printLogOnUI("this placement no cache!");
        }
    }

    /**
     * Cleared by exitNativePanel when the ad's close button is tapped.
     */
    private final List<String> mData = new ArrayList<>();

    // Log output on the UI is disabled
    protected void printLogOnUI(final String log) {

    }


}
