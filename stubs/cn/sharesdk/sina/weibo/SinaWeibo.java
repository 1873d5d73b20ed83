// Stand-in for a ShareSDK platform name (not on Maven Central).
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
