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
class OrderInfoActivity$2 implements View.OnLongClickListener {
	OrderInfoActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{4864, 4865});
	}

	OrderInfoActivity$2(OrderInfoActivity activity) {
		this$0 = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onLongClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) this$0.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(OrderInfoActivity.access$100(this$0).getText());
		Toast.makeText(this$0, R.string.layout_activityorderinfo_copy, Toast.LENGTH_SHORT).show();
		return true;
	}
}
