// Stand-in for the Youdao ad SDK's SplashAdReporter (not served): reports nothing; only logs the event.
package com.youdao.sdk.other;

import com.youdao.sdk.common.logging.YouDaoLog;

public final class SplashAdReporter {
    public static void report(String placementId, int event, String subEvent) {
        YouDaoLog.d("splash event " + event + " " + subEvent + " for " + placementId);
    }
}
