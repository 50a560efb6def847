// Stand-in for the Baidu Mobads SDK's NativeResponse (not served): a loaded feed ad; none is ever made, since feed loads never fill.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {
    String getImageUrl();

    String getIconUrl();

    String getTitle();

    String getDesc();

    String getActButtonString();

    String getVideoUrl();

    int getDuration();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClick();

        void onADExposed();

        void onADExposureFailed(int code);

        void onADStatusChanged();

        void onAdUnionClick();
    }
}
