/*
 * Builds a quarter-screen popup listing product categories from a JSON object's "category" array,
 * sorted by categorySortId and headed by a synthetic "all" entry with id "0". The constructor runs
 * createLayout, then initValue to fill the shared type list, then initView to attach the adapter,
 * so the list exists before the adapter first asks for its size. Tapping a row sends message 0x6C
 * carrying that row's JSONObject to the caller's Handler, and the popup is not dismissed here. The
 * row whose name equals the previously chosen category is drawn in the main color.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylaza.weipinhui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsTypeDropdownMenuWindow extends PopupWindow implements
		OnClickListener {
	private Context mContext;
	private LinearLayout mlinearLayout;

	private Handler mhandler;
	private int text_blue;
	private int text_gray;
	private ListView listview;
	// 类型
	private JSONObject last = null;
	/**
	 * Rows the adapter shows, in display order.
	 */
	private ArrayList<JSONObject> type = null;

	public GoodsTypeDropdownMenuWindow(Context context,

	Handler mhandler, JSONObject last1, JSONObject jsonObject) {

		super(context);
		this.mContext = context;
		this.mhandler = mhandler;
		if (last1 != null) {
			last = last1;
		}
		createLayout(context);
		initValue(jsonObject);

		initView();
	}

	@Override
	public void onClick(View arg0) {

	}

	private void createLayout(Context context) {
		mlinearLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.menu_goods_type, null);
		setFocusable(true); // 允许获得焦点
		setOutsideTouchable(true);
		setContentView(mlinearLayout);

		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		setWidth(width * 2 / 8);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
	}

	private void initValue(JSONObject jo) {
		text_blue = mContext.getResources().getColor(
				R.color.default_color_main);
		text_gray = mContext.getResources().getColor(
				R.color.default_text_content);
		// The list is created before the try, so a missing or malformed "category" array leaves an
		// empty list rather than null. In that case no "all" row appears either, because it is
		// inserted only after a successful parse.
		type = new ArrayList<JSONObject>();
		try {
			JSONArray ja = jo.getJSONArray("category");
			for (int i = 0; i < ja.length(); i++) {
				type.add(ja.getJSONObject(i));
			}
			Comparator<JSONObject> subCategory = new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject arg0, JSONObject arg1) {
					int ret = -1;

					try {
						// Ids are read as integers, so "10" sorts after "9". Equal ids keep the
						// server's order; an unparsable id sorts last.
						int cur = arg0.optInt("categorySortId", Integer.MAX_VALUE);
						int cmp = arg1.optInt("categorySortId", Integer.MAX_VALUE);
						ret = cur > cmp ? 1 : cur < cmp ? -1 : 0;
					} catch (Exception e) {
						
					}

					return ret;
				}

			};

			// Sorting happens before the "all" entry is inserted, so that entry sits at index 0
			// whatever sort ids the server sends.
			Collections.sort(type, subCategory);
			JSONObject tmpjson = new JSONObject();
			tmpjson.put("categoryId", "0");
			tmpjson.put("categoryName",
					mContext.getString(R.string.myshop_type_all));
			tmpjson.put("categorySortId", "0");
			type.add(0, tmpjson);

		} catch (Exception e) {
		}

	}

	private void initView() {

		listview = (ListView) mlinearLayout.findViewById(R.id.listview);
		listview.setAdapter(new MyListAdapter());

	}

	private class TypeItemView {
		TextView tv_type;

	}

	private class MyListAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return type.size();
		}

		@Override
		public Object getItem(int position) {
			return type.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Rows are recycled through a tag holder, so the text, listener and color are reset on
			// every bind. Otherwise a reused row would keep another row's position or highlight.
			TypeItemView itemView;
			if (convertView == null) {
				itemView = new TypeItemView();

				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_type_menu, null);
				itemView.tv_type = (TextView) convertView
						.findViewById(R.id.tv_type);
				convertView.setTag(itemView);
			} else {
				itemView = (TypeItemView) convertView.getTag();
			}
			try {
				JSONObject jo = type.get(position);
				itemView.tv_type.setText(jo.getString("categoryName"));

				itemView.tv_type.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.tv_type:

							Message msg = new Message();
							msg.what = 0x6C;
							// The position is captured at bind time, so the message carries the
							// object now at that row. For example, position 0 sends the "all"
							// entry with categoryId "0".
							msg.obj = type.get(position);
							mhandler.sendMessage(msg);

							break;
						}
					}
				});
				// Matching is by display name, not id. If last names the "all" entry, that row is
				// highlighted, and categories sharing a name would all be highlighted.
				if (last != null
						&& last.get("categoryName").equals(
								jo.getString("categoryName"))) {
					itemView.tv_type.setTextColor(text_blue);
				} else {
					itemView.tv_type.setTextColor(text_gray);
				}

			} catch (Exception e) {
			}

			return convertView;
		}
	}
}
