/*
 * Shows a rewarded video when the button is clicked, and runs doSomethings only after a video has
 * played to its end and then been closed, or right away when isShowAd(51) is false. Each click
 * that passes that check registers the configured placement for auto-load and builds a fresh
 * ATRewardVideoAd with logging listeners. After a delay it then shows from the auto-load API, with
 * autoEventListener receiving the playback callbacks. mPlayEnd is shared state between the click
 * handler and those callbacks: the click clears it, the play-end callback sets it, and the close
 * callback reads it. onDestroy drops any pending show, removes the auto-load registrations and
 * detaches listeners from the current ad object.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.calbevik.common.base.BaseActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.ATAdSourceStatusListenerImpl;
import com.talvalix.mytaxirealtimemeterdisplay.ad.base.BaseActivity.AdRevenueListenerImpl;
import com.talvalix.mytaxirealtimemeterdisplay.ad.util.SDKUtil;
import com.talvalix.mytaxirealtimemeterdisplay.utils.LogUtil;
import com.talvalix.mytaxirealtimemeterdisplay.utils.OnMultiClickListener;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoDemoActivity extends BaseActivity {
    Button tv_reward_video;
    private ATRewardVideoAd mRewardVideoAd;
    private final static String TAG = RewardVideoDemoActivity.class.getSimpleName();
    /**
     * Placement IDs this screen registered with auto-load, kept so onDestroy can remove each one.
     * Only the keys are used, and repeated clicks put the same key again, so the map holds one
     * entry per distinct placement.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * Set only by the auto-load play-end callback and cleared at the start of each click, so a
     * play that ended after an earlier click cannot trigger doSomethings for the next one.
     */
    private boolean mPlayEnd = false;
    /**
     * Bound to the main looper so the delayed show runs on the UI thread. It belongs to this
     * screen, so onDestroy can clear everything it posted.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int setLayout() {
        return R.layout.activity_reward_video;
    }


    @Override
    protected void setView() {
        tv_reward_video = fvbi(R.id.tv_reward_video);
    }

    @Override
    protected void setClick() {
        tv_reward_video.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPlayEnd = false;
                // The argument 51 is passed as is. When the check is false no ad is involved, and
                // the business logic runs at once instead of waiting for a close callback.
                if (LCAppcation.getInstance().isShowAd(51)) {

                    //初始化自动加载
                    initAutoLoad();
                    //初始化广告
                    initRewardVideoAd(LCAppcation.rewardVideoAdId);
                    //准备广告
                    isAdReady();
                    // Waits 1000 ms so the auto-load started just above has time to finish. The
                    // show only happens if the auto-load API, which showAd plays from, reports the
                    // placement ready at that moment; otherwise the click does nothing further and
                    // doSomethings is not called.
                    mHandler.postDelayed(() -> {
                        // Enters the same scenario ID that getATShowConfig passes to show, so both
                        // strings must be changed together.
                        ATRewardVideoAd.entryAdScenario(LCAppcation.rewardVideoAdId, "reward_video_ad_show_1");
                        if (ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId)) {
                            //展示广告
                            showAd();

                        }
                    }, 1000);
                }else {
                    doSomethings();
                }
            }
        });
    }

    @Override
    protected void setData() {

    }

    /**
     * 游戏或app业务逻辑处理
     */
    private void doSomethings(){
        // Runs on either of two paths: directly from the click when ads are off, or from the close
        // callback after a full play.
        LogUtil.info("激励视频的业务逻辑处理");
    }

    @Override
    public void onDestroy() {
        // A show still waiting for its delay is dropped with the screen.
        mHandler.removeCallbacksAndMessages(null);
        // The keys are copied to an array first, so the loop reads a snapshot rather than
        // iterating the live key set.
        Object[] keys = mAutoLoadPlacementIdMap.keySet().toArray();
        for (Object key : keys) {
            final String placementId = (String) key;
            ATRewardVideoAutoAd.removePlacementId(placementId);

        }
        // Null when no click ever passed the isShowAd check, because initRewardVideoAd is the only
        // place it is assigned.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
            mRewardVideoAd.setAdMultipleLoadedListener(null);

        }
        // The superclass teardown runs last, after all ad cleanup is done.
        super.onDestroy();
    }


    /**
     * 初始化激励视频广告
     *
     * @param rewardVideoAdId The placement ID.
     */
    private void initRewardVideoAd(String rewardVideoAdId) {
        // Replaces any object built on an earlier click. A replaced instance keeps its listeners,
        // since onDestroy only detaches the object held here at that time.
        mRewardVideoAd = new ATRewardVideoAd(RewardVideoDemoActivity.this, rewardVideoAdId);
        mRewardVideoAd.setAdRevenueListener(new AdRevenueListenerImpl());
        // Every callback here only logs or prints reward info. The show path in this screen goes
        // through the auto-load API and autoEventListener, so none of these callbacks reach
        // doSomethings or touch mPlayEnd.
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onDeeplinkCallback(final ATAdInfo entity, final boolean status) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + status);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(final ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(final ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(final AdError error, final ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + error.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(final ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + entity.toString());
            }

            @Override
            public void onAgainReward(final ATAdInfo entity) {
                Log.i(TAG, "onAgainReward:\n" + entity.toString());
                printRewardInfo("onAgainReward rewardInfo",entity);
            }

            @Override
            public void onAgainRewardFailed(final ATAdInfo entity) {
                Log.i(TAG, "onAgainRewardFailed:\n" + entity.toString());
                printRewardInfo("onAgainRewardFailed rewardInfo",entity);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(final AdError error) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + error.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(final ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(final ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(final AdError error, final ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdClosed(final ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(final ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
            }

            @Override
            public void onReward(final ATAdInfo entity) {
                Log.e(TAG, "onReward:\n" + entity.toString());
                printRewardInfo("onReward rewardInfo",entity);

            }

            @Override
            public void onRewardFailed(final ATAdInfo entity) {
                Log.i(TAG, "onRewardFailed:\n" + entity.toString());
                printRewardInfo("onRewardFailed rewardInfo",entity);

            }
        });
        // Set after the ad listener, along with the revenue listener set above; onDestroy later
        // sets this one back to null.
        mRewardVideoAd.setAdSourceStatusListener(new ATAdSourceStatusListenerImpl());

    }

    /**
     * 初始化自动加载
     */
    private void initAutoLoad() {
        // autoLoadListener is a field initializer, so it already exists when a click reaches here.
        // Initialisation and registration both run again on every qualifying click.
        ATRewardVideoAutoAd.init(RewardVideoDemoActivity.this, null, autoLoadListener);
        // Recorded before the placement is added, so onDestroy knows to remove it.
        mAutoLoadPlacementIdMap.put(LCAppcation.rewardVideoAdId, true);
        ATRewardVideoAutoAd.addPlacementId(LCAppcation.rewardVideoAdId);
    }

    private void loadAd() {
        // SDK initialisation runs before the null check, so it happens even when no ad object
        // exists. The load itself needs the object built by initRewardVideoAd.
        SDKUtil.initSDK(RewardVideoDemoActivity.this);
        if (mRewardVideoAd == null) {
            return;
        }
        Map<String, Object> localExtra = new HashMap<>();
        //设置唯一的用户ID
        localExtra.put("user_id", "test_userid_001");
        //设置用户自定义数据
        localExtra.put("user_custom_data", "test_userdata_001");
        mRewardVideoAd.setLocalExtra(localExtra);
        //加载广告
        mRewardVideoAd.load();
    }

    /**
     * 检查广告缓存状态
     */
    private void isAdReady() {
        // Nothing is queried until initRewardVideoAd has run. The decision to show comes from the
        // readiness check inside the delayed task.
        if (mRewardVideoAd == null) {
            return;
        }
        ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId);

    }

    /**
     * 展示激励视频广告
     */
    private void showAd() {
        // Plays from the auto-load cache rather than from mRewardVideoAd, so playback callbacks go
        // to autoEventListener, and revenue goes to a new AdRevenueListenerImpl for each show.
        ATRewardVideoAutoAd.show(RewardVideoDemoActivity.this, LCAppcation.rewardVideoAdId, getATShowConfig(), autoEventListener, new AdRevenueListenerImpl());
    }

    /**
     * 广告展示时的一些配置
     *
     */
    private ATShowConfig getATShowConfig() {
        // A new config is built for every show. Its scenario ID must match the one entered in the
        // click handler.
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        final String scenarioId = "reward_video_ad_show_1";
        //场景ID
        builder.scenarioId(scenarioId);
        //设置自定义字段
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }


    /**
     * Sets the UserId and UserData local extras for the given placement.
     *
     * @param placementId the placement ID
     */
    public static void initPlacementIdLocalExtra(String placementId) {
        // The user data differs on each call because it appends the placement and the current time
        // in milliseconds. For placement "p1" at time 1234 it becomes "test_userdata_001_p1_1234".
        String UserData = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();
        Map<String, Object> localExtra = new HashMap<>();
        //设置用户ID
        localExtra.put("user_id", "test_userid_001");
        //设置用户自定义数据
        localExtra.put("user_custom_data", UserData);
        Log.i(TAG, "Set PlacementId:" + placementId + ": UserId:test_userid_001| userdata:" + UserData);
        // Applies to the auto-load API for this placement, not to mRewardVideoAd, whose extras are
        // set only in loadAd.
        ATRewardVideoAutoAd.setLocalExtra(placementId, localExtra);
    }



    /**
     * 自动加载视频广告
     */
    public final ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {

        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            // Uses the configured placement instead of the placementId argument, so the extras for
            // that placement are reset with a new timestamp after each completed auto-load.
            String newPlacementId = LCAppcation.rewardVideoAdId;
            initPlacementIdLocalExtra(newPlacementId);
            Log.i(TAG, "PlacementId:" + newPlacementId + ": onRewardVideoAutoLoaded");
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };


    /**
     * 视频展示结果监听
     */
    final ATRewardVideoAutoEventListener autoEventListener = new ATRewardVideoAutoEventListener() {

        @Override
        public void onRewardedVideoAdPlayStart(final ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            // Passes the ad info to MainActivity.reportInfo once playback starts.
            MainActivity.reportInfo(entity);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(final ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd1:\n" + entity.toString());
            mPlayEnd = true;
        }

        @Override
        public void onRewardedVideoAdPlayFailed(final AdError error, final ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdClosed(final ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
            // A close with no play-end callback since the last click leaves mPlayEnd false, so
            // doSomethings does not run. onReward and onRewardFailed do not affect this decision.
            if(mPlayEnd){
                doSomethings();
            }

        }

        @Override
        public void onRewardedVideoAdPlayClicked(final ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
        }

        @Override
        public void onReward(final ATAdInfo entity) {
            Log.e(TAG, "onReward:\n" + entity.toString());
            // Reward details are only logged here; the business logic is tied to play-end and
            // close, not to this callback.
            printRewardInfo("onReward rewardInfo",entity);
        }

        @Override
        public void onRewardFailed(final ATAdInfo entity) {
            Log.e(TAG, "onRewardFailed:\n" + entity.toString());
            printRewardInfo("onRewardFailed rewardInfo",entity);
        }

        @Override
        public void onDeeplinkCallback(final ATAdInfo entity, final boolean status) {
            Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + status);
        }

        @Override
        public void onDownloadConfirm(final Context context, final ATAdInfo adInfo, final ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + adInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(final ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(final ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(final AdError adError, final ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:\n" + atAdInfo.toString() + "｜error：" + adError.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(final ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:\n" + atAdInfo.toString());
        }

        @Override
        public void onAgainReward(final ATAdInfo atAdInfo) {
            Log.i(TAG, "onAgainReward:\n" + atAdInfo.toString());
            printRewardInfo("onAgainReward rewardInfo",atAdInfo);
        }

        @Override
        public void onAgainRewardFailed(final ATAdInfo atAdInfo) {
            Log.i(TAG, "onAgainRewardFailed:\n" + atAdInfo.toString());
            printRewardInfo("onAgainRewardFailed rewardInfo",atAdInfo);
        }
    };


    /*
     * 激励视频AdInfo中奖励的详细信息
     */
    private static void printRewardInfo(String from, ATAdInfo atAdInfo) {
        // Returns without logging when the ext map is null or its at_reward_info value is not a
        // Map; instanceof is also false for null. Otherwise it logs each entry at error level,
        // prefixed with from, for example "onReward rewardInfo: key=k, value=v". The cast is
        // unchecked, so values are only read as Object.
        Map<String, Object> extinfoMap = atAdInfo.getExtInfoMap();
        if (extinfoMap != null) {
            Object rewardInfoObj = extinfoMap.get("at_reward_info");
            if (rewardInfoObj instanceof Map) {
                Map<String, Object> rewardInfoMap = (Map<String, Object>) rewardInfoObj;
                for (Map.Entry<String, Object> entry : rewardInfoMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    Log.e(TAG, from + ": key=" + key + ", value=" + value);
                }
            }

        }
    }

}
