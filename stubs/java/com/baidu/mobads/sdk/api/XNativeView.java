// Stand-in for the Baidu Mobads SDK's XNativeView (not served): the view for a feed video ad; no feed ad ever loads, so it stays empty.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse response) { }

    public void setVideoMute(boolean mute) { }

    public void render() { }
}
