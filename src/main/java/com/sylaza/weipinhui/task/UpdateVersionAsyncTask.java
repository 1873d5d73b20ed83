package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;

public class UpdateVersionAsyncTask extends AsyncTask {
    Context context;
    Handler handler;
    int vercode;

    static {
        fixHelper.fixfunc(new int[]{4873, 4874, 4875, 4876, 4877});
    }

    /**
     * vercode is supplied here because doInBackground(Void...) takes no input of its own.
     */
    public UpdateVersionAsyncTask(Context context, Handler handler, int vercode) {
        super();
        this.context = context;
        this.handler = handler;
        this.vercode = vercode;
    }

    /**
     * Takes no arguments, so everything it uses comes from the constructor.
     */
    protected native String doInBackground(Void... params);

    protected native void onPostExecute(String result);

    @Override
    protected native Object doInBackground(Object[] params);

    @Override
    protected native void onPostExecute(Object result);
}
