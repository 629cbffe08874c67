// Stand-in for the ad SDK's ATShowConfig: the scenario and custom text of one show (stubs/, not the real SDK)
package com.anythink.core.api;

public class ATShowConfig {
    private final String scenarioId;
    private final String customExt;

    private ATShowConfig(Builder builder) {
        scenarioId = builder.scenarioId;
        customExt = builder.customExt;
    }

    public static class Builder {
        private String scenarioId;
        private String customExt;

        public Builder scenarioId(String scenarioId) {
            this.scenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String customExt) {
            this.customExt = customExt;
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig(this);
        }
    }
}
