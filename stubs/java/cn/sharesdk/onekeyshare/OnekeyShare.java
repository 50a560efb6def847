// Stand-in for ShareSDK's OnekeyShare (not served): with no platform chooser, show() shares at once to the set platform, else to the first one not hidden, through Platform.share (which reports completion).
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
    private final Platform.ShareParams params = new Platform.ShareParams();
    private final Set<String> hidden = new HashSet<>();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) { params.setTitle(title); }

    public void setTitleUrl(String url) { params.setTitleUrl(url); }

    public void setText(String text) { params.setText(text); }

    public void setImageUrl(String url) { params.setImageUrl(url); }

    public void setImagePath(String path) { params.put("imagePath", path); }

    public void setUrl(String url) { params.setUrl(url); }

    public void setComment(String comment) { params.put("comment", comment); }

    public void setSite(String site) { params.setSite(site); }

    public void setSiteUrl(String url) { params.setSiteUrl(url); }

    public void setLatitude(float latitude) { params.put("latitude", latitude); }

    public void setLongitude(float longitude) { params.put("longitude", longitude); }

    // There is no editing page or sign-in page to skip.
    public void setSilent(boolean silent) { }

    /**
     * Records nothing here, whereas ShareSDK's OnekeyShare keeps this choice so authorization
     * skips single sign-on.
     */
    public void disableSSOWhenAuthorize() { }

    public void addHiddenPlatform(String name) { hidden.add(name); }

    public void setPlatform(String name) { platform = name; }

    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) { customizeCallback = callback; }

    /**
     * The context is ignored; ShareSDK's OnekeyShare uses it to open its platform chooser.
     */
    public void show(Context context) {
        String name = platform;
        for (int i = 0; name == null && i < PLATFORMS.length; i++) if (!hidden.contains(PLATFORMS[i])) name = PLATFORMS[i];
        if (name == null) return;
        Platform p = ShareSDK.getPlatform(name);
        if (customizeCallback != null) customizeCallback.onShare(p, params);
        p.setPlatformActionListener(callback);
        p.share(params);
    }
}
