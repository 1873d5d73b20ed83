package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

public class ShowPromotionsTask extends PublicAsyncTask {

    static {
        // Runs once at class initialization, before any instance or native method exists.
        fixHelper.fixfunc(new int[]{3741, 3742, 3743, 3744, 3745});
    }

    public ShowPromotionsTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected native String doInBackground(String... params);

    protected native void onPostExecute(String result);

    /**
     * AsyncTask is raw here, so only this Object overload is called by execute().
     */
    @Override
    protected native Object doInBackground(Object... params);

    @Override
    protected native void onPostExecute(Object result);
}
