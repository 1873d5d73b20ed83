package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SaleDetailActivity extends DefaultActivity {
	static {
		fixHelper.fixfunc(new int[]{1232
,1233
,1234
,1235
,1236
,1237
,1238
,1239
});
	}

	LinearLayout item_view;

	TextView text_view;

	private String title;

	/**
	 * If this runnable is posted, remove it when the activity is destroyed, or it still runs
	 * afterwards and holds the activity.
	 */
	private Runnable r;

	private ListView listview;
	private List<String> listkey;
	private List<String> listvalue;
	private JSONObject json;

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	public native void onClick(View v);

	// 初始化
	private native void initValue();

	// 初始化布局
	private native void initView();

	private native void dailyData(JSONObject json);

	/**
	 * num is a boxed Double; a null value throws NullPointerException when unboxed.
	 */
	private native void drawView(LinearLayout linearLayout, ArrayList<String> money, ArrayList<String> name, Double num);

	private native void dailyNull();

	/**
	 * Non-static inner class: every adapter keeps a reference to its activity and can reach its
	 * lists directly.
	 */
	public class ListAdapter extends BaseAdapter {
		static {
			fixHelper.fixfunc(new int[]{1554
,1555
,1556
,1557
,1558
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
		 * Gets a row view for position; a non-null convertView is a recycled row that can be
		 * refilled.
		 */
		@Override
		public native View getView(int position, View convertView, ViewGroup parent);

		/**
		 * Per-row holder for the time and sales text views.
		 */
		class ItemView {
			static {
				fixHelper.fixfunc(new int[]{859
,1
});
			}

			TextView tv_time;
			TextView tv_sales;
			ItemView() {

			}
		}
	}
}
