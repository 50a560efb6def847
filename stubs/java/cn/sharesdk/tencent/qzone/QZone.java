// Stand-in for ShareSDK's QZone platform (not served): its name.
package cn.sharesdk.tencent.qzone;

public final class QZone {
    public static final String NAME = "QZone";
}
