/*
 * Wraps five integer mode values (haveSimMode, developerMode, developerUsbMode, vpnMode,
 * agreementTimeoutMode) in a Data holder reached through getData(); the outer class adds nothing
 * else to PublicData.
 */
package com.talvalix.mytaxirealtimemeterdisplay.bean;

import com.calbevik.common.model.PublicData;

public class DeviceInfo extends PublicData {
    /**
     * Null until setData runs, so callers must check it before reading any mode.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inner non-static class: constructing one needs an enclosing DeviceInfo instance.
     */
    public class Data {
        /**
         * Each mode starts at 0 explicitly, the same value an int field would get anyway.
         */
        int haveSimMode = 0;
        int developerMode = 0;
        int developerUsbMode = 0;
        int vpnMode = 0;
        int agreementTimeoutMode = 0;

        public int getHaveSimMode() {
            return haveSimMode;
        }

        public void setHaveSimMode(int haveSimMode) {
            this.haveSimMode = haveSimMode;
        }

        public int getDeveloperMode() {
            return developerMode;
        }

        public void setDeveloperMode(int developerMode) {
            this.developerMode = developerMode;
        }

        public int getDeveloperUsbMode() {
            return developerUsbMode;
        }

        public void setDeveloperUsbMode(int developerUsbMode) {
            this.developerUsbMode = developerUsbMode;
        }

        public int getVpnMode() {
            return vpnMode;
        }

        public void setVpnMode(int vpnMode) {
            this.vpnMode = vpnMode;
        }

        public int getAgreementTimeoutMode() {
            return agreementTimeoutMode;
        }

        public void setAgreementTimeoutMode(int agreementTimeoutMode) {
            this.agreementTimeoutMode = agreementTimeoutMode;
        }
    }

}
