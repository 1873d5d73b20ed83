// Stand-in for a ShareSDK platform name (not on Maven Central).
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
