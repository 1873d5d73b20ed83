// Stand-in for the Tencent XG push SDK (not on Maven Central): the result callback of XGPushManager.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
