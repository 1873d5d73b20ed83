/*
 * Requests product categories for the type fixed at construction. The type decides both which
 * category set is fetched and which message codes are posted back.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.Handler;

import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * 获取商品分类，type: "1" 店铺分类，"4" 优选分类，其他为商品库分类
 */
public class GetProductCategoryAsyncTask extends PublicAsyncTask {

	private String type;

	public GetProductCategoryAsyncTask(Context context, Handler handler, String type) {
		super(context, handler);
		this.type = type;
	}

	@Override
	protected String doInBackground(String... params) {
		// The execute params are ignored; only the stored type is sent.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		return HttpUtil.getHttpObject("GetProductCategory", map, mContext);
	}

	// 优选分类 109/110，其他 113/114
	@Override
	protected void onPostExecute(String result) {
		// A null type is not "4", so it uses 113 and 114. For example, type "4" with no reply
		// posts 110, and type "1" with a reply posts 113.
		boolean preference = "4".equals(type);
		if (result == null) {
			sendMessage(preference ? 110 : 114, null, 0, 0);
		} else {
			sendMessage(preference ? 109 : 113, result, 0, 0);
		}
	}
}
