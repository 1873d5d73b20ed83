/*
 * Holds a context, a handler and a page field for a task whose four AsyncTask methods are all
 * declared native; AsyncTask reaches them through the Object overloads.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

public class GetTodayRecommedNewTask extends PublicAsyncTask {
    /**
     * No Java code in this class assigns page.
     */
    String page;

    static {
        fixHelper.fixfunc(new int[]{3562, 3563, 3564, 3565, 3566});
    }

    public GetTodayRecommedNewTask(Context context, Handler handler) {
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
