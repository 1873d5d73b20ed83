/*
 * Shows a share grid of four fixed targets, each built from a share string resource and a
 * drawable. ShareAdapter receives the list, this activity, null and the position extra.
 */
package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.adapter.ShareAdapter;
import com.sylaza.weipinhui.bean.ShareBean;
import com.sylaza.weipinhui.util.ToastUtil;

import java.util.ArrayList;

/**
 * 分享商品组：extras position（-1 为整个组）, goodsName 标题, goods 描述, goodsImg 图片
 */
public class ShareActivity2 extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_menu);
		// Cells appear in the order they are added. A missing position extra reaches the adapter
		// as -1, which the class comment reads as the whole group.
		ArrayList<ShareBean> list = new ArrayList<ShareBean>();
		list.add(new ShareBean(ToastUtil.getString(R.string.share_to_friend_circle), R.drawable.share_wechat_friends));
		list.add(new ShareBean(ToastUtil.getString(R.string.share_to_wechat), R.drawable.share_wechat));
		list.add(new ShareBean(ToastUtil.getString(R.string.share_to_qq_space), R.drawable.share_qqspace));
		list.add(new ShareBean(ToastUtil.getString(R.string.share_to_qq_friend), R.drawable.share_qq));
		((GridView) findViewById(R.id.share_gridview)).setAdapter(new ShareAdapter(list, this, null, getIntent().getIntExtra("position", -1)));
	}
}
