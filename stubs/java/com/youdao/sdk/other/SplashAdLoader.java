// Stand-in for the Youdao ad SDK's SplashAdLoader (not served): something that loads a splash ad.
package com.youdao.sdk.other;

public interface SplashAdLoader {
    void loadAd();

    void destroy();
}
