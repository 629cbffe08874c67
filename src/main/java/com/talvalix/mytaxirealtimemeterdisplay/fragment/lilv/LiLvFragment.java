/*
 * Shows one native ad from the AnyThink SDK on this screen when LCAppcation.isShowAd(42) allows
 * it. initView creates the ATNative loader, requests an ad sized to the view and, after a
 * two-second delay, shows it if the cache is ready. showAd takes the cached ad, renders it either
 * as an express ad or into the self-render view, and prepares it. mNativeAd holds the ad on
 * display. It is forwarded pause and resume, and it is released on close, on a render failure or
 * when the fragment is destroyed.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv;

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

public class LiLvFragment extends BaseFragment {
  private static final String TAG = "LiLvFragment";
  public static final String NATIVE_SELF_RENDER_TYPE = "1";
  public static final String NATIVE_EXPRESS_TYPE = "2";
  private final List<String> mData = new ArrayList<>();


  /**
   * Container the ad is rendered into; only showAd makes it visible, and destroyAd hides it again.
   */
  private ATNativeView mATNativeView;
  private View mSelfRenderView;
  /**
   * The ad currently on display, or null; showAd destroys any earlier one before replacing it.
   */
  private NativeAd mNativeAd;
  /**
   * Bound to the main looper so the delayed show runs on the UI thread; onDestroy clears its
   * queue.
   */
  private final Handler mHandler = new Handler(Looper.getMainLooper());

  @Override
  protected int setLayout() {
    return R.layout.fragment_lilv;
  }

  @Override
  protected void initView() {
    mATNativeView = fvbi(R.id.native_ad_view);
    mSelfRenderView = fvbi(R.id.native_selfrender_view);
    // With ads off for this screen, the loader is never created and nothing is scheduled, so
    // mATNative stays null.
    if (!LCAppcation.getInstance().isShowAd(42)) return;
    initATNativeAd(LCAppcation.naviteAdId);
    // Before layout getWidth is 0, so the screen width is used instead; the height is three
    // quarters of it, e.g. 1080 px wide gives 1080*3/4 = 810 px.
    int width = mATNativeView.getWidth() != 0 ? mATNativeView.getWidth() : getResources().getDisplayMetrics().widthPixels;
    loadAd(width, width * 3 / 4);
    // The result is ignored here; the call only logs readiness and the cached ads right after the
    // request is made.
    isAdReady();
    // After 2000 ms the scenario is entered, and the ad is shown only if the cache is ready by
    // then; otherwise nothing retries and no ad appears.
    mHandler.postDelayed(() -> {
      ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
      if (isAdReady()) {
        showAd();
      }
    }, 2000);

  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initClick() {

  }

  protected void printLogOnUI(String msg) {

  }

  /**
   * The scenario id matches the one passed to entryAdScenario in initView.
   */
  private ATShowConfig getATShowConfig() {
    ATShowConfig.Builder builder = new ATShowConfig.Builder();
    builder.scenarioId("native_ad_show_1");
    builder.showCustomExt("native_ad_show_custom_ext");

    return builder.build();
  }

  /**
   * Runs when the user presses the ad's close button.
   */
  private void exitNativePanel() {
    mData.clear();
    destroyAd();
  }

  /**
   * Does nothing when no ad is held; otherwise it empties and hides the container before releasing
   * the ad, and clears mNativeAd so a repeated call has no effect.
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
    // The displayed ad gets pause and resume before the fragment's own handling runs.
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
    destroyAd();
    // mATNative is null when ads were off in initView; otherwise its listeners are detached so
    // callbacks no longer reach this destroyed fragment.
    if (mATNative != null) {
      mATNative.setAdListener(null);
      mATNative.setAdSourceStatusListener(null);
      mATNative.setAdMultipleLoadedListener(null);
    }
  }

  /**
   * Created once by initATNative; loadAd, isAdReady and showAd all call it and so need it
   * non-null.
   */
  private ATNative mATNative;

  /**
   * Load success and failure are only passed to printLogOnUI; showing is driven by the timed check
   * in initView, not by these callbacks.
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

    mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
  }

  private void loadAd(int viewWidth, int viewHeight) {
    // The SDK is initialised before each request.
    SDKUtil.initSDK(getActivity());

    printLogOnUI(getString(R.string.anythink_ad_status_loading));

    Map<String, Object> localMap = new HashMap<>();

    // Requested ad size in px
    localMap.put("key_width", viewWidth);
    // The size is set as local extras before makeAdRequest so the request carries it.
    localMap.put("key_height", viewHeight);
    mATNative.setLocalExtra(localMap);
    mATNative.makeAdRequest();
  }

  /**
   * Readiness comes from checkAdStatus; the cache listing is only logged, with a size of 0 when
   * the SDK returns null.
   */
  private boolean isAdReady() {
    boolean isReady = mATNative.checkAdStatus().isReady();
    printLogOnUI("isAdReady：" + isReady);
    List<ATAdInfo> atAdInfoList = mATNative.checkValidAdCaches();

    Log.i(TAG, "Valid Cahce size:" + (atAdInfoList != null ? atAdInfoList.size() : 0));
    if (atAdInfoList != null) {
      for (ATAdInfo atAdInfo : atAdInfoList) {
        Log.i(TAG, "\nCahce detail:" + atAdInfo.toString());
      }
    }
    return isReady;
  }

  private void showAd() {
    // Null when the placement has no cached ad, which leads to the else branch at the end.
    NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());

    if (nativeAd != null) {
      // A previous ad is destroyed before the new one replaces it, so only one is held at a time.
      if (mNativeAd != null) {
        mNativeAd.destory();
      }

      mNativeAd = nativeAd;
      nativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());

      // Impressions are also reported through MainActivity.reportInfo; the other events are only
      // logged.
      nativeAd.setNativeEventListener(new ATNativeEventExListener() {
        @Override
        public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean status) {
          printLogOnUI("onDeeplinkCallback:" + entity.toString() + "--status:" + status);
        }

        @Override
        public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
          printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
          MainActivity.reportInfo(entity);
        }

        @Override
        public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
          printLogOnUI("native ad onAdClicked:\n" + entity.toString());
        }

        @Override
        public void onAdVideoStart(ATNativeAdView adView) {
          printLogOnUI("onAdVideoStart");
        }

        @Override
        public void onAdVideoEnd(ATNativeAdView adView) {
          printLogOnUI("onAdVideoEnd");
        }

        @Override
        public void onAdVideoProgress(ATNativeAdView adView, int progress) {
          printLogOnUI("onAdVideoProgress");
        }

      });

      // Closing the ad clears mData and destroys the ad, which hides the container.
      nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
        @Override
        public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
          printLogOnUI("native ad onAdCloseButtonClick");
          exitNativePanel();
        }
      });


      // Avoid parent container of nativead content Views to repeat AddView
      mATNativeView.removeAllViews();
      // Created inside the try; express ads pass it to prepare without any self-render binding.
      ATNativePrepareInfo atNativePrepareInfo = null;
      try {
        atNativePrepareInfo = new ATNativePrepareExInfo();

        // Express ads render into the container on their own; self-render ads first have their
        // material bound into mSelfRenderView, which is then placed in the container.
        if (nativeAd.isNativeExpress()) {
          nativeAd.renderAdContainer(mATNativeView, null);
        } else {
          SelfRenderViewUtil.bindSelfRenderView(getActivity(), nativeAd.getAdMaterial(), mSelfRenderView, atNativePrepareInfo);
          nativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
        }

      } catch (Exception e) {
        // A rendering failure is printed, and the ad is released without being prepared or shown.
        e.printStackTrace();
        destroyAd();
        return;
      }
      // Download feedback is wired only for self-render ads whose CTA view, read from the prepare
      // info after binding, is a TextView.
      if (!(nativeAd.isNativeExpress())) {
        if (nativeAd.getAdMaterial().getNativeAdInteractionType() == 1) {// app download ad
          if ((atNativePrepareInfo.getCtaView()) != null && (atNativePrepareInfo.getCtaView() instanceof TextView)) {
            final TextView ctaTextView = (TextView) atNativePrepareInfo.getCtaView();
            nativeAd.setAdDownloadListener(new ATAppDownloadListener() {
              @Override
              public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                // Each callback posts its change through the CTA view so the text updates on the
                // UI thread; the label names the next action, so a running download offers
                // "pause".
                ctaTextView.post(new Runnable() {
                  @Override
                  public void run() {
                    ctaTextView.setText("暂停下载");
                    printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                  }
                });
              }

              @Override
              public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                ctaTextView.post(new Runnable() {
                  @Override
                  public void run() {
                    ctaTextView.setText("暂停下载");
                    printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                  }
                });
              }

              // A paused download offers resume; finish offers install, failure offers a fresh
              // start, and installation offers opening the app.
              @Override
              public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                ctaTextView.post(new Runnable() {
                  @Override
                  public void run() {
                    ctaTextView.setText("恢复下载");
                    printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                  }
                });
              }

              @Override
              public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
                ctaTextView.post(new Runnable() {
                  @Override
                  public void run() {
                    ctaTextView.setText("立即安装");
                    printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                  }
                });
              }

              @Override
              public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                ctaTextView.post(new Runnable() {
                  @Override
                  public void run() {
                    ctaTextView.setText("开始下载");
                    printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                  }
                });
              }

              @Override
              public void onInstalled(ATAdInfo entity, String fileName, String appName) {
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
        }
      }
      // prepare runs after rendering and after the download listener is set, and only then is the
      // container shown; a failed render has already returned above.
      nativeAd.prepare(mATNativeView, atNativePrepareInfo);
      mATNativeView.setVisibility(View.VISIBLE);
    } else {
      // With no cached ad nothing is rendered and the container keeps its current visibility.
      printLogOnUI("this placement no cache!");
    }
  }
}
