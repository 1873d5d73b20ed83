// Stand-in for a ShareSDK platform name (not on Maven Central).
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {
    public static final String NAME = "TencentWeibo";
}
