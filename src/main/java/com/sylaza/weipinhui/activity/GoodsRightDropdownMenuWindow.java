/*
 * Shows the popup of sort options for the preference tab, the counterpart of the left dropdown. It
 * is a quarter-screen list that highlights the option whose string resource matches the caller's
 * current label and reports each choice to the caller's Handler as an empty message. createLayout
 * must run before initView, because the option views are found inside the layout it inflates. Most
 * choices close the popup and make the preference tab active and the "all" tab inactive, the
 * reverse of the left dropdown. The type option instead stays open and moves the highlight inside
 * the popup.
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

public class GoodsRightDropdownMenuWindow extends PopupWindow implements
		OnClickListener {
	private Context mContext;
	private LinearLayout mlinearLayout;
	private TextView tv_preference_def;
	private TextView tv_preference_type;
	private TextView tv_preference_sales;
	private TextView tv_preference_price;
	private TextView tv_preference_addtime;

	private String mcurshow;
	private Handler mhandler;
	private int text_blue;
	private int text_gray;
	/**
	 * Tab views owned by the caller. Dismissing choices turn mtv_preference blue and
	 * mtv_myshop_all gray.
	 */
	private TextView mtv_preference;
	private TextView mtv_myshop_all;

	/**
	 * The two tab views arrive in the reverse order from the left dropdown's constructor:
	 * preference first, then "all".
	 */
	public GoodsRightDropdownMenuWindow(Context context, Handler h,
			String show, TextView preference, TextView all) {
		super(context);
		mContext = context;
		mcurshow = show;
		mhandler = h;
		mtv_preference = preference;
		mtv_myshop_all = all;
		createLayout(context);
		initView();

	}

	private void initView() {

		tv_preference_def = (TextView) mlinearLayout
				.findViewById(R.id.tv_preference_def);
		tv_preference_def.setOnClickListener(this);

		tv_preference_type = (TextView) mlinearLayout
				.findViewById(R.id.tv_preference_type);

		tv_preference_type.setOnClickListener(this);

		tv_preference_sales = (TextView) mlinearLayout
				.findViewById(R.id.tv_preference_sales);
		tv_preference_sales.setOnClickListener(this);

		tv_preference_price = (TextView) mlinearLayout
				.findViewById(R.id.tv_preference_price);
		tv_preference_price.setOnClickListener(this);

		tv_preference_addtime = (TextView) mlinearLayout
				.findViewById(R.id.tv_preference_addtime);
		tv_preference_addtime.setOnClickListener(this);

		text_blue = mContext.getResources().getColor(
				R.color.default_color_main);
		text_gray = mContext.getResources().getColor(
				R.color.default_text_content);

		// This menu checks the type label but has no rebates or stock options. An unmatched or
		// null label highlights nothing.
		if (mcurshow != null) {

			if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_default))) {
				tv_preference_def.setTextColor(text_blue);
			} else if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_type))) {
				tv_preference_type.setTextColor(text_blue);
			} else if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_sales))) {
				tv_preference_sales.setTextColor(text_blue);
			} else if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_price))) {
				tv_preference_price.setTextColor(text_blue);
			} else if (mcurshow.equalsIgnoreCase(mContext
					.getString(R.string.myshop_addtime))) {
				tv_preference_addtime.setTextColor(text_blue);
			}
		}

	}

	private void createLayout(Context context) {
		mlinearLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.menu_goodctg_rightdropdownlist, null);
		setFocusable(true); // 允许获得焦点
		setOutsideTouchable(true);
		setContentView(mlinearLayout);

		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		// A quarter of the display width: a 720-pixel display gives 720 * 2 / 8 = 180 pixels.
		int width = wm.getDefaultDisplay().getWidth();
		setWidth(width * 2 / 8);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	public void onClick(View v) {
		// The what codes differ from the left dropdown's codes, so the shared handler can tell
		// which tab a choice came from.
		switch (v.getId()) {
		case R.id.tv_preference_def:
			dismiss();
			mtv_preference.setTextColor(text_blue);
			mtv_myshop_all.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x5B);
			break;

		// Keeps the popup open. Type turns blue and default turns gray, while the other options
		// and the caller's tabs keep their colors.
		case R.id.tv_preference_type:
			tv_preference_type.setTextColor(text_blue);
			tv_preference_def.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x6B);
			break;
		case R.id.tv_preference_price:
			dismiss();
			mtv_preference.setTextColor(text_blue);
			mtv_myshop_all.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x74);
			break;

		case R.id.tv_preference_sales:
			dismiss();
			mtv_preference.setTextColor(text_blue);
			mtv_myshop_all.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x73);

			break;
		case R.id.tv_preference_addtime:
			dismiss();
			mtv_preference.setTextColor(text_blue);
			mtv_myshop_all.setTextColor(text_gray);
			mhandler.sendEmptyMessage(0x75);
			break;

		}

	}

}
