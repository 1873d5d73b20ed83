/*
 * Shows one product from the JSON in the "jsongoods" extra, with its name, price, stock, sales,
 * added date, rebates and image, and lets the user edit only the description. Save runs
 * EditProductAsyncTask with the product id and the new description, and its reply comes back
 * through handler. A reply with code 200 shows the server message, and pressing OK returns the id
 * and description with RESULT_OK before closing. Any other reply only shows a dialog, and the
 * screen stays open.
 */
package com.sylaza.weipinhui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.EditProductAsyncTask;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsEditActivity extends DefaultActivity{
	private EditText et_goods_description;
	private ImageView iv_back, iv_image;
	private TextView tv_goods_name, tv_price, tv_stock, tv_sales, tv_addedTime, tv_rebates, tv_save;
	private String goodsinfo;
	/**
	 * At most one task is kept: starting a save or going back cancels and clears the previous one.
	 */
	EditProductAsyncTask task = null;
	/**
	 * Kept as the JSON string and parsed to an int only when the result is returned.
	 */
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_goods);
		WeipinApplication.instance.mAppUtil.addActivity(this);
		addTitleView();			
		setTopTitle(R.string.GoodsEditActivity_title);
		addTitleView();			
		initView();
		initValue();
	}

	private void initView() {
		addTitleView();			
		setTopTitle(R.string.GoodsEditActivity_title);
		setImgBackVisibility(View.VISIBLE);
		setImgAddVisibility(View.GONE);
		setLlMesVisibility(View.GONE);
		setLlMenuVisibility(View.VISIBLE);
		setLlSelectAllVisibility(View.GONE);

		et_goods_description = (EditText) findViewById(R.id.et_goods_description);
		tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
		iv_image = (ImageView) findViewById(R.id.iv_image);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_stock = (TextView) findViewById(R.id.tv_stock);
		tv_sales = (TextView) findViewById(R.id.tv_sales);
		tv_addedTime = (TextView) findViewById(R.id.tv_addedTime);
		tv_rebates = (TextView) findViewById(R.id.tv_rebates);
		tv_save = (TextView) findViewById(R.id.edit_goods_save);

		iv_back = (ImageView) findViewById(R.id.img_back);
		tv_save.setOnClickListener(this);
	}

	private void initValue() {

		// Any missing key throws JSONException, and the views after that point stay unfilled.
		goodsinfo = getIntent().getExtras().getString("jsongoods");
		JSONObject json;
		try {
			json = new JSONObject(goodsinfo);
			id = json.getString("id");
			String productName =json.getString("productName");
			String productPrice = json.getString("productPrice");
			String stock = json.getString("stock");
			String sales = json.getString("sales");
			String addedTime = json.getString("addedTime");
			String rebates = json.getString("rebates");
			String proUrl = json.getString("url");
			String productImage=json.getString("productImage");
			String productDescription = json.getString("productDescription");
			tv_goods_name.setText(""+productName);
			tv_price.setText(getString(R.string.GoodsEditActivity_price)+productPrice);
			tv_stock.setText(getString(R.string.GoodsEditActivity_stock)+stock);
			// An empty sales value is shown as 0.
			if(TextUtils.isEmpty(sales))sales = "0";
			tv_sales.setText(getString(R.string.GoodsEditActivity_sales)+sales);
			// Keeps the text before the first space, e.g. "2020-01-02 10:00:00" becomes
			// "2020-01-02"; a value with no space is shown whole.
			tv_addedTime.setText(getString(R.string.GoodsEditActivity_added_time)+addedTime.split(" ")[0]);
			tv_rebates.setText(getString(R.string.MyShopActivity_profit)+rebates);
			DisplayImageOptions options = UniversalImageLoaderContext.setOptions();
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(productImage, iv_image, options);
			et_goods_description.setText(productDescription);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			case R.id.edit_goods_save:
				ProgressDialogOperate.showProgressDialog(this);
				if (task != null ) {
					task.cancel(true);
					task = null;
				}
				task = new EditProductAsyncTask(this, handler);	
				// The task receives the id first, then the description text.
				String[] p = {id,et_goods_description.getText().toString()};
				task.execute(p);
				break;
			case R.id.img_back:
				if (task != null ) {
					task.cancel(true);
					task = null;
				}
				onBackPressed();
				break;
			// Menu clicks are the only ones passed to DefaultActivity.
			case R.id.ll_menu:
				super.onClick(v);
				break;
		}
	}
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The progress dialog shown on save is dismissed for every message, including
			// failures.
			ProgressDialogOperate.dismissProgressDialog();

			JSONObject jsonObject = null;			
			try {	
		         // A body of "anyType{}" counts as no response: jsonObject stays null and the network failure (0) shows.
		         if(msg.obj!=null && !msg.obj.equals("anyType{}")){
		         jsonObject = new JSONObject(msg.obj.toString());
		         }

	        // When there is no parsed body, the switch runs case 0 no matter what value msg.what
	        // has.
	        switch (jsonObject == null ? 0 : msg.what) {
			case 0:				
				AlertDialog.Builder ab = new AlertDialog.Builder(GoodsEditActivity.this);
				ab.setIcon(R.drawable.ic_launcher);
				ab.setTitle(getString(R.string.app_name));
				ab.setMessage(getString(R.string.common_network_timeout));
				ab.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				Dialog dlg = ab.create();
				dlg.show();

		    break;
						
			// what 38 is the save reply; its code field decides between returning and staying.
			case 38: 	
				if(jsonObject.getInt("code")==200){				
						
					AlertDialog.Builder ab1 = new AlertDialog.Builder(GoodsEditActivity.this);
					ab1.setIcon(R.drawable.ic_launcher);
					ab1.setTitle(getString(R.string.app_name));
					ab1.setMessage(jsonObject.getString("message"));
					ab1.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The description is read again when OK is pressed, so edits made
							// while the dialog is open are included. id must be numeric for
							// parseInt.
							Intent descIntent = new Intent();
							String desc=et_goods_description.getText().toString();
							Log.i("shb", "send desc:"+desc+id);
							descIntent.putExtra("id", Integer.parseInt(id));
							descIntent.putExtra("desc", desc);
							setResult(RESULT_OK,descIntent);
							onBackPressed();		
						}
					});
					Dialog dlg1 = ab1.create();
					dlg1.show();

					}
					else {
						
						// A code other than 200 shows the server message, and the activity stays
						// open so the user can retry.
						AlertDialog.Builder ab1 = new AlertDialog.Builder(GoodsEditActivity.this);
						ab1.setIcon(R.drawable.ic_launcher);
						ab1.setTitle(getString(R.string.app_name));
						ab1.setMessage(jsonObject.getString("message"));
						ab1.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

							}
						});
						Dialog dlg1 = ab1.create();
						dlg1.show();
					}
				
				break;
			// Other what values with a parseable body are ignored.
			default:
				break;
			}

		 } catch (JSONException e) {
			e.printStackTrace();
	      }	

		}
	};
	@Override
	public void onBackPressed(){
	
	 // Only delegates; the caller gets RESULT_OK only through the confirmation dialog.
	 super.onBackPressed();
	}

}
