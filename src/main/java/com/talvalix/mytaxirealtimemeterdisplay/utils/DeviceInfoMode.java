/*
 * Answers four device-state questions as booleans (VPN present, developer options on, USB
 * debugging on, and the SIM state check) and logs each answer through LogUtil.info without showing
 * anything to the user. Each method queries the system afresh from the context given at
 * construction and keeps no state, so calls are independent and repeatable.
 */
package com.talvalix.mytaxirealtimemeterdisplay.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfoMode {

    Context context;

    public DeviceInfoMode(Context context) {
        this.context = context;
    }


    /**
     * vpn网络判断
     */
    public boolean isVpnMode() {
        boolean vpnBoolean = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network[] networks = cm.getAllNetworks();
            // Stops at the first network with VPN transport, and networks whose capabilities are
            // null are skipped. With no ConnectivityManager the result stays false.
            for (Network network : networks) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    vpnBoolean = true;
                    break;
                }
            }
        }
        LogUtil.info("vpnBoolean = " + vpnBoolean);
        return vpnBoolean;
    }


    /**
     * 判断系统的开发者模式是否开启
     */
    public boolean isDeveloperMode() {
        boolean developerBoolean = false;
        // Only the exact value 1 counts as enabled, while 0, a missing setting (defaulted to 0) or
        // any other value gives false.
        int adbStatus = Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        if (adbStatus == 1) {
            developerBoolean = true;
        }
        LogUtil.info("developerBoolean = " + developerBoolean);
        return developerBoolean;
    }

    //USB调试是否开启
    public boolean isDeveloperUsbMode() {
        boolean developerUsbBoolean = false;
        // Same rule as the developer check: true only when ADB_ENABLED reads exactly 1.
        int adbStatus = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        if (adbStatus == 1) {
            developerUsbBoolean = true;
        }
        LogUtil.info("developerUsbBoolean = " + developerUsbBoolean);
        return developerUsbBoolean;
    }

    /**
     * @describe 正常：SIM_STATE_ABSENT = 1； 异常：SIM_STATE_UNKNOWN = 0
     */
    public boolean isHaveSIM() {   //判断是否插入了sim卡
        boolean simStateBoolean = false;
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  // 取得相关系统服务
        int simState = mTelephonyManager.getSimState();   //获得SIM卡状态
        // True only for SIM_STATE_ABSENT; every other state gives false.
        if (simState == TelephonyManager.SIM_STATE_ABSENT){
            simStateBoolean = true;
        }
        LogUtil.info("simStateBoolean = " + simStateBoolean);
        return simStateBoolean;
    }


}
