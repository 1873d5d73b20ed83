/*
 * Asks UpdateVersion whether a build newer than the given version code exists and tells the
 * handler one of three outcomes. It posts Apk.UPDATE_DIALOG with the data object as JSON text, or
 * NO_NEW_VERSION, or an empty message 0 when no reply came or it could not be read.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Apk;
import com.sylaza.weipinhui.util.HttpUtil;

import org.json.JSONObject;

import java.util.HashMap;

public class UpdateVersionAsyncTask extends AsyncTask {
    /**
     * 已是最新版本；有新版本时发 Apk.UPDATE_DIALOG，obj 为版本信息的 JSON 文本；网络失败发 0。
     */
    public static final int NO_NEW_VERSION = 3002;

    Context context;
    Handler handler;
    int vercode;

    static {
        fixHelper.fixfunc(new int[]{4873, 4874, 4875, 4876, 4877});
    }

    public UpdateVersionAsyncTask(Context context, Handler handler, int vercode) {
        super();
        this.context = context;
        this.handler = handler;
        this.vercode = vercode;
    }

    protected String doInBackground(Void... params) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("vercode", vercode);
        return HttpUtil.getHttpObject("UpdateVersion", map, context);
    }

    protected void onPostExecute(String result) {
        // Without a handler the reply is discarded.
        if (handler == null) {
            return;
        }
        if (result == null) {
            handler.sendEmptyMessage(0);
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            // 服务器上的版本号比本机新才提示更新
            if (json.optInt("code") == 200 && data != null && data.optInt("versionCode") > vercode) {
                handler.sendMessage(handler.obtainMessage(Apk.UPDATE_DIALOG, data.toString()));
            } else {
                handler.sendEmptyMessage(NO_NEW_VERSION);
            }
        } catch (Exception e) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params are ignored; the Void overload reads only the vercode field.
        return doInBackground((Void[]) null);
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute((String) result);
    }
}
