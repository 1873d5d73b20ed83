// Stand-in for a ShareSDK platform name (not on Maven Central).
package cn.sharesdk.system.text;

public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
