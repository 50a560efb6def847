// Stand-in for the Baidu Mobads SDK's BDAdConfig (not served): the SDK is absent, so init reports failure on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BDAdConfig {
    private final BDAdInitListener listener;

    private BDAdConfig(BDAdInitListener listener) {
        this.listener = listener;
    }

    public void init() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::fail);
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static class Builder {
        private BDAdInitListener listener;

        /**
         * Debug, app id and dialog settings are dropped; the real builder passes them to the SDK.
         */
        public Builder setDebug(boolean debug) { return this; }

        public Builder setAppsid(String appsid) { return this; }

        public Builder setDialogParams(BDDialogParams params) { return this; }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(listener);
        }
    }
}
