package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;

import java.util.HashMap;

/**
 * 添加商品
 */
public class AddProductsAllTask extends PublicAsyncTask {

	static {
		fixHelper.fixfunc(new int[]{3923, 3924, 3925, 3926, 3927});
	}
	
	/**
	 * Context and handler pass to PublicAsyncTask unchanged. The params field starts null.
	 */
	public AddProductsAllTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	private HashMap<String,Object> params;
	
	@Override
	protected native String doInBackground(String... params);

	protected native void onPostExecute(String resultString);
}
