package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * 获取用户商品分组列表任务
 */
public class GetStoreProductGroupListTask extends PublicAsyncTask {

    static {
        // Runs once when the class is initialized, so it always runs before the constructor and
        // before every native call below.
        fixHelper.fixfunc(new int[]{4484, 4485, 4486, 4487, 4488});
    }

    public GetStoreProductGroupListTask(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected native String doInBackground(String... params);

    protected native void onPostExecute(String result);

    /**
     * AsyncTask is used as a raw type, so this Object overload is the one that execute() reaches.
     */
    @Override
    protected native Object doInBackground(Object... params);

    @Override
    protected native void onPostExecute(Object result);
}
