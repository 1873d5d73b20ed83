package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.added.requesttask.AddProductsAllTask;
import com.sylaza.weipinhui.task.GetProductCategoryAsyncTask;
import com.sylaza.weipinhui.task.getProductLibraryTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose lifecycle, list and sort logic are native methods; its listener classes reach
 * private state only through the static access methods below.
 */
public class AddGoodsActivity2 extends BaseActivity {
    private static final int RESULT_ADD_GOODS = 1;

    private View divider;
    private PullToRefreshListView ll_pullview;
    private LinearLayout ll_null_goods;

    private GetProductCategoryAsyncTask mGetProductCategoryAsyncTask;
    private getProductLibraryTask mGetProductLibraryTask;
    private MyListAdapter adapter;

    private int storeId;
    private int categoryId;

    private AddProductsAllTask mAddProductsAllTask;

    private JSONArray allJsonArray;
    private View mAddAllGoodsView;
    private boolean addgoodSuc;
    private JSONArray mCategoryJSONArray;
    private SortViews mSortViews;

    /**
     * Sort state is read and replaced by listener classes through access$1100, access$1102,
     * access$1200 and access$1202. The page field works the same way through access$400 and
     * access$402.
     */
    private String sequence;
    private String keywords;
    private int sortid;
    private int page;
    private EditText mSearchInputEditText;
    private View mSearchBtn;
    private View showCategory;
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private View.OnClickListener mListener;
    private View.OnLongClickListener mOnLongClickListener;

    // 注册由原生代码实现的方法
    static {
        // Runs once when the class is initialized, so it completes before any native method below
        // can be called on an instance.
        fixHelper.fixfunc(new int[]{1215, 1216, 1217, 1218, 1219, 1220, 1221, 1222, 1223, 1224, 1225, 1226, 1227, 1228,
                1229, 1230, 1231});
    }

    // 以下访问方法供各监听类使用
    static void access$100(AddGoodsActivity2 activity) {
        activity.searchProduct();
    }

    static void access$1000(AddGoodsActivity2 activity, int gcid) {
        activity.onAddGoods(gcid);
    }

    static int access$1100(AddGoodsActivity2 activity) {
        return activity.sortid;
    }

    /**
     * Each setter returns the value it stores, so a listener can use the assignment as an
     * expression.
     */
    static int access$1102(AddGoodsActivity2 activity, int value) {
        activity.sortid = value;
        return value;
    }

    static String access$1200(AddGoodsActivity2 activity) {
        return activity.sequence;
    }

    static String access$1202(AddGoodsActivity2 activity, String value) {
        activity.sequence = value;
        return value;
    }

    static void access$1300(AddGoodsActivity2 activity) {
        activity.addAllGoods();
    }

    static GetProductCategoryAsyncTask access$1402(AddGoodsActivity2 activity, GetProductCategoryAsyncTask value) {
        activity.mGetProductCategoryAsyncTask = value;
        return value;
    }

    static JSONArray access$1500(AddGoodsActivity2 activity) {
        return activity.mCategoryJSONArray;
    }

    static JSONArray access$1502(AddGoodsActivity2 activity, JSONArray value) {
        activity.mCategoryJSONArray = value;
        return value;
    }

    static boolean access$1602(AddGoodsActivity2 activity, boolean value) {
        activity.addgoodSuc = value;
        return value;
    }

    static void access$1700(AddGoodsActivity2 activity, ArrayList gcids) {
        activity.refreshGoodsListAfterAdded(gcids);
    }

    static AddProductsAllTask access$1802(AddGoodsActivity2 activity, AddProductsAllTask value) {
        activity.mAddProductsAllTask = value;
        return value;
    }

    static getProductLibraryTask access$1902(AddGoodsActivity2 activity, getProductLibraryTask value) {
        activity.mGetProductLibraryTask = value;
        return value;
    }

    /**
     * addGoodsListView is declared to throw JSONException, so a listener calling through here must
     * catch or rethrow it.
     */
    static void access$2000(AddGoodsActivity2 activity) throws JSONException {
        activity.addGoodsListView();
    }

    static String access$202(AddGoodsActivity2 activity, String value) {
        activity.keywords = value;
        return value;
    }

    static PullToRefreshListView access$2100(AddGoodsActivity2 activity) {
        return activity.ll_pullview;
    }

    static MyListAdapter access$2200(AddGoodsActivity2 activity) {
        return activity.adapter;
    }

    static View.OnClickListener access$2400(AddGoodsActivity2 activity) {
        return activity.mListener;
    }

    static View.OnLongClickListener access$2500(AddGoodsActivity2 activity) {
        return activity.mOnLongClickListener;
    }

    static int access$302(AddGoodsActivity2 activity, int value) {
        activity.categoryId = value;
        return value;
    }

    static int access$400(AddGoodsActivity2 activity) {
        return activity.page;
    }

    static int access$402(AddGoodsActivity2 activity, int value) {
        activity.page = value;
        return value;
    }

    static void access$500(AddGoodsActivity2 activity) {
        activity.getGoodsLibrary();
    }

    static void access$600(AddGoodsActivity2 activity) {
        activity.showCategoryWindow();
    }

    static void access$700(AddGoodsActivity2 activity) {
        activity.showAddAllDialog();
    }

    static JSONArray access$800(AddGoodsActivity2 activity) {
        return activity.allJsonArray;
    }

    static JSONArray access$802(AddGoodsActivity2 activity, JSONArray value) {
        activity.allJsonArray = value;
        return value;
    }

    static void access$900(AddGoodsActivity2 activity, JSONObject jsonObject) {
        activity.onPreview(jsonObject);
    }

    /**
     * The handler and both listeners are built here, before onCreate, so they exist whenever they
     * are handed out. Each keeps a reference to this activity.
     */
    public AddGoodsActivity2() {
        // The no-argument Handler constructor binds to the Looper of the constructing thread,
        // which for an activity is the main thread.
        handler = new AddGoodsActivity2$7(this);
        mListener = new AddGoodsActivity2$4(this);
        mOnLongClickListener = new AddGoodsActivity2$8(this);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native void getStoreID();

    private native void initValue();

    private native void initView();

    private native void addAllGoods();

    private native void addGoodsListView() throws JSONException;

    private native void refreshGoodsListAfterAdded(ArrayList<Integer> gcids);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onBackPressed();

    //搜索商品
    private native void searchProduct();

    //获取商品所有分类
    private native void getGoodsCategoryData();

    //获取商品库
    private native void getGoodsLibrary();

    /**
     * Non-static adapter, so every instance holds the enclosing activity. Count, items and row
     * views are native.
     */
    private class MyListAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;

        // 注册由原生代码实现的方法
        static {
            fixHelper.fixfunc(new int[]{1935, 1936, 1937, 1938, 1939});
        }

        public MyListAdapter(Context context) {
            // The inflater is fetched once per adapter and reused for every row.
            mLayoutInflater = LayoutInflater.from(context);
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

    /**
     * Row view cache for the list. It is static, so it holds no activity reference.
     */
    private static class GoodsViewHolder {
        public LinearLayout ll_goods_main;
        public ImageView iv_image;
        public TextView tv_goods_name;
        public TextView tv_price;
        public TextView tv_market_price;
        public View addProductView;
        public View recommend_layout;
        public TextView recommend_text;
        public TextView mPurchaseTextView;

        // 注册由原生代码实现的方法
        static {
            fixHelper.fixfunc(new int[]{888, 889});
        }

        private GoodsViewHolder() {
        }

        // 供外部类访问私有构造方法，参数不使用
        GoodsViewHolder(AddGoodsActivity2$1 unused) {
            // Delegates so that both constructors leave every view field null until it is
            // assigned.
            this();
        }
    }

    private native void onAddGoods(int gcid);

    private native void onPreview(JSONObject jsonObject);

    private native void showAddAllDialog();

    private native void showCategoryWindow();

    /**
     * Sort header views. Each of the five fields has a layout and a label. Sales, price, stock and
     * rebates also have ascending and descending arrows; time has none.
     */
    private static class SortViews {
        public View by_time_layout;
        public TextView by_time_text;
        public View by_price_layout;
        public TextView by_price_text;
        public View by_sales_num_layout;
        public TextView by_sales_num_text;
        public View by_stock_layout;
        public TextView by_stock_text;
        public View by_rebates_layout;
        public TextView by_rebates_text;


        public ImageView sales_asc;
        public ImageView price_asc;
        public ImageView sales_desc;
        public ImageView price_desc;

        public ImageView stock_asc;
        public ImageView stock_desc;
        public ImageView rebates_asc;
        public ImageView rebates_desc;

        // 注册由原生代码实现的方法
        static {
            fixHelper.fixfunc(new int[]{1402, 1403, 1404, 1405});
        }

        private SortViews() {
        }

        // 供外部类访问私有构造方法，参数不使用
        SortViews(AddGoodsActivity2$1 unused) {
            this();
        }

        /**
         * Public entry point for updating the header. resetUIDefault can only be called inside
         * this class.
         */
        public native void setUItoState(Resources resources, int field, String order);

        private native void resetUIDefault(Resources resources);
    }

}
