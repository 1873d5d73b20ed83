package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * Base for the tasks in this package, whose subclasses assign the public fields right after
 * super().
 */
public class PublicAsyncTask extends AsyncTask {
    public Context mContext;
    public Handler mHandler;

    static {
        fixHelper.fixfunc(new int[]{3535, 3536, 3537, 3538});
    }

    /**
     * Leaves mContext and mHandler null until a subclass sets them.
     */
    public PublicAsyncTask() {
    }

    public PublicAsyncTask(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    protected String doInBackground(String... params) {
        return null;
    }

    public void sendMessage(int msgType, Object msgObject, int msgArg1, int msgArg2) {
        if (mHandler == null) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(msgType, msgArg1, msgArg2, msgObject));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String[] strings = new String[params == null ? 0 : params.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = params[i] == null ? null : params[i].toString();
        }
        return doInBackground(strings);
    }

    protected void onPostExecute(String result) {
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute(result == null ? null : result.toString());
    }
}
