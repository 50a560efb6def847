// Stand-in for the Youdao ad SDK's YouDaoLog (not served): android.util.Log under the tag "YouDaoSDK".
package com.youdao.sdk.common.logging;

import android.util.Log;

public final class YouDaoLog {
    private static final String TAG = "YouDaoSDK";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message, Throwable t) {
        Log.d(TAG, message, t);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
