/*
 * Fetches the cart count, throttled. requestCartAmount starts a GetCartAmount request only when
 * the server-given interval has passed since the count was last stored, and a static reference
 * keeps at most one task running. On a code-200 reply, the amount and interval are stored with the
 * current time, and the amount is sent to the handler as arg1.
 */
package com.sylaza.weipinhui.added.requesttask;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 获取用户购物车数量
 * 为避免该请求发送太过频繁，只有超过刷新间隔后才会再次请求。
 */
public class GetCartAmountTask extends PublicAsyncTask {
	
	/**
	 * 购物车数量
	 */
	private static int mCartAmount;
	/**
	 * 购物车数量的刷新间隔，单位为s
	 */
	private static int mRefreshCartAmountInterval;
	/**
	 * 购物车的数量被拿到的时刻，单位为ms
	 */
	private static long mCurrentTimeMillis;
	
	/**
	 * Non-null while a request is running. onPostExecute clears it, and it is the only thing that
	 * stops a second task from starting.
	 */
	private static GetCartAmountTask mGetCartAmountTask;

	/**
	 * 取到购物车数量后发给 handler 的消息，arg1 为数量
	 */
	public static final int GET_CART_AMOUNT_SUCCESS = 1142;

	static {
		fixHelper.fixfunc(new int[]{1142, 1143, 1144, 1145, 1146});
	}
	
	public static void setCartAmountInfo(int amount, int timeInterval) {
		mCartAmount = amount;
		mRefreshCartAmountInterval = timeInterval;
		mCurrentTimeMillis = System.currentTimeMillis();
	}
	
	public static int getCartAmount() {
		return mCartAmount;
	}
	
	public static boolean requestCartAmount(Context context, Handler handler) {
		boolean requested = false;
		// The interval is in seconds, so it is multiplied by 1000 to compare with milliseconds. A
		// count stored at 10000 ms with interval 30 allows the next request from 40000 ms. Before
		// any data all three values are 0, so the first call always requests.
		if (mCurrentTimeMillis + mRefreshCartAmountInterval * 1000 <= System.currentTimeMillis()) {
			if (mGetCartAmountTask == null) {
				mGetCartAmountTask = new GetCartAmountTask(context, handler);
				mGetCartAmountTask.execute(new String[]{""});
			}
			// Returns true even when a task was already running and no new one started; only the
			// time check decides the result.
			requested = true;
		}
		return requested;
	}
	
	/**
	 * Private, so requestCartAmount is the only place that creates instances.
	 */
	private GetCartAmountTask(Context context, Handler handler) {
		super(context, handler);
	}
	
	@Override
	protected String doInBackground(String... params) {
		return HttpUtil.getHttpObject("GetCartAmount", new HashMap<String, Object>(), mContext);
	}

	protected void onPostExecute(String resultString) {
		// The reference is cleared before parsing, so a failed reply still allows a new task.
		// Failure does not update the timestamp, so the next call retries at once.
		mGetCartAmountTask = null;
		try {
			JSONObject json = new JSONObject(resultString);
			if (json.getInt("code") == 200) {
				JSONObject data = json.getJSONObject("data");
				setCartAmountInfo(data.getInt("amount"), data.getInt("interval"));
				sendMessage(GET_CART_AMOUNT_SUCCESS, resultString, mCartAmount, 0);
			}
		} catch (Exception e) {
			// 网络失败或应答有误：保留原来的数量，下次再取
		}
	}
}
