// Stand-in for the Youdao ad SDK's RequestParameters (not served): nothing is sent to an ad server, so the keywords are not kept.
package com.youdao.sdk.nativeads;

public class RequestParameters {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder keywords(String keywords) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
