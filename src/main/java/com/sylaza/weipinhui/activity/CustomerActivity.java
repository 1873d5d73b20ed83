package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;

import org.json.JSONArray;

public class CustomerActivity extends DefaultActivity implements View.OnClickListener {

	private JSONArray jsonArray;
	private ListView listview;
	private LinearLayout ll_null;

	Handler handler;

	static {
		fixHelper.fixfunc(new int[]{3287, 3288, 3289, 3290, 3291, 3292});
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initView();

	private native void initTopView();

	@Override
	public native void onClick(View v);

	private native void initValue();

	/**
	 * This is an inner, non-static adapter, so it keeps the enclosing activity reachable for as
	 * long as the list holds it.
	 */
	public class MyListAdapter extends BaseAdapter {

		LayoutInflater layoutInflater;
		JSONArray jsonArray;

		static {
			fixHelper.fixfunc(new int[]{2074, 2075, 2076, 2077, 2078});
		}

		public MyListAdapter(Context context, JSONArray jsonArray) {
			// getSystemService returns Object, hence the cast.
			layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			// This keeps the caller's array itself, not a copy, so call notifyDataSetChanged after
			// changing it.
			this.jsonArray = jsonArray;
		}

		@Override
		public native int getCount();

		@Override
		public native Object getItem(int position);

		@Override
		public native long getItemId(int position);

		@Override
		public native View getView(final int position, View convertView, ViewGroup parent);

		class ItemView {
			TextView tv_consignee;
			TextView tv_phoneNumber;
			TextView tv_deliveryAddress;

			static {
				fixHelper.fixfunc(new int[]{1287, 1});
			}
		}

	}

}
