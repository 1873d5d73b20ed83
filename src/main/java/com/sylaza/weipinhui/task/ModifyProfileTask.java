/*
 * Sends the user's gender to ModifyProfile on a worker thread and posts
 * REQUEST_TYPE_MODIFY_PROFILE with the reply text to the handler. It extends AsyncTask directly,
 * keeps its own private context and handler, and bridges the raw Object overloads to its String
 * ones itself.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class ModifyProfileTask extends AsyncTask {
    /** 修改个人信息的应答，obj 为应答文本（网络失败为 null） */
    public static final int REQUEST_TYPE_MODIFY_PROFILE = 1006;

    private Context mContext;
    private Handler mHandler;

    static {
        fixHelper.fixfunc(new int[]{1615, 1616, 1617, 1618, 1619});
    }

    public ModifyProfileTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * params[0] 性别 male / female
     */
    protected String doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("gender", params[0]);
        return HttpUtil.getHttpObject("ModifyProfile", map, mContext);
    }

    protected void onPostExecute(String result) {
        // Requires a non-null handler; obtainMessage(what, obj) leaves arg1 and arg2 at zero.
        mHandler.sendMessage(mHandler.obtainMessage(REQUEST_TYPE_MODIFY_PROFILE, result));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String[] strings = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            // String.valueOf turns a null argument into the text "null", which is then sent as the
            // gender.
            strings[i] = String.valueOf(params[i]);
        }
        return doInBackground(strings);
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute((String) result);
    }
}
