/*
 * Holds the context and handler for a task whose background work and result handling are all
 * declared native; AsyncTask reaches them through the Object overloads.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * @name 积分任务
 */
public class getGetIntegralListAsyncTask extends AsyncTask {
    Context context;
    Handler handler;

    static {
        fixHelper.fixfunc(new int[]{219, 220, 221, 222, 223});
    }

    /**
     * The constructor only stores the two references.
     */
    public getGetIntegralListAsyncTask(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
    }

    protected native String doInBackground(Void... params);

    protected native void onPostExecute(String result);

    @Override
    protected native Object doInBackground(Object[] params);

    @Override
    protected native void onPostExecute(Object result);
}
