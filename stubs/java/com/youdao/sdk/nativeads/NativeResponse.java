// Stand-in for the Youdao ad SDK's NativeResponse (not served): a loaded ad; none is ever made, since requests never fill.
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.view.View;

public interface NativeResponse {
    void setNativeEventListener(YouDaoNative.YouDaoNativeEventListener listener);

    String getMainImageUrl();

    void recordImpression(View view);

    void handleClick(View view);

    String getClickDestinationUrl();

    String getTitle();

    String getCreativeId();

    String getAdUnitId();

    String getYouDaoBid();

    Context getContext();

    void destroy();

    boolean isBrand();

    String getStringExtra(String key, String defaultValue);
}
