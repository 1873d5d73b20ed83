/*
 * Handles the sales reply for SaleCompanyActivity. On success it stores the data.company array in
 * the activity's jsonArray and tells the list adapter to redraw. A parse error or a missing array
 * shows a data-error toast, and an error reply shows its message.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import android.widget.BaseAdapter;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetSalesOrderAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

class SaleCompanyActivityHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{2269
,2270
});
	}

	SaleCompanyActivity saleCompanyActivity;

	SaleCompanyActivityHandler(SaleCompanyActivity saleCompanyActivity){
		this.saleCompanyActivity = saleCompanyActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case GetSalesOrderAsyncTask.SALES_ORDER_INFO:
			try {
				// The field is replaced only when the whole path parses, so a bad reply leaves the
				// previous list in place.
				saleCompanyActivity.jsonArray = new JSONObject((String) msg.obj).getJSONObject("data").getJSONArray("company");
				((BaseAdapter) saleCompanyActivity.listview.getAdapter()).notifyDataSetChanged();
			} catch (JSONException e) {
				Toast.makeText(saleCompanyActivity, R.string.SaleActivity_data_error, Toast.LENGTH_SHORT).show();
			}
			break;
		case GetSalesOrderAsyncTask.SALES_ORDER_INFO_ERROR:
			Toast.makeText(saleCompanyActivity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
