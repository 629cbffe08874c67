// Stand-in for the ad SDK's native dislike listener: told when the registered close view is clicked (stubs/, not the real SDK)
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}
