// Stand-in for the yd-saas SDK's CustomNativeSpreadAdapter (not served): base of a splash built from a native (feed) ad; feed loads never fill, so there is never anything to render.
package com.yd.saas.base.custom.spread;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.yd.saas.base.adapter.AdSource;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class CustomNativeSpreadAdapter {
    public AdSource adSource;
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    public ImpressionListener mImpressionListener;
    public LoadListener mLoadListener;
    protected boolean isNativeRender;
    protected View nativeRenderAdView;

    public abstract void show(ViewGroup container);

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    protected Activity getActivity() {
        return activityRef.get();
    }

    protected Context getContext() {
        return activityRef.get();
    }

    protected void loadNativeRenderImg(String imageUrl, String iconUrl, String title, String desc, String actionText, Bitmap logo, boolean isVideo) {
    }

    protected void setVideoView(View videoView) {
    }

    protected void startCountdown() {
    }

    public void destroy() {
        nativeRenderAdView = null;
    }

    public interface ImpressionListener {
        void onSplashAdClicked();

        void onSplashAdShow();

        void onSplashAdDismiss();
    }

    public interface LoadListener {
        void onAdLoadError(String code, String message);
    }
}
