// Stand-in for the Baidu Mobads SDK's RequestParameters (not served): nothing is sent to an ad server, so the options are not kept.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) { return this; }

        public Builder addExtra(String key, String value) { return this; }

        public RequestParameters build() { return new RequestParameters(); }
    }
}
