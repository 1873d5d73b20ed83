/*
 * Holds the context and handler for handler-reporting tasks and bridges AsyncTask's raw Object
 * callbacks to String overloads that subclasses override. A subclass sets mContext and mHandler
 * and overrides doInBackground(String...) and onPostExecute(String). AsyncTask calls the Object
 * versions on the worker and main threads, and they forward to the String versions. The helpers
 * build request maps from parallel arrays, post messages and read JSON replies.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.util.HttpUtil;
import com.sylaza.weipinhui.util.ToastUtil;

import org.json.JSONObject;

import java.util.HashMap;

public class PublicAsyncTask extends AsyncTask {
    public Context mContext;
    public Handler mHandler;

    static {
        fixHelper.fixfunc(new int[]{3535, 3536, 3537, 3538});
    }

    public PublicAsyncTask() {
    }

    public PublicAsyncTask(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    protected String doInBackground(String... params) {
        return null;
    }

    public void sendMessage(int msgType, Object msgObject, int msgArg1, int msgArg2) {
        // With no handler the message is dropped silently rather than throwing.
        if (mHandler == null) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(msgType, msgArg1, msgArg2, msgObject));
    }

    /** 请求接口 method，参数为 keys[i] = values[i]；返回应答文本（网络失败为 null） */
    protected String request(String method, String[] values, String... keys) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // keys drives the loop, so values needs at least keys.length entries or
        // ArrayIndexOutOfBoundsException is thrown; extra values are ignored. Example: values
        // {"a","b"} with keys mobile, password gives {mobile=a, password=b}.
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return HttpUtil.getHttpObject(method, map, mContext);
    }

    /** code 为 200 发 success（obj 为应答的 JSONObject），否则发 fail（obj 为服务器的提示）；网络失败发 0 */
    protected void sendReply(String result, int success, int fail) {
        if (result == null) {
            sendMessage(0, null, 0, 0);
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt("code") == 200) {
                sendMessage(success, json, 0, 0);
            } else {
                sendMessage(fail, json.optString("message"), 0, 0);
            }
        } catch (Exception e) {
            // Text that isn't JSON goes to fail with the raw text as the object.
            sendMessage(fail, result, 0, 0);
        }
    }

    /** 应答的 JSONObject；网络失败时只带提示消息（没有成功状态） */
    protected static JSONObject replyBody(String result) {
        JSONObject body;
        try {
            body = new JSONObject(result);
        } catch (Exception e) {
            // Any parse failure yields an object with only the no-network message and no state
            // field, so a caller checking state sees failure.
            body = new JSONObject();
            try {
                body.put(ZddXHttpApi.RETURN_VALUE_MESSAGE, ToastUtil.getString(R.string.err_no_net_toast));
            } catch (Exception ignored) {
            }
        }
        return body;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Null params gives an empty array; null elements stay null rather than becoming "null".
        String[] strings = new String[params == null ? 0 : params.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = params[i] == null ? null : params[i].toString();
        }
        return doInBackground(strings);
    }

    protected void onPostExecute(String result) {
    }

    @Override
    protected void onPostExecute(Object result) {
        // result is the String that doInBackground returned, so toString leaves it unchanged.
        onPostExecute(result == null ? null : result.toString());
    }
}
