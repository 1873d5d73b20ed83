package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleActivity extends DefaultActivity {
	static {
		fixHelper.fixfunc(new int[]{4232
,4233
,4234
,4235
,4236
,4237
,4238
,4239
,4240
});
	}

	private TextView title;

	private TextView image_view;
	private TextView text_view;
	private LinearLayout item_view;
	private TextView date_view;
	private LinearLayout order_view;
	private LinearLayout visit_view;
	private LinearLayout amount_view;

	private JSONObject jsonOrder;
	private JSONObject jsonPeoper;

	private TextView tvProfit;
	private JSONObject jsonMoney;
	private String day;
	private String today;
	private TextView ll_sales_order;
	/**
	 * While messages are pending, this handler keeps the activity reachable.
	 */
	Handler handler;

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	public native void onClick(View v);


	private native void initView();

	private native void initValue();

	private View.OnClickListener amountListener;

	private View.OnClickListener orderListener;

	private View.OnClickListener visitListener;

	/**
	 * Declares JSONException, so every caller must catch it or pass it on.
	 */
	private native void GetSalesOrder(JSONObject json) throws JSONException;

	/**
	 * SALES_TYPE is final so that anonymous inner classes in the body can capture it.
	 */
	private native void dailyData(JSONObject json, final int SALES_TYPE);

	/**
	 * num is a boxed Double; unboxing a null value throws NullPointerException.
	 */
	private native void drawView(LinearLayout linearLayout, ArrayList<String> money, ArrayList<String> name, Double num);

	private native void dailyNull(final int SALES_TYPE);
}
