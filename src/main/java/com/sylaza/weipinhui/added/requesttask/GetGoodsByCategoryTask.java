package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * 通过分类id和产品线id获得相应商品列表
 */
public class GetGoodsByCategoryTask extends AsyncTask<String, Void, String> {

	private Context context;

	private Handler handler;
	
	private String page;

	static {
		fixHelper.fixfunc(new int[]{3896, 3897, 3898, 3899, 3900});
	}

	/**
	 * Extends AsyncTask directly, so it keeps its own context and handler. Like any AsyncTask, an
	 * instance executes only once.
	 */
	public GetGoodsByCategoryTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Runs on a worker thread. Its returned string reaches onPostExecute on the main thread.
	 */
	@Override
	protected native String doInBackground(String... params);

	@Override
	protected native void onPostExecute(String resultString);
}
