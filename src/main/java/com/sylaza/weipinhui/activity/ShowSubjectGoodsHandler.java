/*
 * Handles the subject goods screen's background results by message code: detail loads and
 * refreshes, store info, add-to-shop and delete results, and a timeout code. The detail and store
 * cases first clear the stored task that produced them. Add and delete both find the product
 * through the activity's popIndex, so that index must still point at the row the user acted on
 * when the reply arrives.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.added.requesttask.GetSubjectDetailAsyncTask;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.thread.AddProductsThread;
import com.sylaza.weipinhui.util.ProgressDialogOperate;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A no-argument Handler binds to the looper of the constructing thread, and handleMessage runs
 * there.
 */
class ShowSubjectGoodsHandler extends Handler {
	ShowSubjectGoodsActivity activity;

	static {
		fixHelper.fixfunc(new int[]{2570, 2571});
	}
	ShowSubjectGoodsHandler(ShowSubjectGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case GetSubjectDetailAsyncTask.GetSubjectDetail_SUCCESS:
				ShowSubjectGoodsActivity.setGetSubjectDetailTask(activity, null);
				ShowSubjectGoodsActivity.getGoodsDataSuccess_handle(activity, msg.obj.toString());
				break;
			case GetSubjectDetailAsyncTask.GetSubjectDetail_FAIL:
				ShowSubjectGoodsActivity.setGetSubjectDetailTask(activity, null);
				ShowSubjectGoodsActivity.getGoodsDataFail_handle(activity);
				break;
			case GetSubjectDetailAsyncTask.RefreshSubjectDetail_SUCCESS:
				ShowSubjectGoodsActivity.setGetSubjectDetailTask(activity, null);
				ShowSubjectGoodsActivity.refreshGoodsDataPageSuccess_handle(activity,
						new JSONObject(msg.obj.toString()).getJSONObject("data").getJSONArray("product"));
				break;
			case GetSubjectDetailAsyncTask.RefreshSubjectDetail_FAIL:
				ShowSubjectGoodsActivity.setGetSubjectDetailTask(activity, null);
				// A failed later page undoes the page increment from the pull, so a retry requests
				// the same page.
				ShowSubjectGoodsActivity.setPage(activity, ShowSubjectGoodsActivity.getPage(activity) - 1);
				ShowSubjectGoodsActivity.getGoodsDataFail_handle(activity);
				break;
			case GetStoreTask.STORE_INFO: // 店铺信息
				ShowSubjectGoodsActivity.setGetStoreTask(activity, null);
				ShowSubjectGoodsActivity.setStore(activity, new JSONObject(msg.obj.toString()));
				break;
			case GetStoreTask.STORE_INFO_ERRORCODE:
				ShowSubjectGoodsActivity.setGetStoreTask(activity, null);
				// A store error only clears the task and shows no message.
				break;
			case 34: { // 成功添加商品
				ProgressDialogOperate.dismissProgressDialog();
				// The added product is read at popIndex, which was set when its add button was
				// clicked, and only that product's id is refreshed.
				JSONObject goods = ShowSubjectGoodsActivity.getGoodsJsonArray(activity)
						.getJSONObject(ShowSubjectGoodsActivity.getPopIndex(activity));
				Toast.makeText(activity, new JSONObject(msg.obj.toString()).optString("message"), Toast.LENGTH_SHORT).show();
				ArrayList<Integer> ids = new ArrayList<Integer>();
				ids.add(goods.getInt("id"));
				ShowSubjectGoodsActivity.refreshGoodsList(activity, ids);
				WeipinApplication.instance.onGoodsStateChanged();
				break;
			}
			case AddProductsThread.AddProducts_Fail:
				ProgressDialogOperate.dismissProgressDialog();
				// A null obj falls back to the timeout text instead of the server message.
				Toast.makeText(activity, msg.obj == null ? activity.getString(R.string.common_network_timeout)
						: new JSONObject(msg.obj.toString()).optString("message"), Toast.LENGTH_SHORT).show();
				break;
			case 40: // 删除商品
				// The deleted row is taken from popIndex rather than looked up by id in the reply.
				ShowSubjectGoodsActivity.onDeleteProductSeccess(activity, new JSONObject(msg.obj.toString()),
						ShowSubjectGoodsActivity.getPopIndex(activity));
				break;
			case 0:
				ProgressDialogOperate.dismissProgressDialog();
				Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
				break;
			}
		} catch (JSONException e) {
			// A parse error is logged and the message is dropped.
			e.printStackTrace();
		}
	}

}
