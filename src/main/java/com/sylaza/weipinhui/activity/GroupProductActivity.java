/*
 * Shows the store's product groups as a grid of cards and lets the user add, modify, delete and
 * share them. onCreate builds the title and grid, then getGroupProductList starts a list task that
 * answers through handler, which replaces jaGroupProduct and refreshes MyListAdapter. The adapter
 * draws one card per group and adds an "add" card while fewer than five groups exist. Taps go to
 * listener, which opens AddGroupProductActivity (a RESULT_OK answer reloads the list in
 * onActivityResult), starts a delete task tracked by deleteStoreProductGroupTask and mDeleteidx,
 * or builds a share dialog with setshareParam and setShareFrameBtnVisibility. jaGroupProduct is
 * the state that the adapter, handler and listener all read.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.onekeyshare.MySharePlatformView;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.task.DeleteStoreProductGroupTask;
import com.sylaza.weipinhui.task.GetStoreProductGroupListTask;
import com.sylaza.weipinhui.util.Contents;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupProductActivity extends DefaultActivity {

	private Context mContext = null;
	private GridView gvGroupProductList = null;

	/**
	 * Holds the running list task; a new one replaces it on every reload, and the handler sets it
	 * to null in the 126 and 127 branches.
	 */
	private GetStoreProductGroupListTask getStoreProductGroupListTask = null;
	/**
	 * Non-null while a delete runs, which blocks further deletes in onDelete.
	 */
	private DeleteStoreProductGroupTask deleteStoreProductGroupTask = null;

	private MyListAdapter adapter = null;
	/**
	 * One JSON object per group, with "title", "id", "share_url", "description" and a "product"
	 * array whose objects carry "productImage". It starts empty, so the grid shows a single add
	 * card before the first reply.
	 */
	private JSONArray jaGroupProduct = new JSONArray();
	/**
	 * Position of the group whose delete is in flight, -1 otherwise; onDeleteGroupSuccess uses it
	 * to drop that entry locally.
	 */
	private int mDeleteidx = -1;

	/**
	 * Request codes for startActivityForResult; onActivityResult treats both alike and reloads on
	 * RESULT_OK.
	 */
	private final static int AddGroupProduct = 1;
	private final static int ModifyGroupProduct = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_product_list);

		mContext = this;

		initTitle();
		initView();

		// Runs after initView because the handler calls notifyDataSetChanged on the adapter
		// created there.
		getGroupProductList();
	}

	private void getGroupProductList() {
		// The dialog is closed by the handler on whatever message arrives first.
		ProgressDialogOperate.showProgressDialog(this);

		getStoreProductGroupListTask = new GetStoreProductGroupListTask(this,
				handler);
		String[] params = { "" };
		getStoreProductGroupListTask.execute(params);
	}

	private void initView() {
		gvGroupProductList = (GridView) findViewById(R.id.pull_ref_group_product_list);

		adapter = new MyListAdapter();
		gvGroupProductList.setAdapter(adapter);
	}

	private void initTitle() {
		addTitleView();
		setImgBackVisibility(View.VISIBLE);
		setTopTitle(R.string.group_title);
	}

	/**
	 * Only the back arrow is handled here; card taps go through listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}

	/**
	 * Groups the lookups for one card. A fresh holder is made on each getView call and never kept
	 * as a view tag, so it does not recycle views.
	 */
	public class ItemGroupProduct {
		LinearLayout llGroupProductNull;
		LinearLayout llGroupProduct;
		ImageView llGroupProductImage_null;
		TextView tvGroupTitle;

		ImageView ivGroupDelete;
		ImageView ivGroupShare;

		ImageView ivGroupMain;

		ImageView ivGroupSub1Null;
		ImageView ivGroupSub1;

		ImageView ivGroupSub2Null;
		ImageView ivGroupSub2;

		ImageView ivGroupSub3Null;
		ImageView ivGroupSub3;

		ImageView ivGroupSub4Null;
		ImageView ivGroupSub4;
	}

	public class MyListAdapter extends BaseAdapter {

		/**
		 * Leaves a trailing add card until five groups exist: 0 groups give 1 cell, 3 give 4
		 * cells, 5 or more give exactly that many.
		 */
		@Override
		public int getCount() {
			return jaGroupProduct.length() < 5 ? jaGroupProduct.length() + 1
					: jaGroupProduct.length();

		}

		/**
		 * Item objects and ids are unused; the grid reacts through click listeners set on child
		 * views.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * A new view is inflated on every call and the passed convertView is ignored. If building
		 * a group card throws JSONException, the incoming convertView is returned unchanged.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (jaGroupProduct.length() == 0) {
				convertView = addGroupProductNullView();
			} else if (position < jaGroupProduct.length()) {
				try {
					convertView = addGroupProductView(position);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				convertView = addGroupProductNullView();
			}
			return convertView;
		}

		/**
		 * Both card kinds share one layout; here the filled part is shown and the placeholder
		 * hidden. Product 0 fills the main image and products 1 to 4 fill the four small slots, so
		 * a group with 2 products shows main and sub1 while sub2 to sub4 keep their empty
		 * placeholders; products past the fifth are never shown.
		 */
		private View addGroupProductView(int position) throws JSONException {
			JSONObject json = jaGroupProduct.getJSONObject(position);
			// A group without a product array shows as empty, one without a title untitled.
			JSONArray jaProduct = json.optJSONArray("product");
			int productNum = jaProduct == null ? 0 : jaProduct.length();
			String imgUrl;
			View convertView;

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_item_group_product_in_activity_group_product_list, null);
			ItemGroupProduct item = new ItemGroupProduct();
			item.llGroupProduct = (LinearLayout) convertView
					.findViewById(R.id.ll_group_product);
			item.llGroupProduct.setVisibility(View.VISIBLE);
			item.llGroupProduct.setOnClickListener(listener);
			// The card, the delete and share icons and each empty slot carry the group position as
			// their tag, which listener parses to find the group.
			item.llGroupProduct.setTag(position);

			item.llGroupProductImage_null = (ImageView) convertView
					.findViewById(R.id.iv_group_main_null);
			item.llGroupProductNull = (LinearLayout) convertView
					.findViewById(R.id.ll_group_product_null);
			item.llGroupProductNull.setVisibility(View.GONE);

			item.tvGroupTitle = (TextView) convertView
					.findViewById(R.id.tv_group_title);
			item.tvGroupTitle.setText(json.optString("title"));

			item.ivGroupDelete = (ImageView) convertView
					.findViewById(R.id.iv_group_delete);
			item.ivGroupDelete.setOnClickListener(listener);
			item.ivGroupDelete.setTag(position);

			item.ivGroupShare = (ImageView) convertView
					.findViewById(R.id.iv_group_share);
			item.ivGroupShare.setTag(position);
			item.ivGroupShare.setOnClickListener(listener);

			item.ivGroupMain = (ImageView) convertView
					.findViewById(R.id.iv_group_main);
			DisplayImageOptions options = UniversalImageLoaderContext
					.setOptions();
			ImageLoader imageLoader = ImageLoader.getInstance();
			// A group with no products shows the empty main image instead of loading anything.
			if (productNum == 0) {
				item.ivGroupMain.setVisibility(View.GONE);
				item.llGroupProductImage_null.setVisibility(View.VISIBLE);
			}
			if (productNum > 0) {
				item.llGroupProductImage_null.setVisibility(View.GONE);
				// getString throws if productImage is missing, which sends getView to its
				// fallback.
				imgUrl = jaProduct.getJSONObject(0).getString("productImage");
				imageLoader.displayImage(imgUrl, item.ivGroupMain, options);
			}
			item.ivGroupSub1 = (ImageView) convertView
					.findViewById(R.id.iv_group_sub1);
			item.ivGroupSub1Null = (ImageView) convertView
					.findViewById(R.id.iv_group_sub1_null);
			// Tapping an empty slot opens this group in modify mode, the same as tapping the card.
			item.ivGroupSub1Null.setOnClickListener(listener);
			item.ivGroupSub1Null.setTag(position);
			if (productNum > 1) {
				imgUrl = jaProduct.getJSONObject(1).getString("productImage");

				item.ivGroupSub1.setTag(imgUrl);
				imageLoader.displayImage(imgUrl, item.ivGroupSub1, options);

				item.ivGroupSub1.setVisibility(View.VISIBLE);
				item.ivGroupSub1Null.setVisibility(View.GONE);
			}
			item.ivGroupSub2 = (ImageView) convertView
					.findViewById(R.id.iv_group_sub2);
			item.ivGroupSub2Null = (ImageView) convertView
					.findViewById(R.id.iv_group_sub2_null);
			item.ivGroupSub2Null.setOnClickListener(listener);
			item.ivGroupSub2Null.setTag(position);
			if (productNum > 2) {
				imgUrl = jaProduct.getJSONObject(2).getString("productImage");
				item.ivGroupSub2.setTag(imgUrl);
				imageLoader.displayImage(imgUrl, item.ivGroupSub2, options);

				item.ivGroupSub2.setVisibility(View.VISIBLE);
				item.ivGroupSub2Null.setVisibility(View.GONE);
			}
			item.ivGroupSub3 = (ImageView) convertView
					.findViewById(R.id.iv_group_sub3);
			item.ivGroupSub3Null = (ImageView) convertView
					.findViewById(R.id.iv_group_sub3_null);
			item.ivGroupSub3Null.setOnClickListener(listener);
			item.ivGroupSub3Null.setTag(position);
			if (productNum > 3) {
				imgUrl = jaProduct.getJSONObject(3).getString("productImage");
				imageLoader.displayImage(imgUrl, item.ivGroupSub3, options);

				item.ivGroupSub3.setVisibility(View.VISIBLE);
				item.ivGroupSub3Null.setVisibility(View.GONE);
			}
			item.ivGroupSub4 = (ImageView) convertView
					.findViewById(R.id.iv_group_sub4);
			item.ivGroupSub4Null = (ImageView) convertView
					.findViewById(R.id.iv_group_sub4_null);
			item.ivGroupSub4Null.setOnClickListener(listener);
			item.ivGroupSub4Null.setTag(position);
			if (productNum > 4) {
				imgUrl = jaProduct.getJSONObject(4).getString("productImage");
				item.ivGroupSub4.setTag(imgUrl);
				imageLoader.displayImage(imgUrl, item.ivGroupSub4, options);

				item.ivGroupSub4.setVisibility(View.VISIBLE);
				item.ivGroupSub4Null.setVisibility(View.GONE);
			}
			return convertView;
		}

		/**
		 * Only the placeholder gets the listener and no tag is set, so a tap always starts add
		 * mode.
		 */
		private View addGroupProductNullView() {
			View convertView;

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_item_group_product_in_activity_group_product_list, null);
			ItemGroupProduct item = new ItemGroupProduct();
			item.llGroupProductNull = (LinearLayout) convertView
					.findViewById(R.id.ll_group_product_null);
			item.llGroupProductNull.setOnClickListener(listener);
			return convertView;
		}
	}

	/**
	 * Message codes as this code treats them: 126 carries the group list, 127 ends the list task,
	 * 132 confirms a delete, 133 reports a failed delete.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Dismissed before any check, so a message with no obj and a code other than 133 still
			// closes the dialog but is otherwise ignored.
			ProgressDialogOperate.dismissProgressDialog();
			if (msg.obj != null || msg.what == 133) {
				try {
					// A failed delete (133) comes without obj and is handled as an empty JSON
					// object. A parse error skips the switch, so the task field for that
					// code is not cleared.
					JSONObject jsonObject = new JSONObject(msg.obj == null ? "{}" : msg.obj.toString());
					switch (msg.what) {
					case 126:
						onGetProductGroupListSuccess(jsonObject);
						break;

					case 127:
						getStoreProductGroupListTask = null;
						break;
					case 132:
						onDeleteGroupSuccess();
						break;
					case 133:
						deleteStoreProductGroupTask = null;
						Toast.makeText(mContext,
								getString(R.string.delete_group_fail),
								Toast.LENGTH_SHORT).show();
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		// Also removes the deleted entry locally so the grid changes before the reload started
		// here replaces the whole array. Example: 4 groups with mDeleteidx 1 keep entries 0, 2 and
		// 3.
		private void onDeleteGroupSuccess() throws JSONException {
			deleteStoreProductGroupTask = null;
			Toast.makeText(mContext, getString(R.string.delete_group_success),
					Toast.LENGTH_SHORT).show();
			getGroupProductList();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < jaGroupProduct.length(); ++i) {
				if (i != mDeleteidx) {
					ja.put(jaGroupProduct.get(i));
				}
			}
			jaGroupProduct = ja;
			adapter.notifyDataSetChanged();
			// Reset so a later success cannot drop an entry by a stale position.
			mDeleteidx = -1;
		}

		// A reply without "data" throws before the task field is cleared; a reply without
		// "productGroup" keeps the current groups on screen.
		private void onGetProductGroupListSuccess(JSONObject jsonObject)
				throws JSONException {
			JSONObject jsonObject1 = jsonObject.getJSONObject("data");
			getStoreProductGroupListTask = null;

			if (jsonObject1.has("productGroup")) {
				jaGroupProduct = jsonObject1.getJSONArray("productGroup");
				adapter.notifyDataSetChanged();
			}
		}
	};

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Tap on the add card: opens the editor with no extras.
			case R.id.ll_group_product_null:
				Intent nullIntent = new Intent(GroupProductActivity.this,
						AddGroupProductActivity.class);
				startActivityForResult(nullIntent, AddGroupProduct);
				break;
			case R.id.ll_group_product:
			case R.id.iv_group_sub1_null:
			case R.id.iv_group_sub2_null:
			case R.id.iv_group_sub3_null:
			case R.id.iv_group_sub4_null:
				// 修改
				Intent intentModifyGroup = new Intent(mContext,
						AddGroupProductActivity.class);
				intentModifyGroup.putExtra("modify_group", true);
				String groupInfo = "";
				// 修改；ll_group_product与ll_group_product_null的Tag不同，
				// 建组时为ll_group_product_null，点击进入修改界面时，
				// 获得ll_group_product的Tag才有值，否则为空
				try {
					// The tag holds the group position set in addGroupProductView; on a JSON error
					// "group_info" is sent as an empty string.
					groupInfo = jaGroupProduct.getJSONObject(Integer
							.parseInt(v.getTag().toString())).toString();
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				intentModifyGroup.putExtra("group_info", groupInfo);
				startActivityForResult(intentModifyGroup, ModifyGroupProduct);
				break;
			case R.id.iv_group_delete:
				onDelete(v);
				break;
			case R.id.iv_group_share:
				// The group must have a first product with productImage plus share_url, title, id,
				// storid and description; any missing key shows the error toast and no dialog
				// opens.
				try {
					JSONObject json = jaGroupProduct.getJSONObject(Integer
							.parseInt(v.getTag().toString()));

					JSONArray jaProduct = json.getJSONArray("product");
					JSONObject jsonTmp = jaProduct.getJSONObject(0);

					String imgUrl = jsonTmp.getString("productImage");
					String shareUrl = json.getString("share_url");
					String title = json.getString("title");
					// These two reads serve only as presence checks, as their values are
					// discarded.
					json.getString("id");
					json.getString("storid");
					String des=json.getString("description");
					// The share dialog's button callback does nothing here.
					MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener = new MySharePlatformView.ShareDialogOnClickListener() {

						@Override
						public void onClick(int itembtn) {

						}
					};
					// Share title is the group title and description joined by a space; flag false
					// makes the text that pair followed by the URL, and the empty product id means
					// no caller is set.
					OnekeyShare oks = setshareParam(title+" "+des, imgUrl,
							shareUrl, shareDialogOnClickListener, false,
							"", "", "", "");
					oks.setTvShareTitle(getString(R.string.MyShopActivity_share_to));
					setShareFrameBtnVisibility(oks, false, false, false, false);
				} catch (JSONException e) {
					Toast.makeText(mContext,
							getString(R.string.MyShopActivity_task_error),
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}

				break;
			}
		}

		private void onDelete(View v) {
			// Only one delete runs at a time. The field is cleared in the 132 and 133 branches
			// of the handler, or at once when the group has no id; until then further delete
			// taps are ignored.
			if (deleteStoreProductGroupTask == null) {
				try {
					deleteStoreProductGroupTask = new DeleteStoreProductGroupTask(
							mContext, handler);
					// Set before the task starts so the 132 branch knows which entry to remove.
					mDeleteidx = Integer.parseInt(v.getTag().toString());
					String groupId = jaGroupProduct.getJSONObject(mDeleteidx)
							.getString("id");
					String[] params = { groupId };
					deleteStoreProductGroupTask.execute(params);
				} catch (JSONException e) {
					deleteStoreProductGroupTask = null;
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Requests with other codes are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case AddGroupProduct:
		case ModifyGroupProduct:
			// 成功
			if (resultCode == RESULT_OK) {
				// 刷新返回到当前界面
				getGroupProductList();
			}
			break;
		}
	}

	/**
	 * 设置分享内容
	 * 
	 * @param info
	 *            分享的标题与正文
	 * @param img
	 *            图片路径
	 * @param url
	 *            链接
	 * @param shareDialogOnClickListener
	 *            分享框的点击事件
	 * @return 配置好的分享对象
	 */
	public OnekeyShare setshareParam(String info, String img, String url,
			MySharePlatformView.ShareDialogOnClickListener shareDialogOnClickListener,
			boolean flag, String sid, String pid, String rebates, String integ) {

		OnekeyShare oks = new OnekeyShare();
		oks.setContext(mContext);
		oks.setShareDialogOnClickListener(shareDialogOnClickListener);
		// 通知栏图标
		oks.setNotification(R.drawable.ic_launcher, getResources()
				.getString(R.string.app_name));
		oks.setTitle(info);
		oks.setTitleUrl(url);
		// With flag set the text is a fixed message plus the URL; otherwise it repeats info plus
		// the URL.
		if (flag) {
			oks.setText(getString(R.string.MyShopActivity_share_msg)
					+ " "
					+ url);
		} else {
			oks.setText(info + " " + url);
		}
		oks.setFlag(flag);
		// Null, empty and GIF image addresses fall back to the launcher icon under
		// Contents.url_update.
		if (img == null || TextUtils.isEmpty(img) || img.endsWith(".gif")) {
			oks.setImageUrl(Contents.url_update + "images/ic_launcher.png");
		} else {
			// 分享网络图片
			oks.setImageUrl(img);
		}
		oks.setUrl(url);
		oks.setSite(getResources().getString(R.string.app_name));
		oks.setSiteUrl(url);
		oks.setComment(getString(R.string.MyShopActivity_share_des));
		oks.setProductId(pid);
		oks.setStoreId(sid);
		oks.setSilent(false);
		// The caller is set only when a product id is given.
		if (pid != null && !pid.equals("")) {
			oks.setCaller("shareAppGoods");
		}
		oks.setRebate(rebates);
		oks.setIntegral(integ);
		return oks;
	}

	/**
	 * Applies the four hide flags and then shows the dialog, so it must be called last; passing
	 * false for all four leaves every button visible.
	 */
	public void setShareFrameBtnVisibility(OnekeyShare oks,
			boolean isBtnCopyInfoHidden, boolean isBtnPreHidden,
			boolean isBtnEditHidden, boolean isBtnDelHidden) {
		oks.setBtnCopyInfoHidden(isBtnCopyInfoHidden);
		oks.setBtnPreHidden(isBtnPreHidden);
		oks.setBtnEditHidden(isBtnEditHidden);
		oks.setBtnDelHidden(isBtnDelHidden);
		oks.show(mContext);
	}

	/**
	 * Walks the grid children still attached and clears the backgrounds of the five image views on
	 * each card before emptying the grid. Any exception is printed and swallowed so
	 * super.onDestroy still runs.
	 */
	@Override
	public void onDestroy() {
		try {
			for (int i = 0; i < gvGroupProductList.getChildCount(); ++i) {
				View v = gvGroupProductList.getChildAt(i);
				destroyView(v.findViewById(R.id.iv_group_main));
				destroyView(v.findViewById(R.id.iv_group_sub1));
				destroyView(v.findViewById(R.id.iv_group_sub2));
				destroyView(v.findViewById(R.id.iv_group_sub3));
				destroyView(v.findViewById(R.id.iv_group_sub4));
			}
			if (gvGroupProductList != null) {
				gvGroupProductList.removeAllViewsInLayout();
				gvGroupProductList.destroyDrawingCache();
			}
			getResources().flushLayoutCache();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Acts only when the view has a background: detaches its callback, drops the drawing cache and
	 * the background, then asks for a garbage collection.
	 */
	private void destroyView(View v) {
		if (v != null) {
			try {
				Drawable d = v.getBackground();
				if (d != null) {
					d.setCallback(null);
					v.destroyDrawingCache();
					v.setBackgroundDrawable(null);
					v.setBackgroundResource(0);
					System.gc();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
