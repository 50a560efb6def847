// Stand-in for the Baidu Mobads SDK's ExpressInterstitialAd (not served): a load never fills; onNoAd is posted to the main thread.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ExpressInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (listener != null) listener.onNoAd(1, "no ad");
        });
    }

    public void loadBiddingAd(String token) {
        load();
    }

    // Nothing loaded, so nothing to show or price.
    public void show() { }

    public void show(Activity activity) { }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> extra, BiddingListener listener) {
        listener.onBiddingResult(false, "no ad", new HashMap<>());
    }

    public void biddingFail(LinkedHashMap<String, Object> extra, BiddingListener listener) {
        listener.onBiddingResult(false, "no ad", new HashMap<>());
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
