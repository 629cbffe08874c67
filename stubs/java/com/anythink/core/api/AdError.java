// Stand-in for the ad SDK's AdError: why a load failed (stubs/, not the real SDK)
package com.anythink.core.api;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getFullErrorInfo() {
        return "AdError: " + message;
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
