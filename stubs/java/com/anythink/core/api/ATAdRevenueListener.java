// Stand-in for the ad SDK's revenue listener: told the shown ad's info on every show (stubs/, not the real SDK)
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenue(ATAdInfo adInfo);
}
