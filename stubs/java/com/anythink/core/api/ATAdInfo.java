// Stand-in for the ad SDK's ATAdInfo: what a filled placement reports, with fixed stand-in numbers (stubs/, not the real SDK)
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** Fixed stand-in value; nothing is ever earned. */
    public double getEcpm() {
        return 1.0;
    }

    /** The ecpm above for a single impression. */
    public Double getPublisherRevenue() {
        return 0.001;
    }

    public Map<String, Object> getExtInfoMap() {
        return new HashMap<>();
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + getEcpm()
                + ", publisherRevenue=" + getPublisherRevenue() + "}";
    }
}
