/*
 * Builds a share menu whose cells are plain TextViews with the icon above the label, and sends a
 * tap to a ShareUtil call or to the clipboard according to the cell's index. The title, text and
 * link come from the host activity's intent. They are either the whole group's goodsName and goods
 * extras, or one product picked by position from the group_data JSON.
 */
package com.sylaza.weipinhui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.bean.ShareBean;
import com.sylaza.weipinhui.util.ShareUtil;
import com.sylaza.weipinhui.util.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 分享菜单（朋友圈、微信好友、QQ空间、QQ好友、群、复制标题、复制内容）：分享商品组里第 position 件商品
 */
public class ShareAdapter extends BaseAdapter implements View.OnClickListener {

	private ArrayList<ShareBean> list;
	private FragmentActivity activity;
	private Handler handler;
	private int position;

	public ShareAdapter(ArrayList<ShareBean> list, FragmentActivity activity, Handler handler, int position) {
		this.list = list;
		this.activity = activity;
		this.handler = handler;
		this.position = position;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int index) {
		return list.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		TextView view = new TextView(activity);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setText(list.get(index).name);
		view.setCompoundDrawablesWithIntrinsicBounds(0, list.get(index).icon, 0, 0);
		// The index stored as the tag is what onClick switches on, so the order of the list
		// decides which action each cell runs.
		view.setTag(index);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// position < 0：分享整个商品组（goodsName 标题, goods 描述）；否则是 group_data 中的第 position 件商品
		String title = activity.getIntent().getStringExtra("goodsName");
		String text = activity.getIntent().getStringExtra("goods");
		String url = "";
		if (position >= 0) {
			JSONObject goods = new JSONObject();
			try {
				// If group_data is missing or cannot be parsed, goods stays an empty object, so
				// title becomes empty, text becomes " ¥" and url stays empty.
				goods = new JSONObject(activity.getIntent().getStringExtra("group_data")).getJSONArray("product").getJSONObject(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
			title = goods.optString("productName");
			// For example, productName "Tea" and productPrice "9.9" give the text "Tea ¥9.9".
			text = title + " ¥" + goods.optString("productPrice");
			url = goods.optString("url");
		}
		switch ((Integer) v.getTag()) {
		case 0:
			ShareUtil.share2wechatCircleFriend(activity, title, title, text, url);
			break;
		case 1:
		// Tag 4 takes the same WeChat friend path as tag 1.
		case 4:
			ShareUtil.share2wechat(activity, title, title, text, url);
			break;
		case 2:
			ShareUtil.share2QZone(activity, title, title, text, url);
			break;
		case 3:
			ShareUtil.share2QQ(activity, title, title, text, url);
			break;
		default:
			ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			// Tag 5 copies only the title; any higher tag copies the text and the url joined by a
			// space.
			clipboard.setPrimaryClip(ClipData.newPlainText(title, (Integer) v.getTag() == 5 ? title : text + " " + url));
			ToastUtil.showToast(R.string.copy_content);
			break;
		}
	}
}
