package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;

import org.json.JSONArray;

public class SaleCompanyActivity extends DefaultActivity {
	static {
		fixHelper.fixfunc(new int[]{1064
,1065
,1066
,1067
,1068
,1069
});
	}

	private ListView listview;
	private JSONArray jsonArray;
	Handler handler;

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	public native void onClick(View v);

	private native void initView();

	private native void initTitleBar();

	private native void initValue();

	/**
	 * Non-static inner class, so each adapter holds its activity and can read the activity's
	 * fields, such as jsonArray, directly.
	 */
	public class ListAdapter extends BaseAdapter {
		static {
			fixHelper.fixfunc(new int[]{1175
,1176
,1177
,1178
,1179
});
		}

		LayoutInflater layoutInflater;

		public ListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public native int getCount();

		@Override
		public native Object getItem(int position);

		@Override
		public native long getItemId(int position);

		/**
		 * NewApi is suppressed, so calls in getView are not lint-checked against the minimum SDK;
		 * check them by hand.
		 */
		@SuppressLint("NewApi")
		@Override
		public native View getView(int position, View convertView, ViewGroup parent);

		/**
		 * Per-row holder for the four text views; its class setup runs once before the first
		 * holder is created.
		 */
		class ItemView {
			static {
				fixHelper.fixfunc(new int[]{2299
,1
});
			}

			TextView tv_name;
			TextView tv_sale_money;
			TextView tv_order;
			TextView tv_sales_num;
			ItemView() {

			}
		}
	}
}
