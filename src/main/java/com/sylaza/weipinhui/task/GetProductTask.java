/*
 * Fetches one product in the background and reports to the caller's Handler: success only when a
 * response exists and its code equals CODE_200, otherwise a failure message.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.added.CommonRequestCode;
import com.sylaza.weipinhui.added.WeiPinSOAPCommon;

/**
 * @name GetProductTask 获取一件商品（参数：商品 id；data.url、data.flage、data.storeid 及商品字段）
 */
public class GetProductTask extends PublicAsyncTask {

    public GetProductTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return request("GetProduct", params, "productId");
    }

    protected void onPostExecute(String result) {
        // 122 成功，123 失败
        boolean ok = result != null && WeiPinSOAPCommon.getCodeByResult(result) == CommonRequestCode.CODE_200;
        sendMessage(ok ? 122 : 123, ok ? result : null, 0, 0);
    }
}
