package com.tencent.tauth;

/** Stand-in for the QQ open SDK's callback interface (the SDK is not served; sign-in is not rebuilt). */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
