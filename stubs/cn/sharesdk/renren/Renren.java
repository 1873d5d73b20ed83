// Stand-in for a ShareSDK platform name (not on Maven Central).
package cn.sharesdk.renren;

public class Renren {
    public static final String NAME = "Renren";
}
