/*
 * Shows the goods of one category in a pull-to-refresh list and lets each row be added, deleted,
 * previewed or shared. When opened from the shop page the goods come from the store, otherwise
 * from the goods library. onCreate reads the intent, builds the handler and listeners, then
 * requests page 1; the refresh listener later changes page and calls getGoodsByCategory again.
 * allJsonArray is the only data the adapter reads, and the static accessors expose it, page and
 * the refresh methods to the separate handler and listener classes. Add and delete show a progress
 * dialog and start background work that is given the handler.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.added.requesttask.GetGoodsByCategoryTask;
import com.sylaza.weipinhui.added.requesttask.GetStoreProductListNewAsyncTask;
import com.sylaza.weipinhui.task.DeleteProductAsyncTask;
import com.sylaza.weipinhui.thread.AddProductsThread;
import com.sylaza.weipinhui.util.JSONUtil;
import com.sylaza.weipinhui.util.ProgressDialogOperate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowCategoryGoodsActivity
  extends BaseActivity
  implements View.OnClickListener
{
  /**
   * These are intent extras read in initValue and initView; a missing category id stays null and a
   * missing shop-page flag defaults to false.
   */
  public static final String INTENT_KEY_CATEGORY_ID = "categoryId";
  public static final String INTENT_KEY_CATEGORY_NAME = "categoryName";
  public static final String INTENT_KEY_IS_FROM_SHOPPAGE = "is_from_shoppage";
  /**
   * The request code passed to previewGoods; onActivityResult acts only on results that carry this
   * code.
   */
  private static final int REQUEST_CODE_ADD_GOODS = 1;
  private MyListAdapter adapter;
  /**
   * The rows currently shown. It starts empty and may be replaced as a whole, which works because
   * the adapter reads this field on every call.
   */
  private JSONArray allJsonArray;
  private View backView;
  private View.OnClickListener clickListener;
  /**
   * Non-null once a store request has started; getGoodsByCategory skips further store requests
   * until setGetStoreProductListTask resets it.
   */
  private GetStoreProductListNewAsyncTask getStoreProductListTask;
  @SuppressLint({"HandlerLeak"})
  private Handler handler;
  private boolean isFromShoppage;
  private PullToRefreshListView ll_pullview;
  private String mCategoryId;
  private View.OnLongClickListener mOnLongClickListener;
  /**
   * The 1-based page of the latest request.
   */
  private int page;
  private int storeId;
  private String storeName;
  private TextView titleTextView;
  
  static
  {
    fixHelper.fixfunc(new int[] { 814, 815, 816, 817, 818, 819, 820, 821, 822, 823, 824, 825, 826, 827, 828 });
  }
  
  static int getPage(ShowCategoryGoodsActivity activity)
  {
    return activity.page;
  }
  
  static int setPage(ShowCategoryGoodsActivity activity, int value)
  {
    activity.page = value;
    return value;
  }
  
  static String getCategoryId(ShowCategoryGoodsActivity activity)
  {
    return activity.mCategoryId;
  }
  
  /**
   * Whether the screen was opened from the shop page.
   */
  static boolean isFromShoppage(ShowCategoryGoodsActivity activity)
  {
    return activity.isFromShoppage;
  }
  
  static View.OnClickListener getClickListener(ShowCategoryGoodsActivity activity)
  {
    return activity.clickListener;
  }
  
  static View.OnLongClickListener getOnLongClickListener(ShowCategoryGoodsActivity activity)
  {
    return activity.mOnLongClickListener;
  }
  
  static void shareAppGoods(ShowCategoryGoodsActivity activity, int position)
  {
    activity.shareAppGoods(position);
  }
  
  static void onAddGoods(ShowCategoryGoodsActivity activity, int position)
  {
    activity.onAddGoods(position);
  }
  
  static void getGoodsByCategory(ShowCategoryGoodsActivity activity, String first, String second)
  {
    activity.getGoodsByCategory(first, second);
  }
  
  static void refreshGoodsListAfterAdded(ShowCategoryGoodsActivity activity, ArrayList list)
  {
    activity.refreshGoodsListAfterAdded(list);
  }
  
  static JSONArray getAllJsonArray(ShowCategoryGoodsActivity activity)
  {
    return activity.allJsonArray;
  }
  
  static JSONArray setAllJsonArray(ShowCategoryGoodsActivity activity, JSONArray value)
  {
    activity.allJsonArray = value;
    return value;
  }
  
  static void addGoodsListView(ShowCategoryGoodsActivity activity)
    throws JSONException
  {
    activity.addGoodsListView();
  }
  
  static PullToRefreshListView getPullView(ShowCategoryGoodsActivity activity)
  {
    return activity.ll_pullview;
  }
  
  static MyListAdapter getAdapter(ShowCategoryGoodsActivity activity)
  {
    return activity.adapter;
  }
  
  static void onDeleteProductSeccess(ShowCategoryGoodsActivity activity, JSONObject result, int position)
    throws JSONException
  {
    activity.onDeleteProductSeccess(result, position);
  }
  
  static GetStoreProductListNewAsyncTask setGetStoreProductListTask(ShowCategoryGoodsActivity activity, GetStoreProductListNewAsyncTask task)
  {
    activity.getStoreProductListTask = task;
    return task;
  }
  
  public ShowCategoryGoodsActivity()
  {
  }
  
  private void addGoodsListView()
    throws JSONException
  {
    ll_pullview.onRefreshComplete();
    // The check covers the whole list, not just the latest page: the toast shows only when
    // allJsonArray holds no rows at all.
    if (allJsonArray.length() == 0) {
      Toast.makeText(this, R.string.addgoods_no_goods, Toast.LENGTH_SHORT).show();
    }
    adapter.notifyDataSetChanged();
  }
  
  // 店铺页进入时取店铺内该分类的商品，否则取商品库中该分类的商品
  private void getGoodsByCategory(String first, String second)
  {
    if (isFromShoppage) {
      if (getStoreProductListTask != null) {
        return;
      }
      getStoreProductListTask = new GetStoreProductListNewAsyncTask(handler, this);
      // The store task gets "9", the page, null, the category id and null, so the page comes
      // before the category, the reverse of this method's parameters.
      getStoreProductListTask.execute("9", second, null, first, null);
    } else {
      // The library task takes the category id first and the page second, the same order as this
      // method's parameters.
      new GetGoodsByCategoryTask(this, handler).execute(first, second);
    }
  }
  
  private native void getStoreID();
  
  private void initValue()
  {
    mCategoryId = getIntent().getStringExtra(INTENT_KEY_CATEGORY_ID);
    isFromShoppage = getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_SHOPPAGE, false);
    // page and allJsonArray get valid values here so that the adapter and the first request never
    // see an unset state.
    page = 1;
    allJsonArray = new JSONArray();
  }
  
  private void initView()
  {
    handler = new ShowCategoryGoodsHandler(this);
    clickListener = new ShowCategoryGoodsClickListener(this);
    mOnLongClickListener = new ShowCategoryGoodsLongClickListener(this);
    backView = findViewById(R.id.back);
    backView.setOnClickListener(this);
    titleTextView = (TextView) findViewById(R.id.title);
    titleTextView.setText(getIntent().getStringExtra(INTENT_KEY_CATEGORY_NAME));
    ll_pullview = (PullToRefreshListView) findViewById(R.id.ll_pullview);
    // BOTH allows pulls from the start and from the end; ShowCategoryGoodsRefreshListener tells
    // them apart by the current mode.
    ll_pullview.setMode(PullToRefreshBase.Mode.BOTH);
    ll_pullview.setOnRefreshListener(new ShowCategoryGoodsRefreshListener(this));
    adapter = new MyListAdapter(this);
    ll_pullview.setAdapter(adapter);
  }
  
  private void onAddGoods(int position)
  {
    try {
      ProgressDialogOperate.showProgressDialog(this);
      // A bad position or a missing "id" field throws JSONException, which is only printed, and
      // then no thread starts.
      new AddProductsThread(handler, allJsonArray.getJSONObject(position).getString("id"), this).start();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  
  private void onDeleteProductSeccess(JSONObject result, int position)
    throws JSONException
  {
    // Only a reply accepted by SearchGoodsResultActivity.isGoodsDeleted updates the list and
    // notifies the application; any other reply changes nothing here.
    if (SearchGoodsResultActivity.isGoodsDeleted(this, result)) {
      refreshGoodsListAfterDeleted(position);
      WeipinApplication.instance.onGoodsStateChanged();
    }
  }
  
  private void refreshGoodsListAfterAdded(ArrayList<Integer> list)
  {
    SearchGoodsResultActivity.markInShop(allJsonArray, list);
    adapter.notifyDataSetChanged();
  }
  
  // 店铺页的列表去掉该商品，其他只标记为不在店铺中
  private void refreshGoodsListAfterDeleted(int position)
  {
    if (position < 0) {
      return;
    }
    if (isFromShoppage) {
      // The returned array replaces allJsonArray, and because the adapter reads the field live,
      // the notifyDataSetChanged below is enough to redraw.
      allJsonArray = JSONUtil.without(allJsonArray, position);
    } else {
      try {
        allJsonArray.getJSONObject(position).put("flage", "0");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    adapter.notifyDataSetChanged();
  }
  
  /** 用网页预览列表中这一位置的商品，同首页 */
  void onPreview(int position)
  {
    // optJSONObject returns null instead of throwing for a bad position; an add made from the
    // preview returns to onActivityResult under the same request code.
    SearchGoodsResultActivity.previewGoods(this, allJsonArray.optJSONObject(position), REQUEST_CODE_ADD_GOODS);
  }
  
  /** 分享列表中这一位置的商品 */
  private void shareAppGoods(int position) {
    OnekeyShare.shareGoods(this, allJsonArray.optJSONObject(position));
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // All four checks must pass: the matching request code, RESULT_OK, a result intent and an
    // add_goods_id extra; otherwise the list stays as it was.
    if (requestCode == REQUEST_CODE_ADD_GOODS && resultCode == RESULT_OK && data != null
        && data.getStringExtra("add_goods_id") != null) {
      ArrayList<Integer> ids = new ArrayList<Integer>();
      // The id must be a decimal integer string, or Integer.parseInt throws NumberFormatException;
      // for example "1024" becomes the one-element list [1024].
      ids.add(Integer.parseInt(data.getStringExtra("add_goods_id")));
      refreshGoodsListAfterAdded(ids);
    }
  }
  
  @Override
  public void onClick(View view)
  {
    if (view.getId() == R.id.back) {
      finish();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_category_goods);
    // initValue runs first because the adapter reads allJsonArray, and the first request needs
    // mCategoryId, isFromShoppage and the handler made in initView.
    initValue();
    initView();
    ProgressDialogOperate.showProgressDialog(this);
    getGoodsByCategory(mCategoryId, String.valueOf(page));
  }
  
  public void onDelete(int position)
  {
    try {
      ProgressDialogOperate.showProgressDialog(this);
      // Only the row's id goes to the task; a bad position or a missing id is printed and no
      // request starts.
      new DeleteProductAsyncTask(this, handler).execute(allJsonArray.getJSONObject(position).getString("id"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  
  private class MyListAdapter
    extends BaseAdapter
  {
    private LayoutInflater layoutInflater;
    
    static
    {
      fixHelper.fixfunc(new int[] { 5083, 5084, 5085, 5086, 5087 });
    }
    
    public MyListAdapter(Context context)
    {
      layoutInflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getCount()
    {
      return allJsonArray.length();
    }
    
    @Override
    public Object getItem(int position)
    {
      return allJsonArray.optJSONObject(position);
    }
    
    @Override
    public long getItemId(int position)
    {
      // Row ids are plain positions, so they change whenever rows are removed.
      return position;
    }
    
    // 店铺页的商品都在店铺中：只能删除和分享
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
      // The position is handed to bindGoodsRow, and ShowCategoryGoodsLongClickListener reads a
      // row's tag back as an Integer position.
      return SearchGoodsResultActivity.bindGoodsRow(layoutInflater, convertView, allJsonArray.optJSONObject(position),
          position, isFromShoppage, clickListener, mOnLongClickListener);
    }
  }
}
