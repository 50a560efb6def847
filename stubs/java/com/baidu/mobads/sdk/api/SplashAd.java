// Stand-in for the Baidu Mobads SDK's SplashAd (not served): a load never fills; onAdFailed is posted to the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }

    public void loadBiddingAd(String token) {
        load();
    }

    // Nothing loaded, so nothing to show or price.
    public void show(ViewGroup container) { }

    public void destroy() { }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> extra, BiddingListener listener) {
        listener.onBiddingResult(false, "no ad", new HashMap<>());
    }

    public void biddingFail(LinkedHashMap<String, Object> extra, BiddingListener listener) {
        listener.onBiddingResult(false, "no ad", new HashMap<>());
    }
}
