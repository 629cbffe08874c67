/*
 * Shows a list of tool groups fetched from a remote endpoint and, when the app-level ad check
 * passes, a native ad in its own container. initView finds the views and, if ads are on, builds
 * the ad loader, requests an ad sized to the container, and schedules a show two seconds later.
 * initData attaches an empty adapter and then starts the list request, whose callback fills that
 * adapter. mNativeAd holds the ad currently on screen: showAd replaces it, the pause and resume
 * hooks forward to it, and destroyAd and onDestroy release it and cancel any pending show.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.tools;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.calbevik.common.util.ToastUtil;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.MainActivity;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SDKUtil;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SelfRenderViewUtil;
import com.talvalix.mytaxirealtimemeterdisplay.bean.ToolBean;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.Adapter.ToolHeadAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ToolsFragment extends BaseFragment {

    RecyclerView rv;
    /**
     * Created in initData before the request starts, because the network callback writes into it.
     */
    ToolHeadAdapter toolHeadAdapter;


    @Override
    protected int setLayout() {
        // The layout must provide rv, native_ad_view and native_selfrender_view, since initView
        // looks up all three.
        return R.layout.fragment_pssb;

    }



    @Override
    protected void initView() {
        rv = fvbi(R.id.rv);
        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);
        // If this check fails, mATNative stays null. Every method that dereferences it is only
        // reached from inside this branch, except onDestroy, which null-checks it.
        if (LCAppcation.getInstance().isShowAd(43)){
            initATNativeAd(LCAppcation.naviteAdId);
            int loadW;
            // The width is often still 0 here because layout has not run yet, so the screen width
            // is used as a fallback.
            if (mATNativeView.getWidth() != 0) {
                loadW = mATNativeView.getWidth();
            } else {
                loadW = getResources().getDisplayMetrics().widthPixels;
            }
            // The height is three quarters of the width with integer division, e.g. 1080 wide
            // gives 1080*3/4 = 810.
            int loadH = loadW * 3 / 4;
            // Must follow initATNativeAd, because loadAd uses mATNative.
            loadAd(loadW, loadH);
            // The return value is ignored; this call only logs the ready state and the cached ads.
            isAdReady();
            // Runs on the main thread after 2000 ms. If no ad is ready by then it is not shown,
            // and nothing retries.
            mHandler.postDelayed(() -> {
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                if (isAdReady()){
                    showAd();
                }
            },2000);
        }

    }

    @Override
    protected void initData() {
        // Starts with an empty list so rv has an adapter before the network reply arrives.
        toolHeadAdapter = new ToolHeadAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(toolHeadAdapter);
        // Must come after the adapter is set, since both response paths touch toolHeadAdapter.
        thirdPartyAppInfo();
    }

    @Override
    protected void initClick() {

    }

    /**
     * The ad currently shown, or null. A non-null value must be destroyed before it is dropped or
     * replaced.
     */
    private NativeAd mNativeAd;
    /**
     * Bound to the main looper so the delayed show in initView runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mSelfRenderView;
    public static final String NATIVE_EXPRESS_TYPE = "2";
    public static final String NATIVE_SELF_RENDER_TYPE = "1";
    private final List<String> mData = new ArrayList<String>();
    private ATNativeView mATNativeView;
    private ATNative mATNative;
    private static final String TAG = ToolsFragment.class.getSimpleName();

   /**
    * Uses the same scenario id that initView passes to entryAdScenario before it shows the ad.
    */
   private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Reached from the ad's close button; destroyAd also hides the container.
     */
    private void exitNativePanel() {
        mData.clear();
        destroyAd();
    }

   /**
    * Clears and hides the container, then releases the ad and nulls it. With no ad shown it does
    * nothing, so a second call has no effect.
    */
   public void destroyAd() {
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;

        }
    }

    @Override
    public void onPause() {
        // Forwards pause to the shown ad before the fragment pauses; onResume forwards resume in
        // the same way.
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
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
        // The ad is released after super.onDestroy. Clearing the loader's listeners stops it from
        // holding callbacks that point back into this fragment.
        destroyAd();
        if (null != mATNative) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }

    }

    /**
     * Creates the loader for the given unit id. Its load callbacks only log; showing is driven by
     * the delayed check in initView, not by the load event.
     */
    private  void initATNativeAd(String unitId) {
        mATNative = new ATNative(getActivity(), unitId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
            }


            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail...：" + adError.getFullErrorInfo());
            }
        });

        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * The body is empty, so every status message passed here is dropped unless a subclass
     * overrides it.
     */
    protected void printLogOnUI(String logInfo) {
    }


    /**
     * Initializes the SDK before each request, passes the width and height as local extras under
     * key_width and key_height, then fires the request.
     */
    private void loadAd(int loadW, int loadH) {
            SDKUtil.initSDK(getActivity());
            printLogOnUI(getString(R.string.anythink_ad_status_loading));
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", loadW);
        localMap.put("key_height", loadH);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();

    }


    /**
     * Logs the ready flag and every valid cached ad, but returns only the flag.
     */
    private boolean isAdReady() {
        boolean isReady = mATNative.checkAdStatus().isReady();
            printLogOnUI("isAdReady：" + isReady);
        List<ATAdInfo> adInfoList = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (adInfoList != null ? adInfoList.size() : 0));
        if (adInfoList != null) {
            for (ATAdInfo adInfo : adInfoList) {
                Log.i(TAG, "\nCahce detail:" + adInfo.toString());
            }
        }

        return isReady;
    }

    private void showAd() {
        // Returns null when nothing is cached for this placement; that case only logs, in the else
        // branch.
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        if (nativeAd != null) {
            // The previous ad is destroyed before it is replaced, so at most one ad stays live.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            mNativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());

            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
                    // Impressions are passed on to MainActivity.reportInfo; the other events only
                    // log.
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
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    // Tapping close tears the ad down and hides the container.
                    exitNativePanel();
                }
            });
            // Emptied first so the new ad does not render on top of the views of an earlier one.
            mATNativeView.removeAllViews();
            ATNativePrepareInfo nativePrepareInfo = null;
            try {
                nativePrepareInfo = new ATNativePrepareExInfo();
                // Express ads render themselves. Self-rendered ads first bind their material into
                // mSelfRenderView, which also fills nativePrepareInfo, and are then wrapped into
                // the container.
                if (mNativeAd.isNativeExpress()) {
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                e.printStackTrace();
                destroyAd();
                return;
            }

            // A download listener is attached only for self-rendered ads whose interaction type is
            // 1 and whose call-to-action view is a TextView; the listener keeps that label in step
            // with the download state.
            if (!mNativeAd.isNativeExpress()) {
                if (mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1) {
                    if (nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                        TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();
                        mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                            @Override
                            public void onDownloadStart(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                // post queues the label change on the UI thread, so the update
                                // does not depend on the thread the SDK calls back on. Start and
                                // update show the pause label, pause shows resume, finish shows
                                // install, failure returns to start, and install shows open app.
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //做一些UI操作
                                        ctaTextView.setText("暂停下载");
                                        printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                    }
                                });
                            }

                            @Override
                            public void onDownloadUpdate(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //做一些UI操作
                                        ctaTextView.setText("暂停下载");
                                        printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                    }
                                });
                            }

                            @Override
                            public void onDownloadPause(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //做一些UI操作
                                        ctaTextView.setText("恢复下载");
                                        printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                    }
                                });
                            }

                            @Override
                            public void onDownloadFinish(ATAdInfo adInfo, final long totalBytes, final String fileName, final String appName) {
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //做一些UI操作
                                        ctaTextView.setText("立即安装");
                                        printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                                    }
                                });
                            }

                            @Override
                            public void onDownloadFail(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //做一些UI操作
                                        ctaTextView.setText("开始下载");
                                        printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                    }
                                });
                            }

                            @Override
                            public void onInstalled(ATAdInfo adInfo, final String fileName, final String appName) {
                                ctaTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //做一些UI操作
                                        ctaTextView.setText("打开应用");
                                        printLogOnUI("onInstalled appName:" + appName);
                                    }
                                });
                            }
                        });
                    }

                }

            }
            // Runs after rendering and after the download listener is attached, using the views
            // collected in nativePrepareInfo.
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);

            // Made visible only once every step above has succeeded; destroyAd hides it again.
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            printLogOnUI("this placement no cache!");
        }


    }


    /**
     * Requests the tool groups for this app id and channel. A progress dialog is shown first and
     * dismissed on both the error and the response path.
     */
    private void thirdPartyAppInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("weishiAppId", LCAppcation.weishiAppId);
        params.put("platform", LCAppcation.channelName);

        showDialog();
        HttpBuiler.getInfo("http://203.0.113.10:8098/h5/api/tools/groupByType", params).build()
                .execute(new GenericsCallback<ToolBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport error the dialog is dismissed and the exception message is shown
                // as a toast; the list is left unchanged.
                dissmiss();
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onResponse(ToolBean response, int id) {
                dissmiss();
                // Only code 200 counts as success; any other code shows the server's message and
                // leaves the list unchanged.
                if (response.getCode() == 200) {
                    // A null or empty list clears the adapter and shows the empty layout instead.
                    if (response.getData() == null || response.getData().size() <= 0) {
                        toolHeadAdapter.setNewData(null);
                        toolHeadAdapter.setEmptyView(R.layout.empty_view);
                    } else {
                        // The old items are cleared before the new list is set, so results from
                        // repeated requests are not appended to earlier ones.
                        toolHeadAdapter.getData().clear();
                        toolHeadAdapter.setNewData(response.getData());
                        toolHeadAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showShortToast(response.getMsg());
                }
            }
        });
    }

}
