package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one OrderInfoActivity through this$0.
 */
class OrderInfoActivity$1 implements View.OnClickListener {
	OrderInfoActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{4898, 4899});
	}

	OrderInfoActivity$1(OrderInfoActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		// 查看物流
		String url = OrderInfoActivity.access$000(this$0);
		if (url != null && url.length() > 0) {
			this$0.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
