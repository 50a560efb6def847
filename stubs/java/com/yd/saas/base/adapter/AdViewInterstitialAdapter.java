// Stand-in for the yd-saas SDK's AdViewInterstitialAdapter (not served): base of an interstitial adapter.
package com.yd.saas.base.adapter;

import android.app.Activity;

import com.yd.saas.config.exception.YdError;

public abstract class AdViewInterstitialAdapter extends AdViewAdapter {
    public Listener listener;
    protected boolean isIntersReady;

    public void showInterstitialAd() {
    }

    public abstract void showInterstitialAd(Activity activity);

    public abstract void close();

    public interface Listener {
        void onAdDisplay();

        void onAdClosed();

        void onAdFailed(YdError error);
    }
}
