/*
 * Logs in with mobile number and password on a worker thread and hands the reply to onLoginResult.
 * That method parses it, stores the access token and phone number, and closes the calling Activity
 * with RESULT_OK. Because it is static and takes the context explicitly, it works without a task
 * instance.
 */
package com.sylaza.weipinhui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.SharedPreferencesUtil;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.util.ToastUtil;

import org.json.JSONObject;

/**
 * @name LoginAsyncTask Login Task.
 */
public class LoginAsyncTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, ahead of the constructor.
        fixHelper.fixfunc(new int[]{3891, 3892, 3893, 3894, 3895});
    }

    public LoginAsyncTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * 帐号密码登录：params[0] 手机号，params[1] 密码
     */
    @Override
    protected String doInBackground(String... params) {
        // Maps params[0] to mobile and params[1] to password; fewer than two parameters throws
        // inside request.
        return request("Login", params, "mobile", "password");
    }

    protected void onPostExecute(String result) {
        onLoginResult(mContext, result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return super.doInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
    }

    /**
     * 登录（注册）应答：成功则保存令牌和手机号，登录界面带着手机号(phoneNo)以 RESULT_OK 关闭；
     * 失败则提示服务器的消息。
     */
    public static boolean onLoginResult(Context context, String result) {
        if (result == null) {
            ToastUtil.showLongToast(R.string.err_no_net_toast);
            return false;
        }
        try {
            JSONObject body = new JSONObject(result);
            // optString gives "" for a missing state, so a reply without one is a failure and its
            // message, possibly empty, is toasted.
            if (!ZddXHttpApi.RETURN_VALUE_STATE_SUCCESS.equals(body.optString(ZddXHttpApi.RETURN_VALUE_STATE))) {
                ToastUtil.showToast(body.optString(ZddXHttpApi.RETURN_VALUE_MESSAGE));
                return false;
            }
            // A missing content object or access_token throws here and lands in the catch,
            // returning false with no toast and no saved token.
            JSONObject data = body.getJSONObject(ZddXHttpApi.RETURN_VALUE_CONTENT);
            new SharedPreferencesUtil(context).putString("access_token", data.getString("access_token"));
            String phone = data.optString("phone");
            // Two different SharedPreferencesUtil classes are used: the token goes through an
            // instance of the one in added, the phone through the static one in util.
            com.sylaza.weipinhui.util.SharedPreferencesUtil.setPhoneNumber(phone);
            // With a non-Activity context the data is still saved and true returned, but no screen
            // is closed.
            if (context instanceof Activity) {
                Intent intent = new Intent();
                intent.putExtra("phoneNo", phone);
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
