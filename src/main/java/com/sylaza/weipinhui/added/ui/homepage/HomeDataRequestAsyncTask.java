package com.sylaza.weipinhui.added.ui.homepage;

import android.content.Context;
import android.os.AsyncTask;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Contents;

/**
 * 首页请求时使用
 *
 */
public class HomeDataRequestAsyncTask extends
		AsyncTask {


	private static final int MAX_CONNECT_TIME = 2;
	private Context mContext;
	public static String url;
	static {
		// registers the native method bodies of this class
		fixHelper.fixfunc(new int[]{2788, 2789, 2790});
		// The URL is picked once, when the class loads. Any other domain picks the test host, and
		// Contents.domain must not be null here.
		if (Contents.domain.equals("http://mall.example/")){
			url = "http://api.mall.example/api/startup/home/homeinit";
		}else{
			url = "http://test.mall.example:8080/api/startup/home/homeinit";
		}
	}

	public HomeDataRequestAsyncTask(Context context) {
		mContext = context;
	}

	protected native String doInBackground(Void... params);

    @Override
    protected native Object doInBackground(Object[] params);
}
