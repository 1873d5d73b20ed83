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

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.added.requesttask.GetStoreProductListNewAsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowCategoryGoodsActivity
  extends BaseActivity
  implements View.OnClickListener
{
  /**
   * Shared key strings; changing a value breaks any caller that still uses the old literal.
   */
  public static final String INTENT_KEY_CATEGORY_ID = "categoryId";
  public static final String INTENT_KEY_CATEGORY_NAME = "categoryName";
  public static final String INTENT_KEY_IS_FROM_SHOPPAGE = "is_from_shoppage";
  /**
   * Android returns this code unchanged in onActivityResult, so it must differ from other request
   * codes used here.
   */
  private static final int REQUEST_CODE_ADD_GOODS = 1;
  private MyListAdapter adapter;
  private JSONArray allJsonArray;
  private View backView;
  private View.OnClickListener clickListener;
  private GetStoreProductListNewAsyncTask getStoreProductListTask;
  /**
   * Lint warning silenced: this Handler holds the activity while it has messages queued.
   */
  @SuppressLint({"HandlerLeak"})
  private Handler handler;
  private boolean isFromShoppage;
  private PullToRefreshListView ll_pullview;
  private String mCategoryId;
  private View.OnLongClickListener mOnLongClickListener;
  private int page;
  private int storeId;
  private String storeName;
  private TextView titleTextView;
  
  static
  {
    fixHelper.fixfunc(new int[] { 814, 815, 816, 817, 818, 819, 820, 821, 822, 823, 824, 825, 826, 827, 828 });
  }
  
  static int access$000(ShowCategoryGoodsActivity activity)
  {
    return activity.page;
  }
  
  /**
   * Sets page and returns the value written, for use inside expressions such as increments.
   */
  static int access$002(ShowCategoryGoodsActivity activity, int value)
  {
    activity.page = value;
    return value;
  }
  
  static String access$100(ShowCategoryGoodsActivity activity)
  {
    return activity.mCategoryId;
  }
  
  /**
   * A separate accessor from access$100. The suffixes are names, not ordered numbers.
   */
  static boolean access$1000(ShowCategoryGoodsActivity activity)
  {
    return activity.isFromShoppage;
  }
  
  static View.OnClickListener access$1100(ShowCategoryGoodsActivity activity)
  {
    return activity.clickListener;
  }
  
  static View.OnLongClickListener access$1200(ShowCategoryGoodsActivity activity)
  {
    return activity.mOnLongClickListener;
  }
  
  static void access$1300(ShowCategoryGoodsActivity activity, int position)
  {
    activity.shareAppGoods(position);
  }
  
  static void access$1400(ShowCategoryGoodsActivity activity, int position)
  {
    activity.onAddGoods(position);
  }
  
  static void access$200(ShowCategoryGoodsActivity activity, String first, String second)
  {
    activity.getGoodsByCategory(first, second);
  }
  
  /**
   * Raw list passed where ArrayList<Integer> is expected; a non-Integer element fails only when it
   * is read.
   */
  static void access$300(ShowCategoryGoodsActivity activity, ArrayList list)
  {
    activity.refreshGoodsListAfterAdded(list);
  }
  
  static JSONArray access$400(ShowCategoryGoodsActivity activity)
  {
    return activity.allJsonArray;
  }
  
  /**
   * Replaces the whole array reference and returns the new one; readers holding the old array keep
   * stale data.
   */
  static JSONArray access$402(ShowCategoryGoodsActivity activity, JSONArray value)
  {
    activity.allJsonArray = value;
    return value;
  }
  
  /**
   * JSONException is not caught here, so the caller must handle it.
   */
  static void access$500(ShowCategoryGoodsActivity activity)
    throws JSONException
  {
    activity.addGoodsListView();
  }
  
  static PullToRefreshListView access$600(ShowCategoryGoodsActivity activity)
  {
    return activity.ll_pullview;
  }
  
  static MyListAdapter access$700(ShowCategoryGoodsActivity activity)
  {
    return activity.adapter;
  }
  
  /**
   * Passes JSONException through unchanged, so the caller decides how a bad result is handled.
   */
  static void access$800(ShowCategoryGoodsActivity activity, JSONObject result, int position)
    throws JSONException
  {
    activity.onDeleteProductSeccess(result, position);
  }
  
  /**
   * Only a setter exists for the task field. Nothing shown here reads it back through an accessor.
   */
  static GetStoreProductListNewAsyncTask access$902(ShowCategoryGoodsActivity activity, GetStoreProductListNewAsyncTask task)
  {
    activity.getStoreProductListTask = task;
    return task;
  }
  
  public ShowCategoryGoodsActivity()
  {
  }
  
  private native void addGoodsListView()
    throws JSONException;
  
  private native void getGoodsByCategory(String first, String second);
  
  private native void getStoreID();
  
  private native void initValue();
  
  private native void initView();
  
  private native void onAddGoods(int position);
  
  private native void onDeleteProductSeccess(JSONObject result, int position)
    throws JSONException;
  
  private native void refreshGoodsListAfterAdded(ArrayList<Integer> list);
  
  private native void refreshGoodsListAfterDeleted(int position);
  
  private native void shareAppGoods(int position);
  
  @Override
  protected native void onActivityResult(int requestCode, int resultCode, Intent data);
  
  @Override
  public native void onClick(View view);
  
  @Override
  public native void onCreate(Bundle savedInstanceState);
  
  public native void onDelete(int position);
  
  /**
   * Non-static inner class, so every adapter instance keeps a reference to its activity.
   */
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
    }
    
    @Override
    public native int getCount();
    
    @Override
    public native Object getItem(int position);
    
    @Override
    public native long getItemId(int position);
    
    @Override
    public native View getView(int position, View convertView, ViewGroup parent);
  }
}
