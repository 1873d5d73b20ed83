// Stand-in for a ShareSDK platform name (not on Maven Central).
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
