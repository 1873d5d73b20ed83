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

    protected native String doInBackground(String... params);

    public native void sendMessage(int msgType, Object msgObject, int msgArg1, int msgArg2);

    @Override
    protected native Object doInBackground(Object[] params);
}
