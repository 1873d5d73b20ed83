/*
 * Copies the order code shown on OrderInfoActivity to the clipboard on a long press, then confirms
 * with a toast.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

/**
 * Long-click listener. Its boolean result tells Android whether the long press was consumed.
 */
class OrderInfoCodeLongClickListener implements View.OnLongClickListener {
	OrderInfoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{4864, 4865});
	}

	OrderInfoCodeLongClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onLongClick(View v) {
		// The android.text ClipboardManager API is deprecated, which the suppression above covers;
		// setText copies whatever the code view displays at that moment.
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(OrderInfoActivity.getOrderCodeView(activity).getText());
		Toast.makeText(activity, R.string.layout_activityorderinfo_copy, Toast.LENGTH_SHORT).show();
		return true;
	}
}
