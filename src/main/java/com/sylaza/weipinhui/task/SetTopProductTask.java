package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * 单个商品置顶
 */
public class SetTopProductTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, ahead of the constructor and every native method.
        fixHelper.fixfunc(new int[]{3116, 3117, 3118, 3119, 3120});
    }

    public SetTopProductTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected native String doInBackground(String... params);

    /**
     * This is a plain overload, not an override, so AsyncTask never calls it on its own.
     */
    protected native void onPostExecute(String result);

    @Override
    protected native Object doInBackground(Object... params);

    @Override
    protected native void onPostExecute(Object result);
}
