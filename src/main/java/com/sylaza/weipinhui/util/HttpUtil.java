/*
 * Sends one API call and returns the reply text or null. getHttpObject wraps request with the
 * token-renewal and re-login handling, readAll turns a response stream into text, and isWiFiActive
 * is a separate connectivity check.
 */
package com.sylaza.weipinhui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sylaza.weipinhui.added.CommonRequestCode;
import com.sylaza.weipinhui.added.WeiPinSOAPCommon;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求：POST 到 服务器地址 + "api/" + 方法名，带 WeiPinSOAPCommon 的通用头部和签名，
 * 参数以 JSON 发送；返回应答文本，网络失败返回 null。
 * 40107（令牌过期）先换新令牌再请求一次；40104（没有登录）让用户重新登录。
 */
public class HttpUtil {

	public static final String NAMESPACE = "http://weipin/";
	private static final int TIMEOUT = 15000;

	public static String getHttpObject(String method, HashMap<String, Object> params, Context context) {
		String result = request(method, params, context);
		int code = codeOf(result);
		// Only one retry is made, and only when a non-empty new token comes back; otherwise the
		// original 40107 reply is returned.
		if (code == CommonRequestCode.CODE_40107) {
			String token = new WeiPinSOAPCommon.ProcessSpecialCode().requestNewAccessToken(context);
			if (token != null && token.length() > 0) {
				result = request(method, params, context);
				code = codeOf(result);
			}
		}
		// This check uses the final code, so a retry that answers 40104 still sends the user to
		// log in again.
		if (code == CommonRequestCode.CODE_40104) {
			new WeiPinSOAPCommon.ProcessSpecialCode().letUserReLogin(context);
		}
		return result;
	}

	private static int codeOf(String result) {
		// A null reply maps to 0, which matches none of the special codes.
		return result == null ? 0 : WeiPinSOAPCommon.getCodeByResult(result);
	}

	private static String request(String method, HashMap<String, Object> params, Context context) {
		Contents.init(context);
		// Headers are built from the full params map, before the filtering below drops any
		// entries.
		HashMap<String, String> headers = WeiPinSOAPCommon.getCommonHeaders(method, context, params);
		HttpURLConnection conn = null;
		try {
			SoapObject request = new SoapObject(NAMESPACE, method);
			for (Map.Entry<String, Object> e : params.entrySet()) {
				// The KEY_FOR_W_V entry and byte[] values are left out of the properties; null
				// values are sent as empty strings.
				if (WeiPinSOAPCommon.KEY_FOR_W_V.equals(e.getKey()) || e.getValue() instanceof byte[]) {
					continue;
				}
				request.addProperty(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
			}
			// byte[] 参数（图片）由 ProcessSpecialParam 处理
			new WeiPinSOAPCommon.ProcessSpecialParam().processSpecialParam(method, params, request);
			JSONObject body = new JSONObject();
			// Only keys present in params are copied into the JSON body, so a property added under
			// any other name is not sent.
			for (String key : params.keySet()) {
				if (request.hasProperty(key)) {
					body.put(key, request.getProperty(key));
				}
			}
			conn = (HttpURLConnection) new URL(Contents.domain + "api/" + method).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			for (Map.Entry<String, String> h : headers.entrySet()) {
				conn.setRequestProperty(h.getKey(), h.getValue() == null ? "" : h.getValue());
			}
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("utf-8"));
			out.close();
			// For status 400 and above the error stream is read, so the server's error body is
			// returned rather than an exception being thrown.
			String result = readAll(conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream());
			Log.i(WeiPinSOAPCommon.debug_tag, method + " => " + result);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Any exception along the way returns null, and the connection is released in every
			// case.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public static String readAll(InputStream in) throws java.io.IOException {
		if (in == null) {
			return null;
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		in.close();
		return buf.toString("utf-8");
	}

	/** 是否连接了 WiFi */
	public static boolean isWiFiActive(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A connected active network of any type other than WiFi, or no network at all, gives
		// false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
