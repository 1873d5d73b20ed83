/*
 * Fetches the home-page data with an HTTP GET on a background thread and returns the response body
 * as a String, or null if every attempt fails. The raw AsyncTask entry point forwards to the typed
 * overload. That overload initialises Contents with the stored context, writes the request URL
 * into the shared static url field, then retries up to MAX_CONNECT_TIME times.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.content.Context;
import android.os.AsyncTask;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Contents;
import com.sylaza.weipinhui.util.HttpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
		fixHelper.fixfunc(new int[]{2788, 2789, 2790});
	}

	public HomeDataRequestAsyncTask(Context context) {
		mContext = context;
	}

	/**
	 * GET 服务器地址（设置 Weipin_server）下的首页数据，最多试 MAX_CONNECT_TIME 次；失败返回 null
	 */
	protected String doInBackground(Void... params) {
		Contents.init(mContext);
		url = Contents.domain + "api/startup/home/homeinit";
		// A non-200 response or an IOException moves on to the next attempt, so there are at most
		// two requests, each with 10 s connect and read timeouts.
		for (int i = 0; i < MAX_CONNECT_TIME; i++) {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// The return value is evaluated, reading the whole body, before the finally
					// block disconnects.
					return HttpUtil.readAll(conn.getInputStream());
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
		return null;
	}

    @Override
    protected Object doInBackground(Object[] params) {
		return doInBackground(new Void[0]);
	}
}
