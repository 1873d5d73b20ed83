/*
 * Lets the user pick a credit tier for a shared product from the server's list, then hands the
 * original reply back through the Handler. The chosen position stays in integralIndex for the
 * receiver to read after message 62.
 */
package com.sylaza.weipinhui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.sylaza.weipinhui.R;

import org.json.JSONArray;
import org.json.JSONObject;

/** 分享积分（返利）设置：从服务器返回的积分档中选一档，确定后通知分享面板继续分享 */
public class ShareCreditSettingHelper {
	String productId;
	int storeId;
	Context context;
	Handler handler;
	public String[] integral_description;
	String[] rebates;
	public int integralIndex;

	public ShareCreditSettingHelper(String productId, int storeId, Context context, Handler handler) {
		this.productId = productId;
		this.storeId = storeId;
		this.context = context;
		this.handler = handler;
	}

	public int getIntegralIndex() {
		return integralIndex;
	}

	public String[] getIntegral_description() {
		return integral_description;
	}

	public String[] getRebates() {
		return rebates;
	}

	/** result：{"code":200,"data":{"integral":[{"rebate":..,"description":..}],"shareUrl":..}} */
	public void showCreditSettingDialog(final String result, String rebate) throws Exception {
		// A reply without data or integral throws here, before any dialog opens.
		JSONArray list = new JSONObject(result).getJSONObject("data").getJSONArray("integral");
		integral_description = new String[list.length()];
		rebates = new String[list.length()];
		for (int i = 0; i < list.length(); i++) {
			rebates[i] = list.getJSONObject(i).optString("rebate");
			integral_description[i] = list.getJSONObject(i).optString("description");
			// The last tier whose rebate equals the given one is preselected; with no match,
			// integralIndex keeps its previous value, which is 0 on a new helper. Example: rebates
			// "1", "3", "5" and rebate "3" preselect index 1.
			if (rebates[i].equals(rebate)) {
				integralIndex = i;
			}
		}
		new AlertDialog.Builder(context).setTitle(R.string.ShareCreditSettingHelper_credit)
				.setSingleChoiceItems(integral_description, integralIndex, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// A choice is stored at once, so it persists even if the dialog is closed
						// without confirming.
						integralIndex = which;
					}
				}).setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Confirm sends the unchanged reply; the selection travels only in
						// integralIndex.
						handler.obtainMessage(62, result).sendToTarget();
					}
				}).show();
	}
}
