/*
 * Shows the user's bank card as a single masked row, or a placeholder when none is on record, and
 * lets the user add or change it. onCreate and onResume each start a myProfitThread behind a
 * progress dialog. The thread's reply reaches the handler, which fills the list and relabels
 * tv_add_bank. That label's text then doubles as state: startAddBankCardAct compares it with the
 * two string resources to tell AddBankNumActivity whether to add or modify. Tapping the label and
 * tapping the card row both lead to that same method.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.thread.myProfitThread;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.ProgressDialogOperate;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBankCardActivity extends DefaultActivity implements OnClickListener {
	private ListView listview;
	private LinearLayout ll_null;
	private TextView tv_add_bank;
	/**
	 * Account text after trimming and masking; null until the first reply carrying a non-empty
	 * account.
	 */
	private String bankaccount=null;
	/**
	 * Created on the main thread, so it may touch views directly. what 0 is a network timeout, and
	 * what 28 carries the account JSON in msg.obj. Any other code only closes the dialog.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Closed for every reply, failures included, so the dialog shown in initValue never
			// stays up.
			ProgressDialogOperate.dismissProgressDialog();
			switch(msg.what){
			case 0:
				 Toast.makeText(MyBankCardActivity.this,getString(R.string.common_network_timeout), Toast.LENGTH_LONG).show();
				break;
			case 28:
				JSONObject jo;
				try {
					jo = new JSONObject(msg.obj.toString()).getJSONObject("data");
					if(msg.obj!=null){
						bankaccount=jo.getString("bankaccount");
						// Only the part before the first space is kept. A leading space (index 0)
						// or no space (-1) leaves the text whole, so "1234 5678" becomes "1234"
						// while "12345678" is unchanged.
						int len=bankaccount.indexOf(" ");
						Log.i("", "len="+len);
						if(len>0){
							bankaccount=bankaccount.substring(0, len);
						}
						// For a 16-digit account the first 8 digits stay, the next 4 become ****
						// and the last 4 stay: 1111222233334444 becomes 11112222****4444.
						if(!TextUtils.isEmpty(bankaccount)){
							// mask the middle digits of the account number
							bankaccount=bankaccount.substring(0,bankaccount.length()-8)+"****"+bankaccount.substring(bankaccount.length()-4);
							ll_null.setVisibility(View.GONE);
							listview.setVisibility(View.VISIBLE);
							listview.setAdapter(new MyListAdapter(MyBankCardActivity.this,bankaccount));
							// Switching the label here is what makes the next tap open
							// AddBankNumActivity in modify mode.
							tv_add_bank.setText(getString(R.string.AddBankNum_chg_bank));
						}else{
							// An empty account shows the placeholder and flips the label back to
							// add mode.
							ll_null.setVisibility(View.VISIBLE);
							listview.setVisibility(View.GONE);
							tv_add_bank.setText(getString(R.string.AddBankNum_add_bank));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mybankcard);
		WeipinApplication.instance.mAppUtil.addActivity(this);

		initTopView();
		initView();
		// onResume runs right after onCreate, so a first launch sends this request twice; each
		// reply is handled the same way.
		initValue();
	}
	private void initTopView() {
		addTitleView();
		setTopTitle(R.string.fragment_mysales_bank);
		setImgBackVisibility(View.VISIBLE);
		setRightVisibility(View.GONE);
	}
	private void initView() {
		listview = (ListView)findViewById(R.id.listview);
		ll_null = (LinearLayout)findViewById(R.id.ll_null);
		tv_add_bank = (TextView) findViewById(R.id.tv_add_bank);
		tv_add_bank.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startAddBankCardAct();
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Refetches on every return to this screen, so a card added or changed in
		// AddBankNumActivity shows up.
		initValue();
	}
	
	private void startAddBankCardAct(){
		Intent intent = new Intent(MyBankCardActivity.this, AddBankNumActivity.class);
		// The mode comes from the visible label. Before any reply has set it, the layout's own
		// text is compared. If it matches neither string, the intent goes out with no addbank
		// extra.
		if (tv_add_bank.getText().equals(getString(R.string.AddBankNum_add_bank))) {
			//tianjiayinhangka
			intent.putExtra("addbank", "add");
		}else if (tv_add_bank.getText().equals(getString(R.string.AddBankNum_chg_bank))) {
			//xiugaiyinhangka
			intent.putExtra("addbank", "mod");
		}
		startActivity(intent);
	}

	private void initValue() {
		ProgressDialogOperate.showProgressDialog(MyBankCardActivity.this);
		// The thread reports back through handler, which also closes the dialog shown here.
		new myProfitThread(handler, this).start();
	}

	@Override
	public void onClick(View v) {
		// Only the back image id is acted on; tv_add_bank and the list row have their own
		// listeners.
		switch (v.getId()) {
		case R.id.img_back:
			onBackPressed();
			break;
		}
	}
	/**
	 * Always exactly one row showing the masked account. The handler only makes the list visible,
	 * and sets this adapter, when an account exists.
	 */
	public class MyListAdapter extends BaseAdapter {

		LayoutInflater layoutInflater;
		String mybank;
		public MyListAdapter(Context context,String mybankcard) {
			layoutInflater = LayoutInflater.from(context);
			mybank=mybankcard;
		}

		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemView itemView;
			if (convertView == null) {
				itemView = new ItemView();
				convertView = layoutInflater.inflate(R.layout.item_mybankcard, null);
				itemView.tv_bank=(TextView)convertView.findViewById(R.id.tv_bank);
				itemView.tv_bank_number=(TextView)convertView.findViewById(R.id.tv_bank_number);
				convertView.setTag(itemView);
			} else {
				itemView = (ItemView) convertView.getTag();
			}
			// Row title is the bank label plus position+1, so the single row reads as card 1.
			itemView.tv_bank.setText(getString(R.string.MyBankCard_bank)+(position+1));
			itemView.tv_bank_number.setText(mybank);
			// The listener is set again on each bind, recycled views included.
			convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startAddBankCardAct();
				}
			});
			return convertView;
		}

		class ItemView {
			TextView tv_bank;
			TextView tv_bank_number;
		}
	}
}
