package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * Extends AsyncTask directly, so it keeps its own private fields and inherits no sendMessage.
 */
public class ModifyProfileTask extends AsyncTask {
    private Context mContext;
    private Handler mHandler;

    static {
        // Runs once at class initialization, before the constructor.
        fixHelper.fixfunc(new int[]{1615, 1616, 1617, 1618, 1619});
    }

    public ModifyProfileTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    protected native String doInBackground(String... params);

    protected native void onPostExecute(String result);

    @Override
    protected native Object doInBackground(Object[] params);

    @Override
    protected native void onPostExecute(Object result);
}
