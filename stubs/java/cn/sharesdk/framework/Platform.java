// Stand-in for ShareSDK's Platform (not served): no share client exists here, so a share is logged and reported complete to the platform's listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    private static final int ACTION_SHARE = 9;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    // Single sign-on needs the platform's app; there is none, so the setting changes nothing.
    public void SSOSetting(boolean disabled) {
    }

    public void share(ShareParams params) {
        Log.i("ShareSDK", name + " share " + params);
        PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_SHARE, new HashMap<>()));
    }

    // What to share, by field name.
    public static class ShareParams extends HashMap<String, Object> {
        public void setShareType(int type) { put("shareType", type); }

        public void setTitle(String title) { put("title", title); }

        public void setTitleUrl(String url) { put("titleUrl", url); }

        public void setText(String text) { put("text", text); }

        public void setImageUrl(String url) { put("imageUrl", url); }

        public void setUrl(String url) { put("url", url); }

        public void setSite(String site) { put("site", site); }

        public void setSiteUrl(String url) { put("siteUrl", url); }

        public void setWxUserName(String userName) { put("wxUserName", userName); }

        public void setWxMiniProgramType(int type) { put("wxMiniProgramType", type); }

        public void setWxPath(String path) { put("wxPath", path); }
    }
}
