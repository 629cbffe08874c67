// Stand-in for the ad SDK's ATNativePrepareExInfo: nothing beyond ATNativePrepareInfo is used (stubs/, not the real SDK)
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
