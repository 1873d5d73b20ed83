package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;

/*搜索商品*/
public class SearchProductTask extends AsyncTask {


	private Handler handler;
	private Context context;
	private String page;

	static {
		fixHelper.fixfunc(new int[]{2609, 2610, 2611, 2612, 2613});
	}
	
	public SearchProductTask(Context mContext, Handler mHandler) {

	}
	
	/**
	 * With the raw AsyncTask type, this is the form the framework calls on its worker thread.
	 */
	@Override
	protected native Object doInBackground(Object[] arg0);

	@Override
	protected native void onPostExecute(Object result);

	/**
	 * These are plain overloads, and AsyncTask never calls the String forms itself.
	 */
	protected native String doInBackground(String... arg0);

	protected native void onPostExecute(String result);
}
