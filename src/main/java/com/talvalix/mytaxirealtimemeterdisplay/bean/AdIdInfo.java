/*
 * Models a response whose data member carries one integer per ad placement: an adOpen value plus
 * splash, interstitial, banner, native and rewarded-video entries. AdIdInfo extends PublicData and
 * adds only the data holder. Callers read values through getData() and then the matching getter on
 * Data. Each getter and setter pairs with one field and does nothing else, so until setData has
 * been called getData returns null.
 */
package com.talvalix.mytaxirealtimemeterdisplay.bean;

import com.calbevik.common.model.PublicData;

public class AdIdInfo extends PublicData {
    /**
     * Null until setData is called; getData hands back this same reference, so changes made
     * through it are seen by every holder.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is an inner class, not static, so creating one needs an enclosing AdIdInfo instance, as
     * in info.new Data().
     */
    public class Data {
        /**
         * All fields are package-private ints with no initializer, so any value never set reads as
         * 0.
         */
        int adOpen;
        /**
         * Field, getter and setter names match exactly, for example splash_frist1_Ad with
         * getSplash_frist1_Ad and setSplash_frist1_Ad; keep all three in step when renaming.
         */
        int splash_frist1_Ad;
        int splash_frist2_Ad;
        int interstitial_tab1_Ad;
        int interstitial_tab2_Ad;
        int interstitial_tab3_Ad;
        int interstitial_tab4_Ad;
        int interstitial_tab5_Ad;
        int banner_wode_Ad;
        int navite_home_Ad;
        int navite_second_Ad;
        int navite_tool_Ad;
        int rewardVideo_info_Ad;

        public int getAdOpen() {
            return adOpen;
        }

        public void setAdOpen(int adOpen) {
            this.adOpen = adOpen;
        }

        public int getSplash_frist1_Ad() {
            return splash_frist1_Ad;
        }

        public void setSplash_frist1_Ad(int splash_frist1_Ad) {
            this.splash_frist1_Ad = splash_frist1_Ad;
        }

        public int getSplash_frist2_Ad() {
            return splash_frist2_Ad;
        }

        public void setSplash_frist2_Ad(int splash_frist2_Ad) {
            this.splash_frist2_Ad = splash_frist2_Ad;
        }

        public int getInterstitial_tab1_Ad() {
            return interstitial_tab1_Ad;
        }

        public void setInterstitial_tab1_Ad(int interstitial_tab1_Ad) {
            this.interstitial_tab1_Ad = interstitial_tab1_Ad;
        }

        public int getInterstitial_tab2_Ad() {
            return interstitial_tab2_Ad;
        }

        public void setInterstitial_tab2_Ad(int interstitial_tab2_Ad) {
            this.interstitial_tab2_Ad = interstitial_tab2_Ad;
        }

        public int getInterstitial_tab3_Ad() {
            return interstitial_tab3_Ad;
        }

        public void setInterstitial_tab3_Ad(int interstitial_tab3_Ad) {
            this.interstitial_tab3_Ad = interstitial_tab3_Ad;
        }

        public int getInterstitial_tab4_Ad() {
            return interstitial_tab4_Ad;
        }

        public void setInterstitial_tab4_Ad(int interstitial_tab4_Ad) {
            this.interstitial_tab4_Ad = interstitial_tab4_Ad;
        }

        public int getInterstitial_tab5_Ad() {
            return interstitial_tab5_Ad;
        }

        public void setInterstitial_tab5_Ad(int interstitial_tab5_Ad) {
            this.interstitial_tab5_Ad = interstitial_tab5_Ad;
        }

        public int getBanner_wode_Ad() {
            return banner_wode_Ad;
        }

        public void setBanner_wode_Ad(int banner_wode_Ad) {
            this.banner_wode_Ad = banner_wode_Ad;
        }

        public int getNavite_home_Ad() {
            return navite_home_Ad;
        }

        public void setNavite_home_Ad(int navite_home_Ad) {
            this.navite_home_Ad = navite_home_Ad;
        }

        public int getNavite_second_Ad() {
            return navite_second_Ad;
        }

        public void setNavite_second_Ad(int navite_second_Ad) {
            this.navite_second_Ad = navite_second_Ad;
        }

        public int getNavite_tool_Ad() {
            return navite_tool_Ad;
        }

        public void setNavite_tool_Ad(int navite_tool_Ad) {
            this.navite_tool_Ad = navite_tool_Ad;
        }

        public int getRewardVideo_info_Ad() {
            return rewardVideo_info_Ad;
        }

        public void setRewardVideo_info_Ad(int rewardVideo_info_Ad) {
            this.rewardVideo_info_Ad = rewardVideo_info_Ad;
        }
    }
    
}
