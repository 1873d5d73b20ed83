package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * Extends AsyncTask directly, so it uses its own package-private context and handler instead of
 * PublicAsyncTask's fields.
 */
public class getProductLibraryTask extends AsyncTask {
    Context context;
    Handler handler;
    String page;

    static {
        // Runs once at class initialization, before the constructor.
        fixHelper.fixfunc(new int[]{2720, 2721, 2722, 2723, 2724});
    }

    public getProductLibraryTask(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
    }

    protected native String doInBackground(String... params);

    protected native void onPostExecute(String result);

    @Override
    protected native Object doInBackground(Object[] params);

    @Override
    protected native void onPostExecute(Object result);
}
