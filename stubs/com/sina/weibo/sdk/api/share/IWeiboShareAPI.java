// Stand-in for the Weibo SDK share API type (not on Maven Central); nothing here calls it.
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
}
