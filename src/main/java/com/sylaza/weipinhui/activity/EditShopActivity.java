/*
 * Lets the user edit a store's name, contacts, phone-number visibility, logo and theme, starting
 * from the JSON passed in the "storeinfo" extra. A new logo is picked from the gallery or camera,
 * passed through a crop activity, saved as a JPEG and uploaded by UploadImageThread; the upload
 * reply replaces mStoreLogo. Save hands the current field values, mStoreLogo and mThemeId to
 * EditStoreThread. All threads report to the one handler, which also builds the selectable theme
 * grid. After a successful save, mod_store makes onBackPressed return RESULT_OK.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.thread.EditStoreThread;
import com.sylaza.weipinhui.thread.UploadImageThread;
import com.sylaza.weipinhui.util.Contents;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.PictureUtil;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditShopActivity extends DefaultActivity {

	private ImageButton ibStoreIc;			
	private CheckBox cbShowPhoneNum;			
	private EditText etStoreName, etWeixin, etOtherContacts;
	private LinearLayout llStoreTheme;
	/**
	 * Starts as the storeLogo value from the incoming JSON, is replaced by the filename from an
	 * upload reply, and is sent as-is on save.
	 */
	private String  mStoreLogo;
	private TextView tvSave;
	private String[] imageSources = null;

	private String mStoreName;
	private String weixih = "";
	/**
	 * Holds the selected theme id, which is also used as a view id: each theme item view gets its
	 * theme id as its view id, so the click handler can find the previously selected item.
	 */
	private int mThemeId = 0;

	/**
	 * Codes for isShowPhoneNo: only 1 checks the box when loading, and any other value leaves it
	 * unchecked; saving always sends 1 or 2.
	 */
	private int SHOW_PHONE_NUM = 1;
	private int HIDE_PHONE_NUM = 2;

	/**
	 * Set only after a save reply with code 200; onBackPressed reads it to decide the activity
	 * result.
	 */
	private boolean mod_store = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WeipinApplication.instance.mAppUtil.addActivity(this);
		setContentView(R.layout.activity_edit_shop);
		initTitleBar();
		initView();
		// Must run after initView because it writes into the views found there.
		initValue();
	}

	private void initView() {
		ibStoreIc = (ImageButton) findViewById(R.id.edit_shop_store_ic)	;	
		etStoreName = (EditText) findViewById(R.id.edit_shop_store_name);		
		etWeixin = (EditText) findViewById(R.id.edit_shop_weixin);
		etOtherContacts = (EditText) findViewById(R.id.edit_shop_other_contacts);
		cbShowPhoneNum = (CheckBox) findViewById(R.id.edit_shop_show_phone_num);
		llStoreTheme = (LinearLayout) findViewById(R.id.ll_store_theme);
		tvSave = (TextView) findViewById(R.id.edit_shop_save);

		ibStoreIc.setOnClickListener(this);
		tvSave.setOnClickListener(this);	
	}
	
	private void initTitleBar() {
		addTitleView();
		setTopTitle(R.string.edit_shop_name_title);
		setImgBackVisibility(View.VISIBLE);
		setTopbarVisibility(View.VISIBLE);
		setRightVisibility(View.GONE);
	}
	
	@SuppressLint("ResourceAsColor")
	private void initValue() {
		imageSources = new String[] {getString(R.string.Activity_album), getString(R.string.Activity_taking_photo)};
		// An empty string skips filling, so the form stays blank and mThemeId stays 0.
		String storeinfo = getIntent().getExtras().getString("storeinfo");
		if(!"".equals(storeinfo)){
		  try {
		  JSONObject json = new JSONObject(storeinfo);		  
		  // These reads discard their values, but each getXxx throws JSONException on a missing
		  // key, which skips every field after it; fields filled earlier keep their values.
		  json.getInt("id");
		  mStoreName =json.getString("storeName");
		  String weixin = json.getString("WeixinNum");
		  json.getString("operatingTime");
		  json.getString("storeUrl");
		  mStoreLogo = json.getString("storeLogo");
			DisplayImageOptions options = UniversalImageLoaderContext.setOptions();
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(mStoreLogo, ibStoreIc, options);
		  etStoreName.setText(""+mStoreName);
		  // Moves the cursor to the end of the loaded name.
		  etStoreName.setSelection(etStoreName.getText().toString().length());
		  etWeixin.setText(""+weixin);
		  String otherContacts = json.getString("otherContacts");
		  etOtherContacts.setText(""+otherContacts);
		  int isShowPhoneNum = json.getInt("isShowPhoneNo");
		  setIsShowPhoneNum(isShowPhoneNum);
		  // themeId arrives as a string and is parsed to an int.
		  mThemeId = Integer.valueOf(json.getString("themeId"));
		  } catch (JSONException e) {
			  e.printStackTrace();
		  }
		}
	}

	public int getIsShowPhoneNum() {
		return cbShowPhoneNum.isChecked() ? SHOW_PHONE_NUM : HIDE_PHONE_NUM;
	}

	public void setIsShowPhoneNum(int show) {
		if (show == SHOW_PHONE_NUM) {
			cbShowPhoneNum.setChecked(true);
		} else {
			cbShowPhoneNum.setChecked(false);
		}
		
	}

	public void onClick(View v) {
		super.onClick(v);
		
		super.onClick(v);
		// The branches are the logo button, the save text and the title bar back image.
		switch (v.getId()) {
			case R.id.edit_shop_store_ic:
				cbImage();
				break;
			case R.id.edit_shop_save:
				mStoreName = etStoreName.getText().toString();
				weixih = etWeixin.getText().toString();
				String otherContacts=etOtherContacts.getText().toString();
				// Reads the fields only at click time; mStoreLogo holds whatever the last upload
				// reply set, and the thread's reply comes back through handler.
				startThread(new EditStoreThread(handler, mStoreName, mStoreLogo, weixih, mThemeId, getIsShowPhoneNum(),otherContacts,this), this);
				break;
			case R.id.img_back:
				onBackPressed();
				break;
		}
	}
	/**
	 * The dialog item index (0 album, 1 camera, in the order of imageSources) is reused as the
	 * request code, and onActivityResult switches on that code.
	 */
	private void cbImage() {
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.RegActivity_choose_info))
				.setItems(imageSources, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						switch (which) {
						case 0:	
							Intent intentFromGallery = new Intent();
							// 设置文件类型
							intentFromGallery.setType("image/*");
							intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
							startActivityForResult(intentFromGallery, 0);
							break;
						case 1:
						    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						    //判断存储卡是否可以用，可用进行存储
						    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						      // When storage is mounted, the camera writes the full image to
						      // faceImage.jpg, which request code 1 later reads back; otherwise no
						      // output file is set.
						      intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Contents.imagepath, "faceImage.jpg")));
						    }
						    startActivityForResult(intentFromCapture, 1);
						  	break;
						}
					}
				})
				.setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than cancel is handled. Codes 0 and 1 both lead to the crop step, whose
		// result comes back as code 2.
		if (resultCode != RESULT_CANCELED) {
			ContentResolver resolver = getContentResolver();
			switch (requestCode) {
			case 0:
				// 获得图片的uri
				Uri originalUri = data.getData();
				startPhotoZoom(originalUri);
				break;
			case 1:
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File tempFile = new File(Contents.imagepath + "faceImage.jpg");
					startPhotoZoom(Uri.fromFile(tempFile));
				} else {
					Toast.makeText(this, getString(R.string.RegActivity_no_take_photo), Toast.LENGTH_LONG).show();
				}
				break;
			case 2: // 裁剪后的图片显示
				if (data != null) {
					getImageToView(data);
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void startPhotoZoom(Uri uri) {

		Log.i("==========android.os.Build.VERSION.SDK_INT: "+android.os.Build.VERSION.SDK_INT);
		Intent intent = new Intent("com.android.camera.action.CROP");

		// On API 19 and up, the picked URI is resolved to a file path and passed to the crop
		// activity as a file URI; older versions pass the URI unchanged.
		if(android.os.Build.VERSION.SDK_INT >= 19){
			String path = PictureUtil.getPath(EditShopActivity.this, uri);//获取文件路径
			intent.setDataAndType(Uri.fromFile(new File(path)), "image/*"); // 设置数据是进行裁剪的图片的uri
		}else{
			intent.setDataAndType(uri, "image/*"); // 设置数据是进行裁剪的图片的uri
		}

		// Asks for a 1:1, 100 by 100 crop returned inline as a bitmap in the "data" extra, which
		// getImageToView reads.
		intent.putExtra("circleCrop", "true"); //圆形裁剪
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("return-data", true); // 设置为true 直接返回bitmap格式,为false的时候不会返回图片
		startActivityForResult(intent, 2);
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param data
	 */
	private void getImageToView(Intent data) {
		
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			Drawable drawable = new BitmapDrawable(photo);
			ibStoreIc.setImageDrawable(drawable); // 显示图片
			// 保存最终图片
			try {
				// Naming by the current time in milliseconds gives each crop a new file under
				// Contents.imagepath instead of overwriting the last one.
				String loadfilepath = Contents.imagepath + Calendar.getInstance().getTime().getTime() + ".jpg";

				FileOutputStream out = new FileOutputStream(loadfilepath);
				// JPEG at quality 90; the stream is closed before upload so the bytes are on disk
				// when read back.
				photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
				// 上传图片
				uploadImage(loadfilepath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 上传图片
	 * 
	 * @param image 文件路径
	 */
	public void uploadImage(String image) {

		ProgressDialogOperate.showProgressDialog(this);
		try {
			FileInputStream inputStream = new FileInputStream(new File(image));
			// The buffer is sized by available(), and a single read fills it with the file's
			// bytes.
			byte[] filebyte = new byte[inputStream.available()];
			inputStream.read(filebyte);		
			inputStream.close();
			// The progress dialog shown above stays up until the handler gets the thread's
			// message.
			new UploadImageThread(handler, filebyte,this).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("HandlerLeak") 
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every message dismisses the progress dialog first, whatever its what value.
			ProgressDialogOperate.dismissProgressDialog();
			
			switch (msg.what) {
			// what 0 is handled as a network timeout.
			case 0:				
			  Toast.makeText(EditShopActivity.this, getString(R.string.common_network_timeout), Toast.LENGTH_LONG).show();
				break;
			case 37: // 修改店铺信息
				JSONObject jsonObject = null;
				try {	   
		          // A body of "anyType{}" counts as no response: jsonObject stays null and the network toast shows.
		          if(msg.obj!=null && !msg.obj.equals("anyType{}")){
		           jsonObject = new JSONObject(msg.obj.toString());
		          }
				 if(jsonObject==null){
					Toast.makeText(EditShopActivity.this, getString(R.string.common_network_timeout), Toast.LENGTH_LONG).show();
				 }else if(jsonObject.getInt("code")==200){				
					mod_store = true;
					// mod_store is set before onBackPressed so that call returns RESULT_OK.
					onBackPressed();
				  }else{		
					Toast.makeText(EditShopActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

				  }	

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 17: // 上传图片返回
				try {
					JSONObject jsonObject1 = new JSONObject(msg.obj.toString());
					// The returned filename replaces the logo value sent on the next save; a refused
					// upload shows the server's message and keeps the old logo.
					if(jsonObject1.optInt("code")!=200){
						Toast.makeText(EditShopActivity.this, jsonObject1.optString("message"), Toast.LENGTH_LONG).show();
					}
					mStoreLogo = jsonObject1.getJSONObject("data").getString("filename");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// A theme-list message builds the theme grid only when it carries a body.
			case 45:
				if(msg.obj!=null){
					showStoreTheme(msg);
				}
				break;
			default:
				break;
			}
		}
		
		private void showStoreTheme(Message msg){
			try {
				JSONObject jsonObject = new JSONObject(msg.obj.toString());
				JSONArray ja = jsonObject.getJSONObject("data").getJSONArray("theme");
				LayoutInflater layoutInflater = LayoutInflater.from(EditShopActivity.this);
				// Themes are laid out two per row, giving (ja.length()+1)/2 rows. For example, 5
				// themes make 3 rows, and the fifth theme is alone in the last one.
				for (int i = 0; i < (ja.length()+1)/2; i++) {
					LinearLayout ll_inner = addInnerLinearLayout();
					// Row i holds themes i*2 and i*2+1; the length check stops the second slot in
					// a short last row.
					for (int innerCount = i * 2; innerCount < i * 2 + 2 && innerCount < ja.length(); innerCount++) {
						JSONObject json = ja.getJSONObject(innerCount);
						int id = Integer.valueOf(json.getString("id"));
						View viewitem =layoutInflater.inflate(R.layout.item_store_theme, null);
						// Giving the item its theme id as a view id lets
						// llStoreTheme.findViewById(mThemeId) find it again later.
						viewitem.setId(id);
						TextView tv = (TextView) viewitem.findViewById(R.id.item_store_theme_text);
						tv.setText(json.getString("theme_name"));
						ImageView iv = (ImageView) viewitem.findViewById(R.id.item_store_theme_img);
						String thumbnailUrl = json.getString("theme_thumbnail");
						iv.setTag(thumbnailUrl);
						DisplayImageOptions options = UniversalImageLoaderContext.setOptions();
						ImageLoader imageLoader = ImageLoader.getInstance();
						imageLoader.displayImage(thumbnailUrl, iv, options);
						// Highlights the theme that matches the stored or last chosen id.
						if(id==mThemeId){
							iv.setBackgroundResource(R.drawable.bg_theme_on);
						}
						iv.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Clears the old highlight, highlights the tapped image, then
								// reads the new id from the image's parent, which is the item root
								// whose id was set to the theme id.
								LinearLayout  tmpView = (LinearLayout) llStoreTheme.findViewById(mThemeId);
								if(tmpView!=null){
									tmpView.findViewById(R.id.item_store_theme_img).setBackgroundResource(R.drawable.bg_theme_off);
								}
								v.setBackgroundResource(R.drawable.bg_theme_on);
								mThemeId = (Integer)((View)v.getParent()).getId();
							}
						});
						// Width 0 and weight 1 in a row with weight sum 2 make each item half the
						// row, and a lone last item also takes only half.
						LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						param.setMargins(10, 0, 10, 0);
						ll_inner.addView(viewitem, param);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		private LinearLayout addInnerLinearLayout() {
			LinearLayout ll_inner = new LinearLayout(EditShopActivity.this);
			ll_inner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			ll_inner.setWeightSum(2);
			ll_inner.setOrientation(LinearLayout.HORIZONTAL);
			llStoreTheme.addView(ll_inner);
			return ll_inner;
		}
	};
	@Override
	public void onBackPressed() {
		
		Log.i("","editshop-onBackPressed-mod_store="+mod_store+",mStoreName="+mStoreName);
		// Without a successful save no result is set, so the caller receives the default
		// RESULT_CANCELED.
		if(mod_store)
		{
	        Intent intent = new Intent();  
	        setResult(RESULT_OK, intent);  	        
		}
		super.onBackPressed();
	}

	

}
