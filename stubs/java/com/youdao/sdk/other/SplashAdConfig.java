// Stand-in for the Youdao ad SDK's SplashAdConfig (not served): no server config arrives, so the real-ad wait is fixed.
package com.youdao.sdk.other;

public final class SplashAdConfig {
    public static long getRealAdTimeout() {
        return 3000;
    }
}
