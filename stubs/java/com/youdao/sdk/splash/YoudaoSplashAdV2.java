// Stand-in for the Youdao ad SDK's YoudaoSplashAdV2 (not served): a loaded splash ad with its source and load path.
package com.youdao.sdk.splash;

import com.youdao.sdk.nativeads.NativeResponse;

public class YoudaoSplashAdV2 {
    private final NativeResponse ad;
    private final int from;
    private int loadPath;

    public YoudaoSplashAdV2(NativeResponse ad) {
        this(ad, 1);
    }

    public YoudaoSplashAdV2(NativeResponse ad, int from) {
        this.ad = ad;
        this.from = from;
    }

    // Only cached ads can be first shots, and nothing is cached.
    public boolean isFirstShot() {
        return false;
    }

    public void setLoadPath(int loadPath) {
        this.loadPath = loadPath;
    }

    public NativeResponse getAd() {
        return ad;
    }

    public int getFrom() {
        return from;
    }
}
