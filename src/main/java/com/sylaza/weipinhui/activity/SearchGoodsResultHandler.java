/*
 * Receives search, add and delete replies on the main thread and applies them to
 * SearchGoodsResultActivity's list, page counter and progress dialog. Message bodies are JSON text
 * in msg.obj and are parsed here. A JSONException from any branch dismisses the progress dialog
 * and leaves the list as it was.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.thread.AddProductsThread;
import com.sylaza.weipinhui.util.ProgressDialogOperate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchGoodsResultHandler extends Handler {
	SearchGoodsResultActivity activity;
	static{fixHelper.fixfunc(new int[]{3347, 3348});}
	SearchGoodsResultHandler(SearchGoodsResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 78: { // 第一页
				ProgressDialogOperate.dismissProgressDialog();
				// A non-200 reply keeps the previous rows. addGoodsListView still runs to stop the
				// refresh and update the empty view.
				JSONObject json = new JSONObject(msg.obj.toString());
				if (json.getInt("code") != 200) {
					Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
				} else {
					activity.allJsonArray = json.getJSONObject("data").getJSONArray("product");
				}
				activity.addGoodsListView();
				break;
			}
			case 80: { // 后续页
				activity.ll_pullview.onRefreshComplete();
				JSONArray more = new JSONObject(msg.obj.toString()).getJSONObject("data").getJSONArray("product");
				// An empty later page undoes the page++ from the pull-up, so the next pull asks
				// for the same page again.
				if (more.length() == 0) {
					activity.page--;
					Toast.makeText(activity, R.string.addgoods_nomore_goods, Toast.LENGTH_SHORT).show();
					break;
				}
				for (int i = 0; i < more.length(); i++) {
					activity.allJsonArray.put(more.get(i));
				}
				activity.adapter.notifyDataSetChanged();
				break;
			}
			// Falls through: after rolling back the page counter, it shares the dialog, refresh
			// and timeout handling of 79 and 0.
			case 81:
				activity.page--;
			case 79:
			case 0:
				ProgressDialogOperate.dismissProgressDialog();
				activity.ll_pullview.onRefreshComplete();
				Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
				break;
			case 34: { // 成功添加商品，data.productIds 为加入的商品
				ProgressDialogOperate.dismissProgressDialog();
				JSONObject json = new JSONObject(msg.obj.toString());
				Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
				// Every id in data.productIds is marked, because one reply can cover several
				// products.
				JSONArray ids = json.getJSONObject("data").getJSONArray("productIds");
				ArrayList<Integer> list = new ArrayList<Integer>();
				for (int i = 0; i < ids.length(); i++) {
					list.add(ids.getInt(i));
				}
				activity.refreshGoodsListAfterAdded(list);
				WeipinApplication.instance.onGoodsStateChanged();
				break;
			}
			case AddProductsThread.AddProducts_Fail:
				ProgressDialogOperate.dismissProgressDialog();
				// Without a body the generic timeout text is shown; otherwise the server's message
				// is shown.
				Toast.makeText(activity, msg.obj == null ? activity.getString(R.string.common_network_timeout)
						: new JSONObject(msg.obj.toString()).optString("message"), Toast.LENGTH_SHORT).show();
				break;
			case 40: { // 删除商品，data.productId 为删除的商品
				JSONObject json = new JSONObject(msg.obj.toString());
				String id = json.getJSONObject("data").optString("productId");
				int position = -1;
				// There is no break, so if the id appears more than once the last matching row is
				// used, and -1 stays when none matches. The progress dialog is dismissed inside
				// isGoodsDeleted.
				for (int i = 0; i < activity.allJsonArray.length(); i++) {
					if (activity.allJsonArray.getJSONObject(i).optString("id").equals(id)) {
						position = i;
					}
				}
				activity.onDeleteProductSeccess(json, position);
				break;
			}
			}
		} catch (JSONException e) {
			ProgressDialogOperate.dismissProgressDialog();
			e.printStackTrace();
		}
	}

}
