// Stand-in for the Baidu Mobads SDK's FullScreenVideoAd (not served): a load never fills; onAdFailed is posted to the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class FullScreenVideoAd {
    private final FullScreenVideoAdListener listener;

    /**
     * Context, placement id and the surface-view choice are ignored; only the listener is kept,
     * whereas the real ad uses them to request and render.
     */
    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }

    public void loadBiddingAd(String token) {
        load();
    }

    // Nothing loaded, so nothing to show or price.
    public void show() { }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> extra, BiddingListener listener) {
        listener.onBiddingResult(false, "no ad", new HashMap<>());
    }

    public void biddingFail(LinkedHashMap<String, Object> extra, BiddingListener listener) {
        listener.onBiddingResult(false, "no ad", new HashMap<>());
    }

    public interface FullScreenVideoAdListener {
        void playCompletion();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void onAdShow();

        void onAdClose(float playScale);

        void onAdClick();

        void onAdFailed(String message);

        void onAdLoaded();

        void onAdSkip(float playScale);
    }
}
