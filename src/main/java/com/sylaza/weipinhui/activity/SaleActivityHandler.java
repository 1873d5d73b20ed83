/*
 * Delivers GetSalesOrderAsyncTask results to SaleActivity on the main thread. A success string is
 * parsed and handed to GetSalesOrder, an error message is toasted, and other message types are
 * ignored.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetSalesOrderAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

class SaleActivityHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{2987
,2988
});
	}

	SaleActivity saleActivity;

	SaleActivityHandler(SaleActivity saleActivity){
		this.saleActivity = saleActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case GetSalesOrderAsyncTask.SALES_ORDER_INFO:
			try {
				// msg.obj has to be a String here. Parse errors, including a missing data object
				// inside GetSalesOrder, show the data-error toast.
				saleActivity.GetSalesOrder(new JSONObject((String) msg.obj));
			} catch (JSONException e) {
				Toast.makeText(saleActivity, R.string.SaleActivity_data_error, Toast.LENGTH_SHORT).show();
			}
			break;
		case GetSalesOrderAsyncTask.SALES_ORDER_INFO_ERROR:
			// String.valueOf shows "null" for a missing payload instead of throwing.
			Toast.makeText(saleActivity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
