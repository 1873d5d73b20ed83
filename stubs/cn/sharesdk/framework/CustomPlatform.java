// Stand-in for ShareSDK's custom platform type (not on Maven Central); ShareSDK.getPlatform never makes one.
package cn.sharesdk.framework;

public abstract class CustomPlatform extends Platform {
    CustomPlatform(android.content.Context context, String name) {
        super(context, name);
    }
}
