/*
 * Shows a quarter-screen popup of sort options, with the option whose string resource matches the
 * caller's current label drawn in the main color. The constructor calls createLayout before
 * initView, because initView finds the option views inside the layout that createLayout inflates.
 * Choosing an option sends an empty message to the caller's Handler, and its what code identifies
 * the option. Every option except the type option also closes the popup and recolors two tab views
 * passed in by the caller, marking the "all" tab active and the preference tab inactive.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylaza.weipinhui.R;

public class GoodsLeftDropdownMenuWindow extends PopupWindow implements
		OnClickListener {
	private Context mContext;
	private LinearLayout mlinearLayout;
	private TextView tv_myshop_def;
	private TextView tv_myshop_sales;
	private TextView tv_myshop_rebates;
	private TextView tv_myshop_addtime;
	private TextView tv_myshop_price;

	private TextView tv_myshop_type;
	private TextView tv_myshop_stock;
	/**
	 * Label of the option currently applied. It is compared case-insensitively against the option
	 * string resources to choose the highlighted row, and null highlights nothing.
	 */
	private String mcurshow;
	private Handler mhandler;
	private int text_blue;
	private int text_gray;
	/**
	 * Tab views owned by the caller, not part of the popup. Each dismissing option turns the first
	 * one blue and the second one gray.
	 */
	private TextView mtv_myshop_all;
	private TextView mtv_preference;

	public GoodsLeftDropdownMenuWindow(Context context, Handler h, String show,
			TextView all, TextView preference) {
		super(context);
		mContext = context;
		mcurshow = show;
		mhandler = h;
		mtv_myshop_all = all;
		mtv_preference = preference;

		createLayout(context);
		initView();

	}

	private void initView() {

		// The default option is bound to the view id tv_myshop_all, which is also the case label
		// onClick switches on for it.
		tv_myshop_def = (TextView) mlinearLayout
				.findViewById(R.id.tv_myshop_all);
		tv_myshop_sales = (TextView) mlinearLayout
				.findViewById(R.id.tv_myshop_sales);
		tv_myshop_rebates = (TextView) mlinearLayout
				.findViewById(R.id.tv_myshop_rebates);
		tv_myshop_addtime = (TextView) mlinearLayout
				.findViewById(R.id.tv_myshop_addtime);
		tv_myshop_price = (TextView) mlinearLayout
				.findViewById(R.id.tv_myshop_price);

		tv_myshop_type = (TextView) mlinearLayout
				.findViewById(R.id.tv_myshop_type);

		tv_myshop_stock = (TextView) mlinearLayout
				.findViewById(R.id.tv_myshop_stock);

		tv_myshop_def.setOnClickListener(this);
		tv_myshop_sales.setOnClickListener(this);
		tv_myshop_rebates.setOnClickListener(this);
		tv_myshop_price.setOnClickListener(this);
		tv_myshop_addtime.setOnClickListener(this);

		tv_myshop_type.setOnClickListener(this);
		tv_myshop_stock.setOnClickListener(this);

		// Resolved once here and reused by onClick when it recolors the caller's tabs.
		text_blue = mContext.getResources().getColor(
				R.color.default_color_main);
		text_gray = mContext.getResources().getColor(
				R.color.default_text_content);

		// Only the first matching label gets highlighted. An unmatched or null label leaves every
		// option in its layout color.
		if (mcurshow != null) {

			if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_default))) {
				tv_myshop_def.setTextColor(text_blue);
			} else if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_sales))) {
				tv_myshop_sales.setTextColor(text_blue);
			} else if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_rebates))) {
				tv_myshop_rebates.setTextColor(text_blue);
			}else if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_stock))) {
				tv_myshop_stock.setTextColor(text_blue);
			} else if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_price))) {
				tv_myshop_price.setTextColor(text_blue);
			} else if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_addtime))) {
				tv_myshop_addtime.setTextColor(text_blue);
			} else if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_type))) {
				tv_myshop_type.setTextColor(text_blue);
			}
		}

	}

	private void createLayout(Context context) {
		mlinearLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.menu_goodctg_leftdropdownlist, null);
		setFocusable(true); // 允许获得焦点
		setOutsideTouchable(true);
		setContentView(mlinearLayout);

		// Width is a quarter of the display width, computed with integer arithmetic: a 1080-pixel
		// display gives 1080 * 2 / 8 = 270 pixels.
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		setWidth(width * 2 / 8);
		setHeight(LayoutParams.WRAP_CONTENT);
		// A non-null background lets outside touches dismiss the popup on older platform versions,
		// together with setOutsideTouchable.
		setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	public void onClick(View v) {
		// Each dismissing branch closes the popup first, then recolors the tabs, then notifies the
		// handler. The what codes have meaning only to the handler that receives them.
		switch (v.getId()) {
		case R.id.tv_myshop_all:

			dismiss();
			mtv_myshop_all.setTextColor(text_blue);
			mtv_preference.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x58);
			break;

		case R.id.tv_myshop_sales:

			dismiss();
			mtv_myshop_all.setTextColor(text_blue);
			mtv_preference.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x59);
			break;
		case R.id.tv_myshop_rebates:

			dismiss();
			mtv_myshop_all.setTextColor(text_blue);
			mtv_preference.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x5A);
			break;
		case R.id.tv_myshop_price:

			dismiss();
			mtv_myshop_all.setTextColor(text_blue);
			mtv_preference.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x5E);
			break;
		case R.id.tv_myshop_addtime:

			dismiss();
			mtv_myshop_all.setTextColor(text_blue);
			mtv_preference.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x5D);
			break;

		// Unlike the other options, this one leaves the popup open and leaves both tab colors
		// unchanged; it only sends its code.
		case R.id.tv_myshop_type:
			mhandler.sendEmptyMessage(0x6F);
			break;
			
		case R.id.tv_myshop_stock:
			dismiss();
			mtv_myshop_all.setTextColor(text_blue);
			mtv_preference.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x8C);
			
			break;

		}

	}

}
