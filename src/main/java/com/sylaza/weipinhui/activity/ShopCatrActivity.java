/*
 * Shows a list of cart products and a count. When the products extra holds a JSON array, it lists
 * those products directly and uses the array length as the count. Otherwise it requests GetCart in
 * the background, and the handler parses the reply and passes data from a code-200 reply to
 * showProducts. Each row shows the product name and a price line with the quantity, in a two-line
 * list item.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车：列出用户购物车中的商品和商品总数
 */
public class ShopCatrActivity extends BaseActivity implements View.OnClickListener {

	private TextView amountTextView;
	private ListView listView;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A null reply means the request yielded nothing, so only the timeout toast is shown.
			if (msg.obj == null) {
				Toast.makeText(ShopCatrActivity.this, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				setCart(new JSONObject(msg.obj.toString()));
			} catch (JSONException e) {
				// Malformed JSON is only logged, and the list stays as it was.
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_cart);
		findViewById(R.id.back).setOnClickListener(this);
		amountTextView = (TextView) findViewById(R.id.cart_num);
		listView = (ListView) findViewById(R.id.listview);
		String group = getIntent().getStringExtra("products");
		if (group != null) {
			// 分组“立即购买”：列出分组的全部商品，各一件
			try {
				JSONArray products = new JSONArray(group);
				// The count shown is the number of array entries, not a sum of quantities, so
				// three products give 3.
				showProducts(products, products.length());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Returning here skips the cart request, so the screen shows only the passed group.
			return;
		}
		new PublicAsyncTask(this, handler) {
			@Override
			protected String doInBackground(String... params) {
				return HttpUtil.getHttpObject("GetCart", new HashMap<String, Object>(), mContext);
			}

			@Override
			protected void onPostExecute(String result) {
				sendMessage(0, result, 0, 0);
			}
		}.execute();
	}

	private void setCart(JSONObject json) throws JSONException {
		// A non-200 code shows the server's message and leaves the list unchanged.
		if (json.getInt("code") != 200) {
			Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show();
			return;
		}
		JSONObject data = json.getJSONObject("data");
		showProducts(data.getJSONArray("product"), data.getInt("amount"));
	}

	private void showProducts(JSONArray products, int amount) throws JSONException {
		amountTextView.setText(getString(R.string.shopcart_amount, amount));
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < products.length(); i++) {
			JSONObject product = products.getJSONObject(i);
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("name", product.getString("productName"));
			// quantity defaults to 1 when absent, so a product priced 9.9 with no quantity shows
			// as ¥9.9 x 1.
			row.put("price", "¥" + product.getString("productPrice") + " x " + product.optInt("quantity", 1));
			rows.add(row);
		}
		listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "name", "price" }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}
}
