/*
 * Inspects device state through system services and Settings.Global, and reports results through
 * LogUtil.info and ToastUtil.showShortToast. Only the VPN check returns a value. The
 * developer-options, USB-debugging and SIM checks return nothing and just log and toast the raw
 * value. Each method reads the context given at construction and keeps no other state, so they can
 * be called in any order.
 */
package com.talvalix.mytaxirealtimemeterdisplay.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.calbevik.common.util.ToastUtil;

public class DeviceInfo {

    Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }


    /**
     * vpn网络判断
     */
    public boolean isVpnActive() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network[] networks = cm.getAllNetworks();
            // Returns true at the first network with VPN transport, so that case skips both the
            // log and the toast below, and only the no-VPN outcome is reported.
            for (Network network : networks) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
        }
        LogUtil.info("isVpnActive = false");
        ToastUtil.showShortToast("isVpnActive = false");
        return false;
    }


    /**
     * 判断系统的开发者模式是否开启
     */
    public void isDeveloperMode() {
        // The default 0 is returned when the setting is missing, so an absent entry is reported as
        // 0.
        int adbStatus = Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        LogUtil.info("adbStatus = " + adbStatus);
        ToastUtil.showShortToast("adbStatus = " + adbStatus);
    }

    //USB调试是否开启
    public void isDeveloperModeUsb() {
        int adbStatus = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        LogUtil.info("adbStatus = " + adbStatus);
        ToastUtil.showShortToast("adbStatus = " + adbStatus);
    }

    /**
     * @describe 正常：SIM_STATE_READY = 5； 异常：SIM_STATE_UNKNOWN = 0
     */
    public void isHaveSIM() {   //判断是否插入了sim卡
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  // 取得相关系统服务
        int simState = mTelephonyManager.getSimState();   //获得SIM卡状态
        LogUtil.info("simState = " + simState);
        ToastUtil.showShortToast("simState = " + simState);
    }


}
