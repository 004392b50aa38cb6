// Stand-in for the Fluent AdFlow ad SDK (not served here): one api key's settings.
package com.fluent.adflowsdk.adflow.ads;

public final class AdFlowConfig {
    public final String apiKey;
    public final String referrer;
    public final String location;

    private AdFlowConfig(Builder builder) {
        apiKey = builder.apiKey;
        referrer = builder.referrer;
        location = builder.location;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String apiKey = "";
        private String referrer;
        private String location;

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder referrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public AdFlowConfig build() {
            return new AdFlowConfig(this);
        }
    }
}
