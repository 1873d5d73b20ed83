package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name MyProfitAsyncTask 我的收益任务
 */
public class MyProfitAsyncTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, ahead of the constructor and every native method.
        fixHelper.fixfunc(new int[]{4446, 4447, 4448, 4449, 4450});
    }

    public MyProfitAsyncTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected native String doInBackground(String... params);

    protected native void onPostExecute(String result);

    /**
     * AsyncTask is raw here, so the framework calls this Object overload on a worker thread.
     */
    @Override
    protected native Object doInBackground(Object... params);

    @Override
    protected native void onPostExecute(Object result);
}
