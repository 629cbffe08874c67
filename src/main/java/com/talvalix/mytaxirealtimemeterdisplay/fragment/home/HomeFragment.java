/*
 * Loads and shows one native ad on the home screen through the ATNative SDK. initView creates the
 * loader and requests an ad sized to the view's width at a 4:3 ratio, then shows it three seconds
 * later if the cache reports it ready. showAd takes the cached NativeAd and renders it either as
 * an express ad or by binding its material into a self-render layout. It then hooks event, close
 * and download callbacks before preparing and revealing the container. mNativeAd is the single ad
 * on screen: destroyAd releases it, and the lifecycle methods forward pause, resume and destroy to
 * it.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.home;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.MainActivity;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SDKUtil;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SelfRenderViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    private static final String TAG = HomeFragment.class.getSimpleName();

    public static final String NATIVE_SELF_RENDER_TYPE = "1";
    public static final String NATIVE_EXPRESS_TYPE = "2";
    private final List<String> mData = new ArrayList<>();

    /**
     * Container the rendered ad is placed in; showAd makes it visible only at its end, and
     * destroyAd sets it GONE.
     */
    private ATNativeView mATNativeView;
    /**
     * Layout that self-render ads are bound into before being rendered into mATNativeView; express
     * ads do not use it.
     */
    private View mSelfRenderView;
    /**
     * The ad currently shown, or null when there is none, which makes destroyAd, onPause and
     * onResume skip it.
     */
    private NativeAd mNativeAd;
    /**
     * Main-looper handler for the delayed show; onDestroy clears it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Loader for the placement, created in initATNativeAd. loadAd, isAdReady and showAd
     * dereference it, and all three are reached only from the isShowAd branch of initView after it
     * is created.
     */
    private ATNative mATNative;


    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);
        // When isShowAd(41) returns false, all ad work is skipped and mATNative stays null.
        if (LCAppcation.getInstance().isShowAd(41)) {
            initATNativeAd(LCAppcation.naviteAdId);

            // Before layout the view reports width 0, so the screen width is used instead. For
            // example, 1080 px gives a request of 1080 by 810 (width * 3 / 4, integer division).
            int width = (mATNativeView.getWidth() != 0) ? mATNativeView.getWidth() :
                    getResources().getDisplayMetrics().widthPixels;
            loadAd(width, width * 3 / 4);

            // Logs readiness and cache contents right after the request; the show decision comes
            // from the second check in the delayed task.
            isAdReady();
            // After three seconds the scenario is entered and the ad is shown only if ready.
            // showAd has no other caller, so an ad that finishes loading later is not shown by
            // this screen.
            mHandler.postDelayed(() -> {
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                if (isAdReady()) {
                    showAd();
                }
            }, 3000L);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {

    }

    /**
     * Builds a show config with the same scenario id entered in initView, plus a custom extra
     * string passed along with the show.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Runs when the ad's close button is clicked: it clears mData and removes the ad through
     * destroyAd.
     */
    private void exitNativePanel() {
        mData.clear();
        destroyAd();

    }

    protected void printLogOnUI(String logInfo) {

    }

    /**
     * Does nothing when no ad is held. Otherwise it empties and hides the container, releases the
     * ad and nulls the field, so later calls and lifecycle forwards skip it; showAd's catch block
     * also uses it.
     */
    public void destroyAd() {
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    /**
     * Forwards pause and resume to the shown ad, if any, before the fragment's own handling.
     */
    @Override
    public void onPause() {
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
        // Parent teardown runs first, then the ad is released and the listeners set on the loader
        // are replaced with null.
        super.onDestroy();
        destroyAd();
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }
    }


    /**
     * Creates the loader bound to the host activity and placement. The load listener only logs, so
     * a finished load does not by itself trigger a show.
     */
    private void initATNativeAd(String placementId) {
        mATNative = new ATNative(getActivity(), placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail...：" + adError.getFullErrorInfo());

            }
        });
        // Ad source status events go to a listener class shared through BaseActivity.
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    private void loadAd(int width, int height) {
        // The SDK is initialised before the request is made.
        SDKUtil.initSDK(getActivity());
        printLogOnUI(getString(R.string.anythink_ad_status_loading));

        // Width and height travel as local extras under key_width and key_height, asking for an ad
        // of the size computed in initView.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);

        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
    }

    private boolean isAdReady() {

        // Readiness comes from the loader's status. The valid cache list is fetched only to log
        // its size and each entry, and a null list is logged as size 0.
        boolean adReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + adReady);

        List<ATAdInfo> atAdInfoList = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (atAdInfoList != null ? atAdInfoList.size() : 0));
        if (atAdInfoList != null) {
            for (ATAdInfo adInfo : atAdInfoList) {
                Log.i(TAG, "\nCahce detail:" + adInfo.toString());
            }
        }
        return adReady;
    }


    private void showAd() {

        // getNativeAd returns a cached ad or null. Null ends in the no-cache log and leaves any
        // current ad in place.
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        if (nativeAd != null) {
            // A new ad replaces the previous one, which is destroyed first so that only one is
            // held.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            // Revenue events go to a listener class shared through BaseActivity.
            nativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {

                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
                    // Impressions are also passed to MainActivity.reportInfo, while the other
                    // events only log.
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

            // Clicking the close button removes the whole ad through exitNativePanel.
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    exitNativePanel();
                }
            });
            // Views of a previous ad are cleared from the container before rendering.
            mATNativeView.removeAllViews();

            // Express ads render their own view. Self-render ads first bind the material into
            // mSelfRenderView, which fills nativePrepareInfo with the ad's views. An exception
            // here is printed, and the ad is released without being prepared or shown.
            ATNativePrepareInfo nativePrepareInfo = null;
            try {
                nativePrepareInfo = new ATNativePrepareExInfo();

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

            // The download listener is attached only for a self-render ad whose material has
            // interaction type 1 and whose prepared CTA view is a TextView, because the callbacks
            // rewrite that view's text.
            boolean isBindDownloadListener = !mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1 && nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView;
            if (isBindDownloadListener) {
                TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();
                // Each download state sets the CTA text to the next action. It shows pause while
                // starting or updating, resume after a pause, install when finished, start again
                // after a failure, and open once installed.
                mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {

                    @Override
                    public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        // Each download callback posts its label change to the label's own UI
                        // queue, which needs no activity once the fragment has left it.
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });


                    }

                    @Override
                    public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("恢复下载");
                                printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }


                    @Override
                    public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("立即安装");
                                printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("开始下载");
                                printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }


                    @Override
                    public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("打开应用");
                                printLogOnUI("onInstalled appName:" + appName);
                            }
                        });

                    }
                });
            }

            // Prepare runs with the info filled during binding (left as created for express ads),
            // and only then is the container made visible.
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);
            mATNativeView.setVisibility(View.VISIBLE);

        } else {
            printLogOnUI("this placement no cache!");
        }

    }

}
