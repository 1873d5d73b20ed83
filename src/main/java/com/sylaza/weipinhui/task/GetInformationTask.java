/*
 * Loads one news item by its id and passes it on only when the server answers with code 200.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.added.CommonRequestCode;
import com.sylaza.weipinhui.added.WeiPinSOAPCommon;

/**
 * @name GetInformationTask 获取一条资讯（参数：资讯 id；data.title、data.Images[].offersImages）
 */
public class GetInformationTask extends PublicAsyncTask {

    public GetInformationTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String doInBackground(String... params) {
        return request("GetInformation", params, "id");
    }

    protected void onPostExecute(String result) {
        // 120 成功，121 失败
        boolean ok = result != null && WeiPinSOAPCommon.getCodeByResult(result) == CommonRequestCode.CODE_200;
        // On failure, obj is null even when a reply arrived, so the handler cannot show the
        // server's message. The earlier null check keeps a missing reply from reaching
        // getCodeByResult.
        sendMessage(ok ? 120 : 121, ok ? result : null, 0, 0);
    }
}
