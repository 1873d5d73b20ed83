/*
 * get runs on a fresh thread with the common headers, reads the whole body and hands the text to
 * deliver. deliver parses it on the main thread and calls onSuccess or onFailure. Subclasses
 * supply those two callbacks. dataOf is a separate static helper that the order handlers call on
 * their own replies.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.WeiPinSOAPCommon;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 地址请求：后台 GET 一个地址（带通用头部），应答 {"code","message","data"}；
 * code 为 200 时回调 onSuccess，否则 onFailure，都在主线程。
 */
public abstract class Request {

	private Context mContext;
	/**
	 * Bound to the main Looper, so callbacks reach the UI thread whichever thread built this
	 * Request.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public Request(Context context) {
		mContext = context;
	}

	protected abstract void onSuccess(int state, String msg, JSONObject data) throws JSONException;

	protected abstract void onFailure(String msg);

	/**
	 * 应答 {"code","message","data"} 的 data；text 为 null（网络失败）时提示超时，code 不是 200 时提示 message，
	 * 都返回 null（地址、收藏、客户、订单各页共用）
	 */
	static JSONObject dataOf(Context context, String text) throws JSONException {
		if (text == null) {
			Toast.makeText(context, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
			return null;
		}
		JSONObject json = new JSONObject(text);
		// A missing code reads as 0, so it also counts as a failure.
		if (json.optInt("code") != 200) {
			Toast.makeText(context, json.optString("message"), Toast.LENGTH_SHORT).show();
			return null;
		}
		// Unlike deliver's optJSONObject, a missing or non-object data field throws JSONException
		// here.
		return json.getJSONObject("data");
	}

	public void get(final String url) {
		// Headers are collected on the calling thread before the worker starts.
		final Map<String, String> headers = WeiPinSOAPCommon.getCommonHeadersForWebViewLoad(mContext);
		new Thread() {
			@Override
			public void run() {
				String text = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(15000);
					conn.setReadTimeout(15000);
					for (Map.Entry<String, String> h : headers.entrySet()) {
						conn.setRequestProperty(h.getKey(), h.getValue() == null ? "" : h.getValue());
					}
					// Bodies of replies with status 400 or above are read from the error stream,
					// so their code and message still reach deliver; a null stream leaves the text
					// empty, which then fails to parse.
					InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					byte[] b = new byte[4096];
					int n;
					while (in != null && (n = in.read(b)) > 0) {
						buf.write(b, 0, n);
					}
					text = buf.toString("utf-8");
					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
				deliver(text);
			}
		}.start();
	}

	private void deliver(final String text) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (text == null) {
					onFailure(mContext.getString(R.string.common_network_timeout));
					return;
				}
				try {
					JSONObject json = new JSONObject(text);
					int state = json.optInt("code");
					String msg = json.optString("message");
					if (state == 200) {
						onSuccess(state, msg, json.optJSONObject("data"));
					} else {
						onFailure(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A JSONException thrown by onSuccess also lands here and is reported through
					// onFailure.
					onFailure(e.getMessage());
				}
			}
		});
	}
}
