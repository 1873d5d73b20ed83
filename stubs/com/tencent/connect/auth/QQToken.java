package com.tencent.connect.auth;

/** Stand-in for the QQ open SDK's token holder. */
public class QQToken {
    public String accessToken;
    public String openId;
}
