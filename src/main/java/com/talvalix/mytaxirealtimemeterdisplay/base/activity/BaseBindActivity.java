/*
 * Base activity that inflates the view binding named by the subclass's type argument and shows its
 * root as the content view. It then sets up event bus registration and ad helpers according to the
 * marker interfaces the subclass implements. onCreate runs these steps in a fixed order: the
 * binding comes first because the banner and native containers are looked up in its root, then the
 * ad helpers, then the subclass's init(). onDestroy unregisters from the bus and releases the
 * helpers.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.calbevik.common.base.BaseActivity;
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
 * 当子类Activity需要用到指定广告则实现指定接口即可
 */
public abstract class BaseBindActivity<VB extends ViewBinding> extends BaseActivity {

    /**
     * Set in onCreate before any ad helper or init() runs, and cleared in onDestroy.
     */
    protected VB mBinding;

    private BannerAdUtil mBannerAdUtil;
    private RewardedVideoAdUtil mRewardedVideoUtil;
    private InsertAdUtil mInsertAdUtil;
    private NativeAdUtil mNativeAdUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBind();
        initAd();
        init();
    }

    /**
     * Returns 0 because the content view comes from the binding in initBind, not from a layout id.
     */
    @Override
    protected int setLayout() {
        return 0;
    }

    /**
     * The base class's setup hooks are left empty here; subclasses put that work in init()
     * instead.
     */
    @Override
    protected void setClick() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setView() {

    }

    private void initBind() {
        // Reads the type argument from the direct superclass declaration, so the concrete activity
        // has to extend BaseBindActivity with its binding class as the first type argument, or
        // this lookup does not yield the binding class.
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<VB> bindingClass = (Class<VB>) parameterizedType.getActualTypeArguments()[0];
        try {
            Method method = bindingClass.getMethod("inflate", LayoutInflater.class);
            method.setAccessible(true);
            // inflate is static on generated binding classes, so the receiver is null; any
            // reflection failure is rethrown below, so onCreate stops rather than continuing
            // without a binding.
            mBinding = (VB) method.invoke(null,getLayoutInflater());
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        setContentView(mBinding.getRoot());
    }

    private void initAd() {
        // Registration here is paired with the unregister in onDestroy, which uses the same
        // IEventBus check.
        if (this instanceof IEventBus) {
            EventBus.getDefault().register(this);
        }
        if (this instanceof IRewardedVideoAdView) {
            //激励广告加入
            mRewardedVideoUtil = new RewardedVideoAdUtil(this);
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
            // A subclass can supply its own container through IBannerAdFindIdView; otherwise the
            // layout is expected to hold a FrameLayout with id fl_banner_ad.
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
                // Both native views come either from INativeAdFindIdView or from the ids
                // native_ad_view and native_selfrender_view in the binding root.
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
        // The helper exists only when the subclass implements IRewardedVideoAdView, so otherwise
        // this call does nothing; initInsert behaves the same way with IInsertAdView.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this instanceof IEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (mBinding != null) {
            mBinding = null;
        }
        // Each helper gets its onDestroy call and then its field is nulled, so a repeated teardown
        // finds nothing left to release.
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
    }

    /**
     * 代替原来的三个方法，可以随意决定顺序
     */
    protected abstract void init();
}
