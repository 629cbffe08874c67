/*
 * Runs one rewarded-video attempt per initRewardedVideo call and reports the outcome to the owner.
 * initRewardedVideo starts the SDK and the auto-loader, then after a delay on the main-thread
 * handler shows the ad if it is ready. The event listener sets mPlayEnd when play ends and, on
 * close, picks success or failure from that flag. mType, mPlayEnd and mDestroyed carry state from
 * the call to the later callbacks, and onDestroy sets mDestroyed and drops any pending show. Both
 * constructors cast the owner, so it must implement IRewardedVideoAdView or construction throws
 * ClassCastException.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SDKUtil;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.reward.IRewardedVideoAdView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a rewarded video for LCAppcation.rewardVideoAdId through the auto-load API, once per
 * initRewardedVideo call, and tells the owner (which implements IRewardedVideoAdView) the result:
 * rewardedSuccess after a video that played to its end is closed, rewardedFail after one closed
 * earlier. Both get amount 0 and the type passed to initRewardedVideo. Call onDestroy when the
 * owning screen ends.
 */
public class RewardedVideoAdUtil extends BaseAdUtil {
    private static final String TAG = "RewardedVideoAdUtil";
    private static final String SCENARIO_ID = "reward_video_ad_show_1";
    private Activity mActivity;
    private final IRewardedVideoAdView mRewardedView;
    /**
     * Bound to the main looper, so the delayed show runs on the UI thread. onDestroy empties its
     * queue.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Keys are the placement ids handed to the auto-loader, and onDestroy removes each one.
     * Repeated calls put the same key again, so it keeps one entry per id.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * Set by the play-end callback. It decides success or failure when the video closes.
     */
    private boolean mPlayEnd = false;
    /**
     * Once true, close callbacks no longer reach the owner.
     */
    private boolean mDestroyed = false;
    /**
     * Holds the type from the latest initRewardedVideo call. A second call before the close
     * overwrites it, and the close then reports the newer type.
     */
    private int mType;

    public RewardedVideoAdUtil(Activity activity) {
        mActivity = activity;
        mRewardedView = (IRewardedVideoAdView) activity;
    }

    /**
     * The fragment must be attached, because its activity is read here.
     */
    public RewardedVideoAdUtil(Fragment fragment) {
        mActivity = fragment.getActivity();
        mRewardedView = (IRewardedVideoAdView) fragment;
    }

    //初始化激励视频，不允许展示该类型广告时直接发放奖励
    public void initRewardedVideo(int type) {
        mType = type;
        // Reset on every call so that only this playback reaching its end counts.
        mPlayEnd = false;
        if (LCAppcation.getInstance().isShowAd(type)) {
            SDKUtil.initSDK(mActivity);
            //初始化自动加载
            initAutoLoad();
            // Waits 1000 ms for the auto-load started above. If no ad is ready by then, nothing is
            // shown and the owner is not called.
            mHandler.postDelayed(() -> {
                // Must match the scenario id in getATShowConfig.
                ATRewardVideoAd.entryAdScenario(LCAppcation.rewardVideoAdId, SCENARIO_ID);
                if (isAdReady()) {
                    showAd();
                }
            }, 1000);
        } else {
            // Called synchronously inside initRewardedVideo, so the owner must be ready to handle
            // the result before that call returns.
            mRewardedView.rewardedSuccess(0, type);
        }
    }

    private void initAutoLoad() {
        // Each initRewardedVideo call with ads on runs init again with the same listener and adds
        // the placement again.
        ATRewardVideoAutoAd.init(mActivity, null, autoLoadListener);
        // Recorded so that onDestroy knows which id to remove from the auto-loader.
        mAutoLoadPlacementIdMap.put(LCAppcation.rewardVideoAdId, true);
        ATRewardVideoAutoAd.addPlacementId(LCAppcation.rewardVideoAdId);
    }

    private boolean isAdReady() {
        // Checked only from the delayed task, after the 1000 ms wait.
        return ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId);
    }

    private void showAd() {
        // The delayed task enters the matching scenario just before this call. The revenue
        // listener only logs.
        ATRewardVideoAutoAd.show(mActivity, LCAppcation.rewardVideoAdId, getATShowConfig(), autoEventListener, new BaseActivity.AdRevenueListenerImpl());
    }

    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId(SCENARIO_ID);
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Only logs. Whether to show is decided by polling isAdReady after the delay, not by these
     * callbacks.
     */
    private final ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoaded");
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:" + adError.getFullErrorInfo());
        }
    };

    private final ATRewardVideoAutoEventListener autoEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:" + entity.toString());
            // Each played video is reported to the server here.
            reportAdInfo(entity);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd:" + entity.toString());
            // Not cleared here. initRewardedVideo resets it, so it reflects only the current
            // attempt.
            mPlayEnd = true;
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo entity) {
            // A failed play tells the owner nothing by itself. The owner hears only when a close
            // follows.
            Log.i(TAG, "onRewardedVideoAdPlayFailed:" + error.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdClosed:" + entity.toString());
            // The owner may already be gone when the video closes.
            if (mDestroyed) {
                return;
            }
            // onReward and onRewardFailed are not consulted here. Only the play-end flag picks the
            // result.
            if (mPlayEnd) {
                mRewardedView.rewardedSuccess(0, mType);
            } else {
                mRewardedView.rewardedFail(0, mType);
            }
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:" + entity.toString());
        }

        @Override
        public void onReward(ATAdInfo entity) {
            // Only logged. The owner's reward comes from the close callback instead.
            Log.i(TAG, "onReward:" + entity.toString());
        }

        @Override
        public void onRewardFailed(ATAdInfo entity) {
            Log.i(TAG, "onRewardFailed:" + entity.toString());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
            // The again-play callbacks only log. They change neither mPlayEnd nor the owner's
            // result.
            Log.i(TAG, "onRewardedVideoAdAgainPlayStart:" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError error, ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:" + error.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:" + entity.toString());
        }

        @Override
        public void onAgainReward(ATAdInfo entity) {
            Log.i(TAG, "onAgainReward:" + entity.toString());
        }

        @Override
        public void onAgainRewardFailed(ATAdInfo entity) {
            Log.i(TAG, "onAgainRewardFailed:" + entity.toString());
        }
    };

    public void onDestroy() {
        // Set first, so a close that arrives after this point is ignored.
        mDestroyed = true;
        // A show still waiting for its delay is dropped.
        mHandler.removeCallbacksAndMessages(null);
        // Removes every recorded id from the auto-loader. The map itself is not cleared, so a
        // later initRewardedVideo puts the same id again.
        for (Map.Entry<String, Boolean> entry : mAutoLoadPlacementIdMap.entrySet()) {
            ATRewardVideoAutoAd.removePlacementId(entry.getKey());
        }
    }
}
