package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

public class GetTodayRecommedTask extends PublicAsyncTask {
    String page;

    static {
        // Runs once at class initialization, ahead of the constructor and every native method.
        fixHelper.fixfunc(new int[]{1911, 1912, 1913, 1914, 1915});
    }

    public GetTodayRecommedTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected native String doInBackground(String... params);

    protected native void onPostExecute(String result);

    @Override
    protected native Object doInBackground(Object... params);

    /**
     * Called on the main thread with the value that doInBackground(Object...) returned.
     */
    @Override
    protected native void onPostExecute(Object result);
}
