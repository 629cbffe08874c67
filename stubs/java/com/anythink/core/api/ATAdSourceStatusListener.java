// Stand-in for the ad SDK's ad source status listener: told when a load fills (stubs/, not the real SDK)
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceLoaded(ATAdInfo adInfo);
}
