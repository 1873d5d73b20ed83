/*
 * Shows the message list in a grid. initValue binds an empty adapter and then issues a GET through
 * Request for GlobalURL.getMessageMainUrl(). On success the response's "list" array is stored in
 * jsonArray and message 200 is posted to handler, which tells the adapter to redraw from that
 * array. On failure the server message is toasted and the grid stays empty. Each cell shows a
 * message's image, content and utime, and a tap reports the message as read and opens
 * ActiveDetailActivity.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.ReadPushMessageAsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageMainActivity extends DefaultActivity{
	private GridView gvMes;
	private JSONArray jsonArray;
	private GvNewsAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mes_main);
		initTitleBar();
		gvMes=(GridView)findViewById(R.id.gv_mes);
		initValue();
	}
	private void initValue(){
		// The adapter is bound before any data exists, and getCount returns 0 until jsonArray is
		// set.
		adapter=new GvNewsAdapter(this);
		gvMes.setAdapter(adapter);
		new Request(this) {
			
			@Override
			protected void onSuccess(int state, String msg, JSONObject data) throws JSONException {
				// If "list" is missing, getJSONArray throws and no redraw is posted.
				jsonArray=data.getJSONArray("list");
				// The redraw goes through handler, which was created with the activity on the main
				// thread, so notifyDataSetChanged runs there.
				handler.sendEmptyMessage(200);
			}
			
			@Override
			protected void onFailure(String msg) {
				Toast.makeText(MessageMainActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		}.get(GlobalURL.getMessageMainUrl());
	}
	@SuppressLint("HandlerLeak")
	Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only what 200 is acted on; any other message sent to this handler is ignored.
			case 200:
				adapter.notifyDataSetChanged();
				break;
			}
			
		}
		
	};
	class GvNewsAdapter extends BaseAdapter{

		public GvNewsAdapter(Context context){
			mContext=context;
			layoutInflater=LayoutInflater.from(context);
		}
		Context mContext;
		LayoutInflater layoutInflater;
		@Override
		public int getCount() {
			return jsonArray==null?0:jsonArray.length();
		}

		@Override
		public Object getItem(int position) {
			try {
				return jsonArray.getJSONObject(position);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemView itemView;
			// Rows are recycled: a new row inflates item_news and caches its views in an ItemView
			// tag, while a recycled row reuses them.
			if(convertView==null){
				itemView=new ItemView();
				convertView=layoutInflater.inflate(R.layout.item_news, null);
				itemView.iv_offersImages=(ImageView)convertView.findViewById(R.id.iv_offersImages);
				itemView.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
				itemView.tv_effectiveTime=(TextView)convertView.findViewById(R.id.tv_effectiveTime);
				// The red title colour is set once per inflated row and carries over when the row
				// is recycled.
				itemView.tv_title.setTextColor(Color.RED);
				convertView.setTag(itemView);
			}else{
				itemView=(ItemView)convertView.getTag();
			}
			
			JSONObject object=(JSONObject)getItem(position);
			String url="";
			try {
				// A row without imgPath keeps url as "", which the loader treats as an empty uri
				// and shows default_icon.
				url=object.getString("imgPath");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			final String fUrl=url;
			// optString gives "" when id is missing, so the read report is then sent with an empty
			// id.
			final String fId=object.optString("id");
			ImageLoader imageLoader=ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
			DisplayImageOptions options=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.showImageOnFail(R.drawable.default_icon)
					.showImageForEmptyUri(R.drawable.default_icon)
					.showImageOnLoading(R.drawable.default_icon).build();
			imageLoader.displayImage(url, itemView.iv_offersImages, options);
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// 标识这条消息已读
					new ReadPushMessageAsyncTask(MessageMainActivity.this, handler).execute(fId);
					// The detail page is opened with the item's imgPath value as its url.
					Intent intent=new Intent(MessageMainActivity.this,ActiveDetailActivity.class);
					intent.putExtra(ActiveDetailActivity.KEY_URL, fUrl);
					startActivity(intent);
				}
			});
			
			// A missing content or utime leaves that text empty, not the recycled row's old one.
			itemView.tv_effectiveTime.setText("");
			try {
				// content falls back to "" through optString, but utime uses getString, so a
				// missing utime throws after the title is set and the time stays empty.
				itemView.tv_title.setText(object.optString("content"));
				String time=object.getString("utime");
				itemView.tv_effectiveTime.setText(time);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return convertView;
		}

		class ItemView{
			ImageView iv_offersImages;
			TextView tv_title;
			TextView tv_effectiveTime;
		}
		
	}
	@Override
	public void onBackPressed() {
		// Back simply finishes this screen.
		finish();
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Fills the layout's top title bar with the screen name and the title colour resource.
	 */
	private void initTitleBar(){
		((TextView)findViewById(R.id.tv_top_title)).setText("消息");
		((TextView)findViewById(R.id.tv_top_title)).setTextColor(getResources().getColor(R.color.color_title));
	}
	
}
