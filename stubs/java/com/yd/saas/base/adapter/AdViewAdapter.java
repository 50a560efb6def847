// Stand-in for the yd-saas SDK's common adapter base (not served): the source, host activity and bid timer an adapter works with; results are only logged, as no ad manager sits above.
package com.yd.saas.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yd.saas.base.widget.ErrorInfo;
import com.yd.saas.config.exception.YdError;

import java.lang.ref.WeakReference;

public abstract class AdViewAdapter {
    public AdSource adSource;
    public String key, uuid;
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    protected boolean isSdkBidAd;
    // Message 0 after the bid timeout ends the wait.
    protected final Handler sdkBidTimeHandler = new Handler(Looper.getMainLooper(), msg -> {
        requestTimeout();
        return true;
    });

    public abstract void handle();

    protected abstract void disposeError(YdError error);

    public abstract void resume();

    public abstract void biddingResult(boolean isWinner, int price, int secondPrice, int advId);

    protected boolean isConfigDataReady() {
        return adSource != null && activityRef.get() != null;
    }

    protected Activity getActivity() {
        return activityRef.get();
    }

    protected Context getContext() {
        return activityRef.get();
    }

    protected void onFailed(ErrorInfo info) {
        Log.d("YdAd", key + " failed: " + info);
    }

    protected void onYdAdSuccess() {
        Log.d("YdAd", key + " loaded");
    }

    protected void onYdAdClick(String url) {
        Log.d("YdAd", key + " clicked " + url);
    }

    public void requestTimeout() {
        isSdkBidAd = false;
    }

    public void destroy() {
        sdkBidTimeHandler.removeCallbacksAndMessages(null);
    }
}
