// Stand-in for a ShareSDK platform name (not on Maven Central).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
