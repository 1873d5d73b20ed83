/*
 * Lets the user bind a bank card by entering a name, ID number, bank, the bank's province and
 * city, and the account number twice. Bank and area lists come first from a cached JSON file and
 * then from GetBankAndAreaTask, whose reply refreshes the cache. GetBankInfoTask fills the form
 * from an already bound card. Bank, province and city are picked from a popup list whose contents
 * depend on mListType, and picking a province opens the city list next. Every task and the bind
 * thread post to SetBankAccountHandler, which hands each message to onResult.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetBankAndAreaTask;
import com.sylaza.weipinhui.added.requesttask.GetBankByAccountTask;
import com.sylaza.weipinhui.added.requesttask.GetBankInfoTask;
import com.sylaza.weipinhui.thread.BandbankaccountThread;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetBankAccountActivity extends BaseActivity implements View.OnClickListener {
	private View backView;
	private EditText mPersonNameEditText;
	private EditText mShenFenZhengEditText;
	private EditText mBankNameEditText;
	private EditText mCityBankInEditText;
	private EditText mBankAccountEditText;
	private EditText mConfirmBankAccountEditText;	
	private View mCancelBindView;
	private View mBindBankView;
	private PopupWindow pop;
	private ListAdapter mListAdapter;
	/**
	 * Which list the popup shows: LIST_TYPE_BANK, LIST_TYPE_PROVINCE or LIST_TYPE_CITY.
	 * onListItemClick reads it to decide what a pick means.
	 */
	private int mListType;
	
	private GetBankInfoTask mGetBankInfoTask;
	private GetBankByAccountTask mGetBankByAccountTask;
	
	private GetBankAndAreaTask mGetBankAndAreaTask;
	private JSONArray provinceJSONArray;//省
	private JSONArray bankJSONArray;//银行
	private JSONArray cityJSONArray;//城市
	private HashMap<String, JSONArray> provinceMapCity;//省和城市的映射
	private JSONArray currentJSONArray;//弹出的是哪个列表
	
	/**
	 * The last account filled in or looked up. getBankByAccount skips the lookup while the entered
	 * account still equals it.
	 */
	private String gettedAccount;
	/**
	 * gettedBank, bankProvince and bankCity are the values bindBankAccount sends; the text fields
	 * only display them.
	 */
	private String gettedBank;
	private String bankProvince;
	private String bankCity;
	
	private String tempProvince;//选中的省
	private String tempCity;//选中的城市
	private JSONObject mBankInfo;
	private static final int LIST_TYPE_BANK = 0;
	private static final int LIST_TYPE_PROVINCE = 1;
	private static final int LIST_TYPE_CITY = 2;
	static{fixHelper.fixfunc(new int[]{22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34});}
	@SuppressLint("HandlerLeak")
	private Handler handler;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_bank_account);
		// Created before initView and initValue, because the tasks started there post to it.
		handler = new SetBankAccountHandler(this);
		initView();
		initValue();
	}
	// 弹出当前类型（银行、省、市）的选择列表
	void showPopList() {
		if (pop != null) {
			pop.dismiss();
		}
		// Picks the array for mListType. Null means that list has not arrived yet from cache or
		// network, so no popup opens.
		currentJSONArray = mListType == LIST_TYPE_BANK ? bankJSONArray
				: mListType == LIST_TYPE_PROVINCE ? provinceJSONArray : cityJSONArray;
		if (currentJSONArray == null) {
			return;
		}
		View view = LayoutInflater.from(this).inflate(R.layout.menu_bank, null);
		ListView listview = (ListView) view.findViewById(R.id.listview);
		listview.setAdapter(mListAdapter);
		listview.setOnItemClickListener(new SetBankAccountItemClickListener(this));
		// The single adapter is shared by every popup, so it is told to reread currentJSONArray.
		mListAdapter.notifyDataSetChanged();
		View anchor = mListType == LIST_TYPE_BANK ? mBankNameEditText : mCityBankInEditText;
		// Before layout the anchor's width is 0, so the popup falls back to full width.
		pop = new PopupWindow(view, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.setOutsideTouchable(true);
		pop.showAsDropDown(anchor, 0, 0);
	}
	// 先用缓存的银行与地区列表，再取最新的；取已绑定的卡填入
	private void initValue() {
		mListAdapter = new ListAdapter(this);
		try {
			// The cache lets the popups work before the network reply arrives. On a read or parse
			// failure the lists stay null until then.
			JSONObject cached = readCitysAndBankFromSD();
			if (cached != null) {
				processBankAndAreaData(cached);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both requests run without waiting for each other, and their replies reach onResult in
		// whichever order they finish.
		mGetBankAndAreaTask = new GetBankAndAreaTask(this, handler);
		mGetBankAndAreaTask.execute();
		mGetBankInfoTask = new GetBankInfoTask(this, handler);
		mGetBankInfoTask.execute();
	}
	void setBankInfo(JSONObject object){
		mBankInfo = object;
		// Any isbank value other than "1" leaves the form empty.
		if (!"1".equals(object.optString("isbank"))) {
			return;
		}
		mPersonNameEditText.setText(object.optString("realname"));
		mShenFenZhengEditText.setText(object.optString("idCard"));
		gettedBank = object.optString("bankName");
		mBankNameEditText.setText(gettedBank);
		bankProvince = object.optString("bankProvince");
		bankCity = object.optString("bankCity");
		mCityBankInEditText.setText(bankProvince + " " + bankCity);
		gettedAccount = object.optString("bankAccount");
		mBankAccountEditText.setText(gettedAccount);
		// The confirm field gets the same account, so the match check passes unless the user edits
		// it. gettedAccount is set too, so leaving the field does not look the bank up again.
		mConfirmBankAccountEditText.setText(gettedAccount);
	}
	private void initView() {
		backView = findViewById(R.id.img_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		((TextView) findViewById(R.id.tv_top_title)).setText(R.string.set_bank_account);
		mPersonNameEditText = (EditText) findViewById(R.id.person_name);
		mShenFenZhengEditText = (EditText) findViewById(R.id.shenfenzheng);
		mBankNameEditText = (EditText) findViewById(R.id.bank_name);
		mCityBankInEditText = (EditText) findViewById(R.id.city_bank_in);
		mBankAccountEditText = (EditText) findViewById(R.id.bank_account);
		mConfirmBankAccountEditText = (EditText) findViewById(R.id.confirm_bank_account);
		mCancelBindView = findViewById(R.id.cancel);
		mBindBankView = findViewById(R.id.bind_bank_account);
		mBankNameEditText.setOnClickListener(this);
		findViewById(R.id.bank_name_img).setOnClickListener(this);
		mCityBankInEditText.setOnClickListener(this);
		findViewById(R.id.city_bank_in_img).setOnClickListener(this);
		mCancelBindView.setOnClickListener(this);
		mBindBankView.setOnClickListener(this);
		// 卡号输完（离开输入框）时按卡号查开户银行
		mBankAccountEditText.setOnFocusChangeListener(new SetBankAccountFocusListener(this));
	}
	private boolean isShenFenZhengRightFormat(String id) {
		// 15 位数字，或 17 位数字加一位数字或 X
		return id != null && id.matches("\\d{15}|\\d{17}[\\dXx]");
	}
	public void showSetBankDialog(){
		WeidianAlertDialog dialog = new WeidianAlertDialog(this);
		dialog.setTitle("");
		String account = mBankAccountEditText.getText().toString().trim();
		dialog.setContentStr(getString(R.string.AddBankNum_conform_modify_card_info) + "\n" + gettedBank + " "
				+ account.substring(Math.max(0, account.length() - 4)));
		dialog.setNegativeBtnStr(getString(R.string.common_cancel));
		dialog.setNegativeBtnListener(new SetBankAccountDialogOtherClickListener(this, dialog));
		dialog.setPositiveBtnStr(getString(R.string.common_confirm));
		dialog.setPositiveBtnListener(new SetBankAccountDialogClickListener(this, dialog));
		dialog.show();
	}
	void processBankAndAreaData(JSONObject jsonObject) throws JSONException{
		// banks is replaced before areas is read, so a reply without areas leaves new banks with
		// an empty province list.
		bankJSONArray = jsonObject.getJSONArray("banks");
		provinceJSONArray = new JSONArray();
		provinceMapCity = new HashMap<String, JSONArray>();
		JSONArray areas = jsonObject.getJSONArray("areas");
		for (int i = 0; i < areas.length(); i++) {
			JSONObject area = areas.getJSONObject(i);
			// A province listed twice appears twice in the list, and the map keeps the cities from
			// its last entry.
			provinceJSONArray.put(area.getString("province"));
			provinceMapCity.put(area.getString("province"), area.getJSONArray("citys"));
		}
	}
	public void bindBankAccount(){
		// All fields are trimmed, and the reply arrives as message 35 in onResult.
		new BandbankaccountThread(mBankAccountEditText.getText().toString().trim(), bankCity, gettedBank, bankProvince,
				mShenFenZhengEditText.getText().toString().trim(), mPersonNameEditText.getText().toString().trim(),
				handler, this).start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
		case R.id.cancel:
			finish();
			break;
		case R.id.bank_name:
		case R.id.bank_name_img:
			mListType = LIST_TYPE_BANK;
			// The popup is opened by a posted runnable, so it shows on a later pass of the main
			// loop rather than inside this click.
			handler.post(new SetBankAccountRunnable(this));
			break;
		case R.id.city_bank_in:
		case R.id.city_bank_in_img:
			// The location field always starts from the province list, and the city list follows
			// the pick.
			mListType = LIST_TYPE_PROVINCE;
			handler.post(new SetBankAccountRunnable(this));
			break;
		case R.id.bind_bank_account:
			// The checks run in order and only the first failure is shown, so an empty name hides
			// a wrong ID number.
			String name = mPersonNameEditText.getText().toString().trim();
			String account = mBankAccountEditText.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				Toast.makeText(this, R.string.hint_input_person_name, Toast.LENGTH_SHORT).show();
			} else if (!isShenFenZhengRightFormat(mShenFenZhengEditText.getText().toString().trim())) {
				Toast.makeText(this, R.string.shenfenzheng_wrong_format, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(account)) {
				Toast.makeText(this, R.string.hint_input_bank_card, Toast.LENGTH_SHORT).show();
			} else if (!account.equals(mConfirmBankAccountEditText.getText().toString().trim())) {
				Toast.makeText(this, R.string.AddBankNum_input_card_id_dif, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(gettedBank)) {
				Toast.makeText(this, R.string.hint_input_bank, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(bankCity)) {
				Toast.makeText(this, R.string.hint_input_city_bank_in, Toast.LENGTH_SHORT).show();
			} else {
				showSetBankDialog();
			}
			break;
		}
	}

	// 按卡号查开户银行（卡号有变时）
	void getBankByAccount() {
		String account = mBankAccountEditText.getText().toString().trim();
		// "62220" is too short, and "622202" is looked up once. Because gettedAccount is set
		// before the reply, the same number is not looked up again even if that lookup fails.
		if (account.length() >= 6 && !account.equals(gettedAccount)) {
			gettedAccount = account;
			mGetBankByAccountTask = new GetBankByAccountTask(this, handler);
			mGetBankByAccountTask.execute(account);
		}
	}

	// 列表里点了一项：银行直接填入；省份接着弹出该省的城市；城市填入“省 市”
	void onListItemClick(int position) {
		String value = currentJSONArray.optString(position);
		// The old popup is dismissed and cleared before a province opens the city list, so
		// showPopList finds nothing to dismiss.
		pop.dismiss();
		pop = null;
		if (mListType == LIST_TYPE_BANK) {
			gettedBank = value;
			mBankNameEditText.setText(value);
		} else if (mListType == LIST_TYPE_PROVINCE) {
			tempProvince = value;
			// A province missing from the map gives null. showPopList then opens nothing, while
			// mListType stays on the city list.
			cityJSONArray = provinceMapCity.get(value);
			mListType = LIST_TYPE_CITY;
			showPopList();
		} else {
			tempCity = value;
			// The province is committed only together with the city, so closing the city list
			// leaves the previous location unchanged.
			bankProvince = tempProvince;
			bankCity = tempCity;
			mCityBankInEditText.setText(bankProvince + " " + bankCity);
		}
	}

	// 各请求的结果（由 SetBankAccountHandler 转来）
	void onResult(Message msg) {
		try {
			switch (msg.what) {
			case GetBankAndAreaTask.GET_BANK_AND_AREA_SUCCESS:
				JSONObject data = ((JSONObject) msg.obj).getJSONObject("data");
				processBankAndAreaData(data);
				// Saved after parsing, so the cache is only overwritten by data that
				// processBankAndAreaData accepted.
				saveCitysAndBankToSD(data);
				break;
			case GetBankInfoTask.GET_BANK_INFO_SUCCESS:
				setBankInfo(((JSONObject) msg.obj).getJSONObject("data"));
				break;
			case GetBankByAccountTask.GET_BANK_BY_ACCOUNT_SUCCESS:
				gettedBank = ((JSONObject) msg.obj).getJSONObject("data").getString("bankName");
				mBankNameEditText.setText(gettedBank);
				break;
			case 35:
				// Bind reply: success returns RESULT_OK and closes the page. Otherwise only the
				// server's message is shown and the form stays.
				JSONObject json = new JSONObject(msg.obj.toString());
				Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show();
				if (json.getInt("code") == 200) {
					setResult(RESULT_OK);
					finish();
				}
				break;
			case GetBankAndAreaTask.GET_BANK_AND_AREA_FAIL:
			case GetBankInfoTask.GET_BANK_INFO_FAIL:
			case GetBankByAccountTask.GET_BANK_BY_ACCOUNT_FAIL:
				// String.valueOf prints "null" when the task sent no text.
				Toast.makeText(this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
				break;
			case 0:
				Toast.makeText(this, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private File bankAndAreaFile() {
		File dir = getExternalFilesDir(null);
		// Falls back to internal storage when getExternalFilesDir returns null because external
		// storage is unavailable.
		return new File(dir != null ? dir : getFilesDir(), "bank_area.json");
	}

	private void saveCitysAndBankToSD(JSONObject jsonObject){
		try {
			// Errors are only printed.
			FileOutputStream out = new FileOutputStream(bankAndAreaFile());
			out.write(jsonObject.toString().getBytes("utf-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private JSONObject readCitysAndBankFromSD(){
		File file = bankAndAreaFile();
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] buf = new byte[(int) file.length()];
			int n = 0;
			// read may return fewer bytes than asked, so the loop runs until the buffer is full or
			// the stream ends.
			while (n < buf.length) {
				int r = in.read(buf, n, buf.length - n);
				if (r < 0) {
					break;
				}
				n += r;
			}
			in.close();
			// Only the n bytes actually read are decoded.
			return new JSONObject(new String(buf, 0, n, "utf-8"));
		} catch (Exception e) {
			// Any read or parse error is treated as no cache, and initValue then waits for the
			// network reply.
			return null;
		}
	}




	private static class ItemView{
		static{fixHelper.fixfunc(new int[]{2497, 2498});}
		TextView tv_text;
	}

	public class ListAdapter extends BaseAdapter{
		static{fixHelper.fixfunc(new int[]{2285, 2286, 2287, 2288, 2289});}
		 private LayoutInflater layoutInflater;
		public ListAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			// Shows 0 rows until a list is chosen, because currentJSONArray starts null.
			return currentJSONArray == null ? 0 : currentJSONArray.length();
		}
		@Override
		public Object getItem(int position) {
			return currentJSONArray.optString(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemView itemView;
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.item_integral_one, parent, false);
				itemView = new ItemView();
				itemView.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
				convertView.setTag(itemView);
			} else {
				itemView = (ItemView) convertView.getTag();
			}
			itemView.tv_text.setText((String) getItem(position));
			return convertView;
		}	
		
	}
	
}
