// Stand-in for the Baidu Mobads SDK's SplashInteractionListener (not served): events of a splash ad.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String message);

    void onADLoaded();

    void onAdClick();

    void onAdExposed();

    void onAdSkip();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();
}
