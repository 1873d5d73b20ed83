/*
 * Shows one product group received as a JSON string extra: its title, description and product
 * list, with buttons to buy everything, edit the group and share the group, and share actions on
 * each product row. initValue parses the JSON into mGroupJSONObject and productsArray, then binds
 * a new MyAdapter that reads productsArray directly. Tapping a row's share or purchase view, or
 * long-pressing its recommend area, stores the row index in tempIndex and opens a share dialog
 * whose ShareAdapter gets this activity's handler. Messages 0 and 1 on that handler drop the row
 * at tempIndex from the list. A successful edit replaces the group extra and reparses it, and
 * hasModifyGroup makes both back paths return RESULT_OK.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.adapter.ShareAdapter;
import com.sylaza.weipinhui.bean.ShareBean;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.task.EditStoreProductGroupTask;
import com.sylaza.weipinhui.util.ImageLoaderUtil;
import com.sylaza.weipinhui.util.JSONUtil;
import com.sylaza.weipinhui.util.ToastUtil;
import com.sylaza.weipinhui.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class GroupScanActivity extends BaseActivity implements OnClickListener {
  /**
   * Request code for the group editor; onActivityResult reloads the group only for results
   * carrying this code.
   */
  private static final int REQUEST_CODE_MODIFY_GROUP_PRODUCT = 2;
  /**
   * Extra key holding the group as a JSON string; onActivityResult overwrites it with the edited
   * group so the intent matches what is shown.
   */
  public static final String INTENT_KEY_GROUP_DATA = "group_data";
  
  
  
  /**
   * ShareAdapter is given this handler in shareGoods. A non-null msg.obj is error text and only
   * shows a toast; a null obj means success and removes the row at tempIndex. What 0 and 1 differ
   * only in the success toast.
   */
  @SuppressLint("HandlerLeak")
  private Handler handler=new Handler(){
    public void handleMessage(android.os.Message msg) {
      switch (msg.what) {
      case 0:
        if(msg.obj!=null){
          ToastUtil.showToast(msg.obj.toString());
        }else{
          ToastUtil.showToast(R.string.purchase_successful);
          // tempIndex must still hold the row the dialog was opened for. Removal shifts later rows
          // down by one, and getView re-tags every bound row after notifyDataSetChanged.
          productsArray = JSONUtil.without(productsArray, tempIndex);
          myAdapter.notifyDataSetChanged();
        }
        break;
      case 1:
        if(msg.obj!=null){
          ToastUtil.showToast(msg.obj.toString());
        }else{
          ToastUtil.showToast(R.string.goods_delete_sucess);
          productsArray = JSONUtil.without(productsArray, tempIndex);
          myAdapter.notifyDataSetChanged();
        }
        break;
      default:
        break;
      }
    }
  };
  
  /**
   * Current product list shown by MyAdapter; initValue never leaves it null, because a missing
   * products key becomes an empty array.
   */
  private JSONArray productsArray;
  private View back;
  private TextView mTitleTextView;
  private TextView mDescTextView;
  private ListView mListView;
  private View mEditGroupView;
  private View mBuyNowView;
  private View mShareBtn;
  private String mGroupId;
  private EditStoreProductGroupTask mEditStoreProductGroupTask;
  private JSONObject mGroupJSONObject;
  /**
   * Returning true consumes the long press, so the recommend area does not also get a plain click.
   */
  private OnLongClickListener mOnLongClickListener=new OnLongClickListener() {
    
    @Override
    public boolean onLongClick(View v) {
      tempIndex=(Integer) v.getTag();
      shareGoods(tempIndex);
      return true;
    }
  };
  /**
   * Set only by onActivityResult after a successful edit; read by the back button and by
   * onBackPressed.
   */
  private boolean hasModifyGroup;
  private String title;
  private String description;
  /**
   * Shared by the purchase and share views of every row; each view's tag carries its Integer row
   * index.
   */
  private OnClickListener clickListener=new OnClickListener() {
    
    @Override
    public void onClick(View v) {
      tempIndex=(Integer) v.getTag();
      shareGoods(tempIndex);
    }
  };
  private MyAdapter myAdapter;
  /**
   * Row index of the last tapped or long-pressed item; written by the listeners and read by the
   * handler when the share result arrives.
   */
  private int tempIndex;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_group_scan);

    initView();

    // The extra must carry the group JSON for the screen to fill.
    initValue(getIntent().getStringExtra(INTENT_KEY_GROUP_DATA));
  }

  private void initView() {
    back = findViewById(R.id.back_view);
    back.setOnClickListener(this);

    mTitleTextView = (TextView) findViewById(R.id.title_text);
    mDescTextView = (TextView) findViewById(R.id.group_desc);
    mListView = (ListView) findViewById(R.id.listview);
    mEditGroupView = findViewById(R.id.edit_group); // 编辑分组
    mEditGroupView.setOnClickListener(this);
    
    mBuyNowView = findViewById(R.id.buy_now_layout); // 立即购买
    mBuyNowView.setOnClickListener(this);
    
    mShareBtn = findViewById(R.id.share_btn);
    mShareBtn.setOnClickListener(this);
  }

  /**
   * Runs from onCreate and again after an edit. optString gives an empty string for a missing key,
   * so a group without a title or description shows blank text. On JSONException nothing after the
   * failing step runs, and the previous state stays in place.
   */
  private void initValue(String groupJSONObjectString) {

    try {
      mGroupJSONObject = new JSONObject(groupJSONObjectString);

      mGroupId = mGroupJSONObject.optString(ZddXHttpApi.RETURN_VALUE_GROUP_ID);

      title = mGroupJSONObject.optString(ZddXHttpApi.RETURN_VALUE_GROUP_TITLE);
      mTitleTextView.setText(title);

      description = mGroupJSONObject.optString(ZddXHttpApi.RETURN_VALUE_DESCRIPTION);
      mDescTextView.setText(description);

      productsArray = mGroupJSONObject
          .optJSONArray(ZddXHttpApi.RETURN_VALUE_PRODUCTS);
      if (null == productsArray) {
        productsArray = new JSONArray();
      }

      int length = productsArray.length();
      // INVISIBLE rather than GONE, so an empty group keeps the button's space in the layout.
      if (length > 0) {
        mBuyNowView.setVisibility(View.VISIBLE);
      } else {
        mBuyNowView.setVisibility(View.INVISIBLE);
      }
      // A fresh adapter on each call rebinds the list after an edit; the adapter holds no copy of
      // the data.
      myAdapter = new MyAdapter();
      mListView.setAdapter(myAdapter);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.back_view: // 返回
      // Same result handling as onBackPressed, so both ways out report an edited group.
      if (hasModifyGroup) {
        setResult(RESULT_OK);
      }
      finish();
      break;
    case R.id.buy_now_layout: // 立即支付
      Intent payIntent = new Intent(this, ShopCatrActivity.class);
      // The cart screen receives the current array, which no longer holds rows removed through the
      // share dialog.
      payIntent.putExtra("products", productsArray.toString());
      startActivity(payIntent);
      break;
    case R.id.edit_group: // 编辑分组
      Intent modifyIntent = new Intent(this, AddGroupProductActivity.class);
      // The editor opens in modify mode with the full group JSON and reports back to
      // onActivityResult.
      modifyIntent.putExtra("modify_group", true);
      modifyIntent.putExtra("group_info",
          mGroupJSONObject.toString());
      startActivityForResult(modifyIntent, REQUEST_CODE_MODIFY_GROUP_PRODUCT);
      break;
    case R.id.share_btn:
      Intent intent=new Intent(this,ShareActivity2.class);
      // Position -1 is not a row index; the group title and description take the place of a
      // product's name and text, and the image is empty.
      intent.putExtra("position", -1);
      intent.putExtra("goodsName", title);
      intent.putExtra("goods", description);
      intent.putExtra("goodsImg","");
      startActivity(intent);
      break;
    default:
      break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (RESULT_OK == resultCode) {
      if (REQUEST_CODE_MODIFY_GROUP_PRODUCT == requestCode) {
        // The result is set at once, so any later finish also reports the edit, not only the back
        // paths.
        setResult(RESULT_OK);
        hasModifyGroup = true;
        try {
          // The editor must return a "groupInfo" JSON string, the saved group. It replaces the
          // group shown, shared and edited here, as the extra it was opened with did.
          JSONObject groupInfoJsonObject = new JSONObject(data.getStringExtra("groupInfo"));
          
          // Keeps the launch intent's extra in step with the group now displayed.
          getIntent().putExtra(INTENT_KEY_GROUP_DATA, groupInfoJsonObject.toString());

          initValue(groupInfoJsonObject.toString());
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    if (hasModifyGroup) {
      setResult(RESULT_OK);
    }
    super.onBackPressed();
  }
  
  /**
   * 弹出分享菜单
   * @param position
   */
  private void shareGoods(int position) {
    // Builds the share menu for the product at position. Five entries are always added.
    // ShareAdapter receives the list, the handler and the position, so its reply can be matched to
    // the row.
    View view=LayoutInflater.from(this).inflate(R.layout.show_menu, null);
    GridView gridView=(GridView) view.findViewById(R.id.share_gridview);
    ArrayList<ShareBean> list=new ArrayList<ShareBean>();
    ShareBean bean=new ShareBean(ToastUtil.getString(R.string.share_to_friend_circle), R.drawable.share_wechat_friends);
    list.add(bean);
    bean=new ShareBean(ToastUtil.getString(R.string.share_to_wechat), R.drawable.share_wechat);
    list.add(bean);
    bean=new ShareBean(ToastUtil.getString(R.string.share_to_qq_space), R.drawable.share_qqspace);
    list.add(bean);
    bean=new ShareBean(ToastUtil.getString(R.string.share_to_qq_friend), R.drawable.share_qq);
    list.add(bean);
    bean=new ShareBean(ToastUtil.getString(R.string.share_purchase_to_group), R.drawable.share_group);
    list.add(bean);
    // The two copy entries appear only up to ICE_CREAM_SANDWICH_MR1 (API 15). For example, API 15
    // shows 7 entries and API 16 shows 5.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
      bean=new ShareBean(ToastUtil.getString(R.string.copy_title), R.drawable.share_copy);
      list.add(bean);
      bean=new ShareBean(ToastUtil.getString(R.string.copy_content), R.drawable.share_copy);
      list.add(bean);
    }
    ShareAdapter mAdapter=new ShareAdapter(list, this, handler, position);
    gridView.setAdapter(mAdapter);
    // The width is changed after create() and before show(). 300 dp is converted to pixels for the
    // current screen density.
    AlertDialog mAlertDialog=new AlertDialog.Builder(this, R.style.dialogStyle).setTitle(ToastUtil.getString(R.string.share_to))
        .setView(view).create();
    mAlertDialog.setCanceledOnTouchOutside(true);
    WindowManager.LayoutParams layoutParams=mAlertDialog.getWindow().getAttributes();
    layoutParams.width=Utils.dp2px(this, 300);
    mAlertDialog.getWindow().setAttributes(layoutParams);
    mAlertDialog.show();
  }
  
  /**
   * Reads the productsArray field on every call, so reassigning the field and calling
   * notifyDataSetChanged is enough to refresh.
   */
  private class MyAdapter extends BaseAdapter {
    
    private LayoutInflater layoutInflater;

    public MyAdapter() {
      layoutInflater = LayoutInflater.from(GroupScanActivity.this);
    }
    
    @Override
    public int getCount() {
      return productsArray.length();
    }

    @Override
    public Object getItem(int index) {
      // opt returns null for an index out of range instead of throwing.
      return productsArray.opt(index);
    }

    @Override
    public long getItemId(int index) {
      // Ids are positions, so an item's id changes when an earlier row is removed.
      return index;
    }

    @Override
    public View getView(final int index, View contentView, ViewGroup parent) {
      GoodsViewHolder viewHolder;
      // The cast assumes every element of productsArray is a JSON object.
      final JSONObject goodsData = (JSONObject) getItem(index);

      // Fixed row setup (delete hidden, purchase label, share view shown) happens only when a row
      // is inflated, because recycled rows keep it. Per-item data is bound below on every call.
      if (null == contentView) {
        FrameLayout parentView = (FrameLayout) layoutInflater.inflate(R.layout.listview_item_goods_in_activity_group_scan,
            null, false);
        viewHolder = new GoodsViewHolder();
        viewHolder.ll_goods_main = (LinearLayout) parentView
            .findViewById(R.id.ll_goods_main);
        viewHolder.iv_image = (ImageView) parentView.findViewById(R.id.iv_image);
        viewHolder.tv_goods_name = (TextView) parentView.findViewById(R.id.tv_goods_name);
        viewHolder.tv_market_price = (TextView) parentView.findViewById(R.id.tv_market_price);
        viewHolder.tv_price = (TextView) parentView.findViewById(R.id.tv_price);
        viewHolder.recommend_text = (TextView) parentView.findViewById(R.id.recommend_text);
        viewHolder.recommend_layout = parentView.findViewById(R.id.recommend_layout);
        viewHolder.deleteView = parentView.findViewById(R.id.delete_btn);
        viewHolder.deleteView.setVisibility(View.GONE);
        
        viewHolder.mPurchaseTextView = (TextView) parentView.findViewById(R.id.purchase_text);
        viewHolder.mPurchaseTextView.setText(R.string.purchase_add_into_cart);
        
        viewHolder.shareView=parentView.findViewById(R.id.share_view);
        viewHolder.shareView.setVisibility(View.VISIBLE);
        contentView = parentView;
        parentView.setTag(viewHolder);
      } else {
        viewHolder = (GoodsViewHolder) contentView.getTag();
      }

      viewHolder.tv_goods_name.setText(goodsData
          .optString(ZddXHttpApi.RETURN_VALUE_PRODUCT_TITLE));
      viewHolder.tv_price.setText(goodsData.optString(ZddXHttpApi.RETURN_VALUE_PRICE));
      // Only the market price is drawn struck through; the other paint flags are kept.
      viewHolder.tv_price.getPaint().setFlags(viewHolder.tv_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
      viewHolder.tv_market_price.setText(goodsData
          .optString(ZddXHttpApi.RETURN_VALUE_PRODUCT_MARKET_PRICE));
      viewHolder.tv_market_price.getPaint().setFlags(viewHolder.tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线  
      // 商品描述
      String introString = goodsData.optString(ZddXHttpApi.RETURN_VALUE_PRODUCT_INTRO);
      // An empty or missing intro hides the whole ll_goods_main block, not just the recommend
      // text.
      if (TextUtils.isEmpty(introString)) {
        viewHolder.ll_goods_main.setVisibility(View.GONE);
      } else {
        viewHolder.ll_goods_main.setVisibility(View.VISIBLE);
        viewHolder.recommend_text.setText("推荐理由：" + introString);
      }

      String imgUrl = JSONUtil.getImageUrl(goodsData, ZddXHttpApi.RETURN_VALUE_IMAGE_SMALL);
      ImageLoaderUtil.displayImage(imgUrl, viewHolder.iv_image);
      
      // Tags are set on every bind, because a recycled row may still carry the index of the item
      // it showed before.
      viewHolder.recommend_layout.setTag(index);
      viewHolder.recommend_layout.setOnLongClickListener(mOnLongClickListener);
      viewHolder.mPurchaseTextView.setTag(index); 
      viewHolder.mPurchaseTextView.setOnClickListener(clickListener);
      viewHolder.shareView.setTag(index);
      viewHolder.shareView.setOnClickListener(clickListener);
      
      return contentView;
    }
  }
  
  /**
   * Caches a row's subviews, found once when the row is inflated and reused through the row's tag.
   */
  private static class GoodsViewHolder {
    public View shareView;
    public View deleteView;
    public LinearLayout ll_goods_main;
    public ImageView iv_image;
    public TextView tv_goods_name;
    public TextView tv_market_price;
    public TextView tv_price;
    public TextView recommend_text;
    public View recommend_layout;
    public TextView mPurchaseTextView;
  }
}
