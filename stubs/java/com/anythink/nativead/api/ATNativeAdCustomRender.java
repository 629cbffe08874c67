// Stand-in for the ad SDK's custom-render hook: this stand-in draws only plain views, so it declares nothing (stubs/, not the real SDK)
package com.anythink.nativead.api;

public interface ATNativeAdCustomRender {
}
