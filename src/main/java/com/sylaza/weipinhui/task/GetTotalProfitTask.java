package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

public class GetTotalProfitTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, before any instance or native method exists.
        fixHelper.fixfunc(new int[]{898, 899, 900, 901, 902});
    }

    /**
     * Takes the handler first, unlike the tasks here that take the context first.
     */
    public GetTotalProfitTask(Handler handler, Context context) {
        super();
        this.mHandler = handler;
        this.mContext = context;
    }

    @Override
    protected native String doInBackground(String... params);

    protected native void onPostExecute(String result);

    @Override
    protected native Object doInBackground(Object... params);

    @Override
    protected native void onPostExecute(Object result);
}
