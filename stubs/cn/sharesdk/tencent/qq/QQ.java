// Stand-in for a ShareSDK platform name (not on Maven Central).
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
