// Stand-in for ShareSDK's ShareSDK (not served): hands out a platform by name.
package cn.sharesdk.framework;

public final class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
