// Stand-in for the ad SDK's ATAdStatusInfo: whether a placement holds a filled ad (stubs/, not the real SDK)
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean ready;

    public ATAdStatusInfo(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
