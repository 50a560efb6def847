// Stand-in for ShareSDK's WXAppExtendObject (not served): an app-extend payload.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
