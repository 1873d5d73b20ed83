package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name WithdrawCashAsyncTask 提现申请任务
 */
public class WithdrawCashAsyncTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, ahead of the constructor and every native method.
        fixHelper.fixfunc(new int[]{3846, 3847, 3848, 3849, 3850});
    }

    public WithdrawCashAsyncTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * AsyncTask itself calls only the Object overload, never this String one.
     */
    @Override
    protected native String doInBackground(String... params);

    protected native void onPostExecute(String result);

    @Override
    protected native Object doInBackground(Object... params);

    @Override
    protected native void onPostExecute(Object result);
}
