// Stand-in for the ad SDK's ATSplashAdExtraInfo: passed on dismiss, carries nothing here (stubs/, not the real SDK)
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
