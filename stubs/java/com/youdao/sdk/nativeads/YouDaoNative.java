// Stand-in for the Youdao ad SDK's YouDaoNative (not served): an ad request never fills; the failure is posted to the main thread.
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class YouDaoNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private YouDaoNativeNetworkListener listener;

    public YouDaoNative(Context context, String adUnitId, YouDaoNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeRequest(RequestParameters parameters) {
        handler.post(() -> {
            if (listener != null) listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        });
    }

    // No callback comes after this.
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public interface YouDaoNativeNetworkListener {
        void onNativeLoad(NativeResponse response);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public interface YouDaoNativeEventListener {
        void onNativeImpression(View view, NativeResponse response);

        void onNativeClick(View view, NativeResponse response);
    }
}
