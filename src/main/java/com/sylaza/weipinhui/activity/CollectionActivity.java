/*
 * Shows a list fetched from the server in one request. onCreate sets the layout and title, then a
 * background task calls the configured method with an empty parameter map, and showItems parses
 * the reply into items and binds a new ItemAdapter. The protected constructor lets a subclass
 * supply its own layout, title, request method, list key and three row fields; the default
 * constructor sets up the collection list. The adapter reads items on every call, so items should
 * only be replaced together with a new adapter.
 */
package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 我的收藏：用户收藏的商品。我的众筹用同一个列表页，换成自己的布局、标题、请求、列表名和每行三个字段。
 */
public class CollectionActivity extends DefaultActivity {
	private JSONArray items = new JSONArray();
	private ListView listview;
	private final int layout, title;
	private final String method, listName;
	/**
	 * getView reads exactly indexes 0, 1 and 2 as name, price and quantity text, so fewer than
	 * three names throws ArrayIndexOutOfBoundsException when a row is drawn.
	 */
	private final String[] fields;

	public CollectionActivity() {
		this(R.layout.activity_collection, R.string.mine_page_college_des, "GetCollectionList", "collection",
				"productName", "productPrice", "sales");
	}

	protected CollectionActivity(int layout, int title, String method, String listName, String... fields) {
		this.layout = layout;
		this.title = title;
		this.method = method;
		this.listName = listName;
		this.fields = fields;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		addTitleView();
		setTopTitle(title);
		setImgBackVisibility(View.VISIBLE);
		listview = (ListView) findViewById(R.id.listview);
		new PublicAsyncTask(this, null) {
			@Override
			protected String doInBackground(String... p) {
				// Runs off the UI thread; the empty map means no extra parameters are sent with
				// the method.
				return HttpUtil.getHttpObject(method, new HashMap<String, Object>(), mContext);
			}

			@Override
			protected void onPostExecute(String result) {
				showItems(result);
			}
		}.execute();
	}

	private void showItems(String result) {
		try {
			// A null result leaves items, the empty-state view and the list adapter as they were.
			JSONObject data = Request.dataOf(this, result);
			if (data == null) {
				return;
			}
			items = data.getJSONArray(listName);
			// The empty-state view shows only for a zero-length array: an empty list gives
			// VISIBLE, a three-item list gives GONE.
			findViewById(R.id.ll_null).setVisibility(items.length() == 0 ? View.VISIBLE : View.GONE);
			listview.setAdapter(new ItemAdapter());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private class ItemAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.length();
		}

		@Override
		public Object getItem(int position) {
			return items.optJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Rows are inflated once and then recycled; every text field and the image are
				// rewritten below, so a reused row shows no values from its previous item.
				convertView = getLayoutInflater().inflate(R.layout.view_order_info_goods, parent, false);
			}
			JSONObject item = items.optJSONObject(position);
			((TextView) convertView.findViewById(R.id.tv_productName)).setText(item.optString(fields[0]));
			((TextView) convertView.findViewById(R.id.tv_productPrice)).setText(item.optString(fields[1]));
			((TextView) convertView.findViewById(R.id.tv_productQuantity)).setText(item.optString(fields[2]));
			ImageLoader.getInstance().displayImage(item.optString("image"),
					(ImageView) convertView.findViewById(R.id.iv_productImage));
			return convertView;
		}
	}
}
