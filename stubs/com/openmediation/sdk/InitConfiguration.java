// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk;

public class InitConfiguration {

    final String appKey;

    private InitConfiguration(String appKey) {
        this.appKey = appKey;
    }

    public static class Builder {

        private String appKey;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        // The stand-in has no log and preloads nothing: an ad is available as soon as the SDK is ready.
        public Builder logEnable(boolean enable) {
            return this;
        }

        public Builder preloadAdTypes(OmAds.AD_TYPE... types) {
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(appKey);
        }
    }
}
