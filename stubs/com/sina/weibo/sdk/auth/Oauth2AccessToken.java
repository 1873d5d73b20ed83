package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/** Stand-in for the Weibo SDK's access token, read from the sign-in result. */
public class Oauth2AccessToken {
    private String uid;
    private String token;

    private Oauth2AccessToken() {
    }

    /**
     * Ignores expiresIn, unlike the SDK, which stores an expiry that isSessionValid checks.
     */
    public Oauth2AccessToken(String accessToken, String expiresIn) {
        this.token = accessToken;
    }

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        accessToken.uid = values.getString("uid");
        accessToken.token = values.getString("access_token");
        return accessToken;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token);
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
