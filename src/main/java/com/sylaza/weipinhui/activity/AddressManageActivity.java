/*
 * Lists the user's delivery addresses, adds one from three text fields, and deletes one on long
 * press. Every action goes through request, which calls the named server method in a
 * PublicAsyncTask and passes the reply to showAddresses. showAddresses replaces the whole
 * addresses array from the reply's data and redraws the list. The screen therefore shows whatever
 * list the server returns after each call.
 */
package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 地址管理：列出用户的收货地址，新增一条，长按删除一条。
 */
public class AddressManageActivity extends DefaultActivity implements AdapterView.OnItemLongClickListener {
	private EditText etName, etPhone, etAddress;
	/**
	 * Starts empty, so the adapter reports zero rows until the first reply arrives.
	 */
	private JSONArray addresses = new JSONArray();
	private AddressAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_manage);
		addTitleView();
		setTopTitle(R.string.mine_page_address_manage);
		setImgBackVisibility(View.VISIBLE);
		etName = (EditText) findViewById(R.id.address_name_input);
		etPhone = (EditText) findViewById(R.id.address_phone_input);
		etAddress = (EditText) findViewById(R.id.address_detail_input);
		findViewById(R.id.address_add).setOnClickListener(this);
		ListView listview = (ListView) findViewById(R.id.listview);
		adapter = new AddressAdapter();
		listview.setAdapter(adapter);
		listview.setOnItemLongClickListener(this);
		// An empty parameter map fetches the current list when the screen opens.
		request("GetAddressList", new HashMap<String, Object>());
	}

	@Override
	public void onClick(View v) {
		// Clicks on other views go to DefaultActivity's handler.
		if (v.getId() != R.id.address_add) {
			super.onClick(v);
			return;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Values are trimmed of surrounding spaces and sent as they are, even when empty.
		map.put("consignee", etName.getText().toString().trim());
		map.put("phoneNumber", etPhone.getText().toString().trim());
		map.put("deliveryAddress", etAddress.getText().toString().trim());
		request("AddAddress", map);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The row position is used directly as the index into addresses, matching the adapter's
		// getItem.
		map.put("id", addresses.optJSONObject(position).optString("id"));
		request("DeleteAddress", map);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	// 查询、新增、删除都回复最新的地址列表
	private void request(final String method, final HashMap<String, Object> params) {
		new PublicAsyncTask(this, null) {
			@Override
			protected String doInBackground(String... p) {
				return HttpUtil.getHttpObject(method, params, mContext);
			}

			@Override
			protected void onPostExecute(String result) {
				showAddresses(result);
			}
		}.execute();
	}

	private void showAddresses(String result) {
		try {
			// When there is no data object, the current list is left as it was.
			JSONObject data = Request.dataOf(this, result);
			if (data == null) {
				return;
			}
			// If the data has no address array, getJSONArray throws JSONException, which is
			// printed and leaves the old list in place.
			addresses = data.getJSONArray("address");
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private class AddressAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return addresses.length();
		}

		@Override
		public Object getItem(int position) {
			return addresses.optJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are only positions, so they shift after a delete.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused and only their three texts are set again.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_customer, parent, false);
			}
			JSONObject address = addresses.optJSONObject(position);
			((TextView) convertView.findViewById(R.id.tv_consignee)).setText(address.optString("consignee"));
			((TextView) convertView.findViewById(R.id.tv_phoneNumber)).setText(address.optString("phoneNumber"));
			((TextView) convertView.findViewById(R.id.tv_deliveryAddress)).setText(address.optString("deliveryAddress"));
			return convertView;
		}
	}
}
