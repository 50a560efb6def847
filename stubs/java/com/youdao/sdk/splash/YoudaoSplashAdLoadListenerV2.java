// Stand-in for the Youdao ad SDK's YoudaoSplashAdLoadListenerV2 (not served): the outcome of a splash load.
package com.youdao.sdk.splash;

public interface YoudaoSplashAdLoadListenerV2 {
    void onAdLoaded(YoudaoSplashAdV2 ad);

    void onAdLoadFailed(int code, String message);
}
