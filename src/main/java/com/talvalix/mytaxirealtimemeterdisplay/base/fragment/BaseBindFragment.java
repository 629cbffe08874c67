/*
 * Base fragment that inflates the view binding named by the subclass's type argument with its
 * static three-argument inflate method, and returns the binding's root as the fragment view. When
 * initView runs, it sets up event bus registration and the ad helpers chosen by the marker
 * interfaces the subclass implements, then calls the subclass's init(). initRewardedVideo,
 * initInsert, initBanner and initNative forward to those helpers and do nothing for ads the
 * subclass did not opt into. onDestroy unregisters from the bus and releases all four helpers.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.calbevik.common.base.BaseFragment;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.base.helper.BannerAdUtil;
import com.talvalix.mytaxirealtimemeterdisplay.base.helper.InsertAdUtil;
import com.talvalix.mytaxirealtimemeterdisplay.base.helper.NativeAdUtil;
import com.talvalix.mytaxirealtimemeterdisplay.base.helper.RewardedVideoAdUtil;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.IEventBus;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.banner.IBannerAdFindIdView;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.banner.IBannerAdView;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.insert.IInsertAdView;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.nativ.INativeAdFindIdView;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.nativ.INativeAdView;
import com.talvalix.mytaxirealtimemeterdisplay.base.inter.reward.IRewardedVideoAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

/**
 * 带有广告功能支持的绑定视图基类，通过反射创建ViewBinding，并根据实现的接口自动加载广告。
 * <p>
 * 当子类Fragment需要用到指定广告则实现指定接口即可
 */
public abstract class BaseBindFragment<VB extends ViewBinding> extends BaseFragment {

    /**
     * Assigned in getViewBind and read by initAd for the default ad containers, so it has to be
     * inflated before initView runs; cleared in onDestroy.
     */
    protected VB mBinding;

    private BannerAdUtil mBannerAdUtil;
    private RewardedVideoAdUtil mRewardedVideoUtil;
    private InsertAdUtil mInsertAdUtil;
    private NativeAdUtil mNativeAdUtil;

    /**
     * Returns 0 because the view comes from getViewBind rather than from a layout id.
     */
    @Override
    protected int setLayout() {
        return 0;
    }

    /**
     * Left empty; subclasses do this setup in init() instead.
     */
    @Override
    protected void initClick() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public View getViewBind(LayoutInflater inflater, ViewGroup container) {
        // This only works when the concrete fragment directly extends BaseBindFragment with its
        // binding class as the first type argument, because that declaration is where the class is
        // read from.
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<VB> bindingClass = (Class<VB>) parameterizedType.getActualTypeArguments()[0];
        try {
            Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            method.setAccessible(true);
            // attachToRoot is false, so the container only supplies layout params and the root is
            // returned unattached; the static method takes a null receiver.
            mBinding = (VB) method.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return mBinding.getRoot();
    }

    private void initAd() {
        if (this instanceof IEventBus) {
            // Paired with the unregister in onDestroy; both are guarded by the IEventBus check.
            EventBus.getDefault().register(this);
        }
        if (this instanceof IRewardedVideoAdView) {
            //激励广告加入
            if (mRewardedVideoUtil == null) {
                mRewardedVideoUtil = new RewardedVideoAdUtil(this);
            }
        }
        if (this instanceof IInsertAdView) {
            //插屏广告加入
            if (mInsertAdUtil == null) {
                mInsertAdUtil = new InsertAdUtil(this);
            }
        }

        if (this instanceof IBannerAdView) {
            //横幅广告加入
            FrameLayout frameLayout;
            // Without IBannerAdFindIdView, the layout must hold a FrameLayout with id
            // fl_banner_ad, found with findViewById on the binding root.
            if (this instanceof IBannerAdFindIdView) {
                frameLayout = ((IBannerAdFindIdView) this).getBannerFrameLayout();
            } else {
                frameLayout = (FrameLayout) mBinding.getRoot().findViewById(R.id.fl_banner_ad);
            }
            if (mBannerAdUtil == null) {
                mBannerAdUtil = new BannerAdUtil(this, frameLayout);
            }
        }

        if (this instanceof INativeAdView) {
            //原生广告加入
            if (mNativeAdUtil == null) {
                ATNativeView nativeView;
                View selfRenderLayout;
                // INativeAdFindIdView supplies both native views; otherwise they are looked up by
                // native_ad_view and native_selfrender_view.
                if (this instanceof INativeAdFindIdView) {
                    INativeAdFindIdView nativeAdFindIdView = ((INativeAdFindIdView) this);
                    nativeView = nativeAdFindIdView.getATNativeView();
                    selfRenderLayout = nativeAdFindIdView.getSelfRenderView();
                } else {
                    nativeView = (ATNativeView) mBinding.getRoot().findViewById(R.id.native_ad_view);
                    selfRenderLayout = mBinding.getRoot().findViewById(R.id.native_selfrender_view);
                }

                mNativeAdUtil = new NativeAdUtil(this, nativeView, selfRenderLayout);
            }
        }
    }

    /**
     * 加载激励广告
     */
    protected void initRewardedVideo(int delay) {
        if (mRewardedVideoUtil != null) {
            mRewardedVideoUtil.initRewardedVideo(delay);
        }
    }

    /**
     * 加载插屏广告
     */
    protected void initInsert(int rate) {
        if (mInsertAdUtil != null) {
            mInsertAdUtil.initInsert(rate);
        }
    }

    /**
     * 加载横幅广告
     */
    protected void initBanner(int rate) {
        // The argument is passed unchanged to BannerAdUtil; with no banner helper the call does
        // nothing.
        if (mBannerAdUtil != null) {
            mBannerAdUtil.initBanner(rate);
        }
    }

    /**
     * 加载原生广告
     */
    protected void initNative(int rate) {
        if (mNativeAdUtil != null) {
            mNativeAdUtil.initNative(rate);
        }
    }

    @Override
    protected void initView() {
        // initAd runs before init(), so the helpers already exist when the subclass starts loading
        // ads there.
        initAd();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this instanceof IEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (mBinding != null) {
            mBinding = null;
        }
        // Each helper gets its onDestroy call and then its field is nulled, so a repeated teardown
        // has nothing left to release.
        if (mRewardedVideoUtil != null) {
            mRewardedVideoUtil.onDestroy();
            mRewardedVideoUtil = null;
        }
        if (mInsertAdUtil != null) {
            mInsertAdUtil.onDestroy();
            mInsertAdUtil = null;
        }

        if (mBannerAdUtil != null) {
            mBannerAdUtil.onDestroy();
            mBannerAdUtil = null;
        }
        if (mNativeAdUtil != null) {
            mNativeAdUtil.onDestroy();
            mNativeAdUtil = null;
        }

    }


    /**
     * 代替原来的三个方法，可以随意决定顺序
     */
    protected abstract void init();

}
