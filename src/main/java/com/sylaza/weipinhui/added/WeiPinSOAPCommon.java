/*
 * Builds the common headers and the MD5 signature that each API request carries, plus helpers for
 * request data, byte parameters and special response codes. getCommonHeaders fills cached static
 * values on first use: app version, device id and channel id. On every call it refreshes the
 * network type, the access token and a timestamp in seconds, then signs through getMD5edSign,
 * which turns params into text with combineData. The signature is built from static fields set
 * just before it, and both header methods are synchronized over those shared statics. Nested
 * helpers send byte[] params as Base64, fetch a new token or trigger re-login, and produce a
 * device id.
 */
package com.sylaza.weipinhui.added;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.ali.fixHelper;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.added.requesttask.RequestNewAccessTokenAsyncTask;
import com.sylaza.weipinhui.http.CommonHttpUtil;
import com.sylaza.weipinhui.util.Log;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class WeiPinSOAPCommon {

	/**
	 * Log tag under which getMD5edSign writes the data string and the resulting signature.
	 */
	public static final String debug_tag = "api_change";

	/**
	 * 应用的apikey
	 */
	public static final String w_apikey = "YOUR_API_KEY";
	/**
	 * 应用的令牌
	 */
	public static final String w_secret = "YOUR_API_SECRET";
	/**
	 * 客户端设备类型
	 */
	public static final String w_devtype = "android";
	/**
	 * 客户端程序版本号
	 */
	private static String w_appver = null;
	// 网络类型
	private static String w_nettype;
	/*
	 * 接口版本号
	 */
	public static final String w_v = "1.2";
	/**
	 * 用户访问令牌，登录后获取，非登录用户为空
	 */
	private static String w_atoken = null;
	/**
	 * 渠道id
	 */
	public static String w_clientid = null;
	/**
	 * 客户端设备标识
	 */
	public static String w_devid = null;
	/**
	 * 签名
	 */
	public static String w_sign;

	/**
	 * Request timestamp in seconds. Each header call rewrites it and getMD5edSign then reads it,
	 * so it must be set before the signature is built.
	 */
	private static long w_t;

	/**
	 * 用于覆盖接口版本号w_v的特殊参数，不参与data组合
	 */
	public static final String KEY_FOR_W_V = "KEY_FOR_W_V";

	static {
		fixHelper.fixfunc(new int[]{2625, 1});
	}

	/**
	 * 获取渠道号
	 * @param context
	 * @return
	 */
	public static String getW_clientid(Context context) {
		// The channel id is read once from the Weipin_channel manifest meta-data and cached in the
		// static field. The same lookup also runs inline in both header methods.
		if (w_clientid == null) {
			try {
				ApplicationInfo appInfo = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				Object obj = appInfo.metaData.get("Weipin_channel");
				// 编译Demo或者其他未上报的apk包，渠道号为 2000
				if (obj != null && obj.toString().startsWith("a")) {
					// A value starting with "a" loses that letter, so "a1024" gives "1024". A
					// missing value, or one without the leading "a", gives "2000".
					w_clientid = obj.toString().substring(1);
				} else {
					w_clientid = "2000";
				}
				Log.i("weipin_channel=" + w_clientid);
			} catch (PackageManager.NameNotFoundException e) {
				// On lookup failure w_clientid stays null, so the lookup runs again on the next
				// call and null is returned this time.
				e.printStackTrace();
			}
		}
		return w_clientid;
	}

	/**
	 * 得到通用头部参数
	 * @param context
	 * @return
	 */
	public static synchronized HashMap<String,String> getCommonHeaders(String method, Context context, HashMap<String,Object> params) {
		// 获取客户端程序版本号
		if (w_appver == null) {
			// The app version is fetched once and cached. If the lookup fails it stays null, is
			// sent and signed as null, and is retried on the next call.
			try {
				w_appver = context.getPackageManager().getPackageInfo(
						context.getPackageName(),
						PackageManager.GET_SIGNATURES).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		// 客户端设备标识
		if (w_devid == null) {
			// The device id is computed once. GetDeviceInfoUtil returns an empty string rather
			// than null, so later calls reuse that result.
			w_devid = new GetDeviceInfoUtil().getDeviceInfo(context);
		}
		// 获取渠道号
		if (w_clientid == null) {
			try {
				ApplicationInfo appInfo = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				Object obj = appInfo.metaData.get("Weipin_channel");
				// 编译Demo或者其他未上报的apk包，渠道号为 2000
				if (obj != null && obj.toString().startsWith("a")) {
					w_clientid = obj.toString().substring(1);
				} else {
					w_clientid = "2000";
				}
				Log.i("weipin_channel=" + w_clientid);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		// Network type and token are re-read on every call. A token saved after login, or cleared
		// by reLogin, shows up in the very next request.
		w_nettype = NetworkUtil.getCurrentNetType(context);

		// With no stored token, an empty string is sent.
		w_atoken = new SharedPreferencesUtil(context).getString(
				"access_token", "");

		//系统当前时间截，精确到秒
		w_t = System.currentTimeMillis() / 1000;

		// 初始化并获取MD5 sign
		w_sign = getMD5edSign(method, params);

		// The signature was built with this same override, so the signed w_v and the sent w_v
		// agree. For example, a params entry KEY_FOR_W_V="1.3" sends w_v 1.3 instead of 1.2.
		String i_version = w_v;
		if(params.containsKey(KEY_FOR_W_V))
			i_version = (String) params.get(KEY_FOR_W_V);
		
	// Builds ten headers. w_sign is the MD5 from getMD5edSign, and w_t is the seconds timestamp as
	// a decimal string.
	HashMap<String, String>	commonHeaders = new HashMap<String, String>();
	commonHeaders.put("w_apikey", w_apikey);
	commonHeaders.put("w_appver", w_appver);
	commonHeaders.put("w_atoken", w_atoken);
	commonHeaders.put("w_clientid", w_clientid);
	commonHeaders.put("w_devid", w_devid);
	commonHeaders.put("w_devtype", w_devtype);
	commonHeaders.put("w_nettype", w_nettype);
	commonHeaders.put("w_sign", w_sign);
	commonHeaders.put("w_t", w_t+"");
	commonHeaders.put("w_v", i_version);
		
	return commonHeaders;
	}

	/**
	 * 得到webview加载时使用的通用头部参数（不含签名）
	 * @param context
	 * @return
	 */
	public static synchronized HashMap<String,String> getCommonHeadersForWebViewLoad(Context context) {
		// 获取客户端程序版本号
		if (w_appver == null) {
			try {
				w_appver = context.getPackageManager().getPackageInfo(
						context.getPackageName(),
						PackageManager.GET_SIGNATURES).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		// 客户端设备标识
		if (w_devid == null) {
			w_devid = new GetDeviceInfoUtil().getDeviceInfo(context);
		}
		// 获取渠道号
		if (w_clientid == null) {
			try {
				ApplicationInfo appInfo = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				Object obj = appInfo.metaData.get("Weipin_channel");
				// 编译Demo或者其他未上报的apk包，渠道号为 2000
				if (obj != null && obj.toString().startsWith("a")) {
					w_clientid = obj.toString().substring(1);
				} else {
					w_clientid = "2000";
				}
				Log.i("weipin_channel=" + w_clientid);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		w_nettype = NetworkUtil.getCurrentNetType(context);

		// The token is re-read here as well, so pages opened in a web view see the current login
		// state.
		w_atoken = new SharedPreferencesUtil(context).getString(
				"access_token", "");

		//系统当前时间截，精确到秒
		w_t = System.currentTimeMillis() / 1000;

	// Same headers as getCommonHeaders but without w_sign. w_v is always the fixed w_v, since
	// there are no params that could override it.
	HashMap<String, String>	commonHeaders = new HashMap<String, String>();
	commonHeaders.put("w_apikey", w_apikey);
	commonHeaders.put("w_appver", w_appver);
	commonHeaders.put("w_atoken", w_atoken);
	commonHeaders.put("w_clientid", w_clientid);
	commonHeaders.put("w_devid", w_devid);
	commonHeaders.put("w_devtype", w_devtype);
	commonHeaders.put("w_nettype", w_nettype);
	commonHeaders.put("w_t", w_t+"");
	commonHeaders.put("w_v", w_v);

	return commonHeaders;
	}

	// App通用参数通用算法
	private static String getMD5edSign(String method, HashMap<String,Object> params) {
		String data = null;
		// For the two upload methods, the byte-array parameter (imgstream or storeLogo) is removed
		// from a copy before serialising. The signature then covers only the text parameters, and
		// the caller's map is left unchanged.
		if("UploadImage".equals(method)){
			// 处理byte数组
			String key = "imgstream";
			HashMap<String, Object> paramsClone = new HashMap<String, Object>();
			paramsClone.putAll(params);
			paramsClone.remove(key);
			data = combineData(paramsClone);	
		}else if("createStore".equals(method)){
			String key = "storeLogo";
			HashMap<String, Object> paramsClone = new HashMap<String, Object>();
			paramsClone.putAll(params);
			paramsClone.remove(key);
			data = combineData(paramsClone);	
		}else{
			data = combineData(params);	
		}		
		if(data == null)
			data = "";
			
		Log.i(debug_tag, "data=" + data);
		
		String i_version = w_v;
		if(params.containsKey(KEY_FOR_W_V))
			i_version = (String) params.get(KEY_FOR_W_V);
		
		// Pairs are joined with no separator in a fixed order, followed by the data and the
		// secret: w_apikey=…w_appver=…w_clientid=…w_devid=…w_t=…w_v=…data={…}secret. w_atoken,
		// w_devtype and w_nettype are not part of the signed string. With empty params the data
		// part is just "data=".
		StringBuilder sign = new StringBuilder();
		sign.append("w_apikey=" + w_apikey);
		sign.append("w_appver=" + w_appver);
		sign.append("w_clientid=" + w_clientid);
		sign.append("w_devid=" + w_devid);
		sign.append("w_t=" + w_t);
		sign.append("w_v=" + i_version);
		
			sign.append("data=" + data);
		
		sign.append(w_secret);

		String signed = MD5Utils.encryptToMd5(sign.toString());
		Log.i(debug_tag, "signed=" + signed);
		return signed;
	}

	
	/**
	 * 处理特殊请求参数
	 */
	public static class ProcessSpecialParam {
		static {
			fixHelper.fixfunc(new int[]{1888, 1889});
		}

		public ProcessSpecialParam() {
		}

		/**
		 * Returns at once for any method other than UploadImage or createStore. For those two,
		 * only byte[] entries are added here; the other entries are not touched by this method.
		 */
		public void processSpecialParam(String method, HashMap<String,Object> params, SoapObject request) {
			// byte[] 参数（图片）以 Base64 文本发送
			if (!isContainByteDataMethod(method)) {
				return;
			}
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (entry.getValue() instanceof byte[]) {
					request.addProperty(entry.getKey(),
							Base64.encodeToString((byte[]) entry.getValue(), Base64.NO_WRAP));
				}
			}
		}
	}
	
	
	/**
	 * 提供重新请求accessToken和让用户重新登录功能
	 *
	 */
	public static class ProcessSpecialCode{
		static {
			fixHelper.fixfunc(new int[]{942, 943, 944});
		}

		public ProcessSpecialCode() {
		}

		/**
		 * 重新请求accessToken
		 * @return
		 */
		public String requestNewAccessToken(Context context) {
			// 在请求线程里等新令牌（任务已把它存好），再由调用者重发请求
			try {
				// get() blocks the calling thread until the task's background work returns. Any
				// exception, including interruption, leads to a null result; otherwise the
				// result's toString is returned.
				Object token = new RequestNewAccessTokenAsyncTask(context, null)
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
				return token == null ? null : token.toString();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		
		/**
		 * 让用户重新登录
		 * 跳转到登录界面
		 */
		public void letUserReLogin(Context context) {
			// 多个请求同时失效时只跳转一次；登录界面打开时复位 reLoginPending
			if (CommonHttpUtil.reLoginPending) {
				return;
			}
			// The flag is set before posting, so a second failing request arriving meanwhile
			// returns early.
			CommonHttpUtil.reLoginPending = true;
			WeipinApplication app = WeipinApplication.instance;
			// Posts the RELOGIN message to WeipinApplication's handler with the context as obj.
			// The calling thread only queues the jump and does not perform it.
			app.mHandler.sendMessage(app.mHandler.obtainMessage(WeipinApplication.RELOGIN, context));
		}
	}

	
	/**
     * 组合成json数据格式 E.g. {"":"0"}
     * @return
     */
public static String combineData(HashMap<String,Object> params){
	
	// Returns "" for an empty map, for a map holding only KEY_FOR_W_V, and when encoding throws.
	String data = "";
	try {
		
		Iterator<String> iterator = params.keySet().iterator();
						
		org.json.JSONObject jsonObjectInner = new org.json.JSONObject();
			String key;
			while (iterator.hasNext()) {
				key = iterator.next();
				// The version override is a control entry rather than request data, so it stays
				// out of the JSON and therefore out of the signature.
				if(KEY_FOR_W_V.equals(key))
					continue;
				
				Object value = params.get(key);
			
				if(value != null){
					// Each value's text is URL-encoded as UTF-8 before it goes into the JSON, so
					// "a b" is stored as "a+b". A null value becomes an empty string.
					jsonObjectInner.put(key, URLEncoder.encode(value.toString(), "utf-8"));	
				}else{
					jsonObjectInner.put(key, URLEncoder.encode("", "utf-8"));
				}
		}
		if(jsonObjectInner.length() > 0 ){
		data = jsonObjectInner.toString();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	
    return data;
}

/**
 * 判断是否是处理byte[]请求
 * @param method 远程方法名
 * @return
 */
public static boolean isContainByteDataMethod(String method) {
	// Matches exactly the two method names for which getMD5edSign strips a byte array. The
	// comparison is case-sensitive and returns false for null.
	if("UploadImage".equals(method)||"createStore".equals(method)){
		return true;
	}
	return false;
}

	/**
	 * 根据返回的JSON字符串，获得其中经过处理的响应码。
	 * 
	 * @param resultString
	 *            返回的JSON字符串
	 * @return 响应码
	 */
	public static int getCodeByResult(String resultString) {
		// Returns 0 when the text is not JSON or has no integer code. 0 matches no
		// CommonRequestCode value, so a check against CODE_200 fails.
		int code = 0;
		
		try {
			JSONObject jsonObject = new JSONObject(resultString);
			code = jsonObject.getInt("code");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return code;
	}

	public WeiPinSOAPCommon() {
	}

	/**
	 * 获得设备相关信息的工具类
	 */
	public static class GetDeviceInfoUtil {
		static {
			fixHelper.fixfunc(new int[]{3770, 3771, 3772});
		}

		public GetDeviceInfoUtil() {
		}

		// 检查是否拥有指定权限
		public boolean checkPermission(Context context, String permName) {
			// True when either the calling process or this app holds the permission.
			return context.checkCallingOrSelfPermission(permName) == PackageManager.PERMISSION_GRANTED;
		}

		/**
		 * 获得设备ID
		 * @参数：context
		 * @return 设备ID
		 */
		public String getDeviceInfo(Context context) {
			String deviceId = null;
			// The telephony id is tried only when READ_PHONE_STATE is granted; otherwise it goes
			// straight to the fallback.
			if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
				try {
					TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					deviceId = tm.getDeviceId();
				} catch (Exception e) {
					// Exceptions from the telephony call are only printed, so the ANDROID_ID
					// fallback below still runs.
					e.printStackTrace();
				}
			}
			if (deviceId == null || deviceId.length() == 0) {
				// ANDROID_ID is used when the telephony id is null or empty; if it is also null,
				// an empty string is returned.
				deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
			return deviceId == null ? "" : deviceId;
		}
	}
}
