// Stand-in for ShareSDK OnekeyShare's ShareContentCustomizeCallback (not served): may change the parameters for the chosen platform.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams params);
}
