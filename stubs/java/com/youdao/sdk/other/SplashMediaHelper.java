// Stand-in for the Youdao ad SDK's SplashMediaHelper (not served): splash media is never fetched or cached.
package com.youdao.sdk.other;

import com.youdao.sdk.nativeads.NativeResponse;

public final class SplashMediaHelper {
    public static boolean hasMedia(NativeResponse response) {
        return false;
    }

    public static boolean isMediaCached(NativeResponse response) {
        return false;
    }

    public static void cacheMedia(NativeResponse response) {
    }
}
