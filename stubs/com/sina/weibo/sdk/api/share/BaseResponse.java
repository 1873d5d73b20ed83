// Stand-in for the Weibo SDK share response type (not on Maven Central); nothing reads it.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
}
