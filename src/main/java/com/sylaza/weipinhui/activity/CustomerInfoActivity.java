package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;

public class CustomerInfoActivity extends DefaultActivity implements View.OnClickListener {

	Handler handler;
	private ImageView img_sms, img_call;
	private TextView tv_name, tv_phoneNumber, tv_address, tv_sales;
	private String customer, phonenumber, address, total, totalprice;

	private ListView listview;
	private EditText et_add_remark;
	private String buyerremark;

	static {
		fixHelper.fixfunc(new int[]{2868, 2869, 2870, 2871, 2872, 2873});
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initView();

	private native void initTopView();

	@Override
	public native void onClick(View v);

	/**
	 * This is built by the field initializer, before onCreate, so views are still null here. The
	 * listener may only use them once clicked.
	 */
	private View.OnClickListener mListener = new CustomerInfoActivity$3(this);

	private native void initValue();

	public class MyListAdapter extends BaseAdapter {

		LayoutInflater layoutInflater;

		static {
			fixHelper.fixfunc(new int[]{2381, 2382, 2383, 2384, 2385});
		}

		/**
		 * As an inner class, it holds a reference to the enclosing activity.
		 */
		public MyListAdapter(Context context) {
			layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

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
			TextView tv_ordernumber, tv_goodsname, tv_deliver_state, tv_deliver_time;

			static {
				fixHelper.fixfunc(new int[]{4601, 1});
			}
		}

	}

}
