package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name LoginAsyncTask Login Task.
 */
public class LoginAsyncTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, ahead of the constructor and every native method.
        fixHelper.fixfunc(new int[]{3891, 3892, 3893, 3894, 3895});
    }

    /**
     * super() leaves both fields null, and they are set here before execute() can run the task.
     */
    public LoginAsyncTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected native String doInBackground(String... params);

    protected native void onPostExecute(String result);

    @Override
    protected native Object doInBackground(Object... params);

    @Override
    protected native void onPostExecute(Object result);
}
