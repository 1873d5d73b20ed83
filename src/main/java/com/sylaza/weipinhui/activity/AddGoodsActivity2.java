/*
 * Shows a store's goods library as a pull-to-refresh list and lets the user add goods to the store
 * one item at a time, by long press, or all at once. Requests run as task objects that report to
 * one shared handler. The listener and handler classes built with this activity read and replace
 * its fields through the static access methods; for example, setGoods followed by addGoodsListView
 * swaps in a new goods array and redraws it. The query state (page, category, keywords, sort id
 * and order) lives in fields, and every reload goes through getGoodsLibrary, which repaints the
 * sort bar and cancels the previous library request first.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.AddProductsAllTask;
import com.sylaza.weipinhui.task.GetProductCategoryAsyncTask;
import com.sylaza.weipinhui.task.getProductLibraryTask;
import com.sylaza.weipinhui.util.CommonDialog1;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goods library screen; its listener classes reach private state only through the static access
 * methods below.
 */
public class AddGoodsActivity2 extends BaseActivity {
    /**
     * Result code returned to the caller after at least one add succeeded. Its value 1 equals
     * Activity.RESULT_FIRST_USER, so it differs from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    private static final int RESULT_ADD_GOODS = 1;

    private View divider;
    private PullToRefreshListView ll_pullview;
    private LinearLayout ll_null_goods;

    /**
     * Non-null once a category request has been started. getGoodsCategoryData starts nothing while
     * this stays non-null, so another request can start only after setCategoryTask puts null back.
     */
    private GetProductCategoryAsyncTask mGetProductCategoryAsyncTask;
    /**
     * Latest library request; getGoodsLibrary calls cancel(true) on it before storing a
     * replacement.
     */
    private getProductLibraryTask mGetProductLibraryTask;
    private MyListAdapter adapter;

    /**
     * Read from the intent extra "storeId" and sent as the first library request parameter; it is
     * 0 when the extra is missing.
     */
    private int storeId;
    /**
     * 0 means all categories and is sent as null; other values come from the tags of the category
     * dialog rows.
     */
    private int categoryId;

    /**
     * Shared by add-all and single-item adds, and each of them overwrites it with a new task.
     */
    private AddProductsAllTask mAddProductsAllTask;

    /**
     * Backing data for the adapter, which reads this field on every call, so replacing it through
     * setGoods takes effect at the next notifyDataSetChanged. Entries are JSON objects with keys
     * such as id, flage, productName and productPrice; a flage value of "1" is what the screen
     * treats as already added.
     */
    private JSONArray allJsonArray;
    private View mAddAllGoodsView;
    /**
     * Set through setGoodsAdded and read only in onBackPressed to choose the result code.
     */
    private boolean addgoodSuc;
    /**
     * Category list used by showCategoryWindow. It stays null until setCategories stores it, and
     * while it is null the dialog is not shown.
     */
    private JSONArray mCategoryJSONArray;
    private SortViews mSortViews;

    /**
     * Sort state is read and replaced by listener classes through getSortId, setSortId,
     * getSequence and setSequence. The page field works the same way through getPage and
     * setPage.
     */
    private String sequence;
    /**
     * null means no keyword filter; searchProduct stores null rather than an empty string when the
     * trimmed input is blank.
     */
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

    static {
        // Runs once when the class is initialized.
        fixHelper.fixfunc(new int[]{1215, 1216, 1217, 1218, 1219, 1220, 1221, 1222, 1223, 1224, 1225, 1226, 1227, 1228,
                1229, 1230, 1231});
    }

    // 以下访问方法供各监听类使用
    static void searchProduct(AddGoodsActivity2 activity) {
        activity.searchProduct();
    }

    static void onAddGoods(AddGoodsActivity2 activity, int gcid) {
        activity.onAddGoods(gcid);
    }

    static int getSortId(AddGoodsActivity2 activity) {
        return activity.sortid;
    }

    /**
     * Like every setter here, returns the value it stored so a caller can assign and use it in one
     * expression.
     */
    static int setSortId(AddGoodsActivity2 activity, int value) {
        activity.sortid = value;
        return value;
    }

    static String getSequence(AddGoodsActivity2 activity) {
        return activity.sequence;
    }

    static String setSequence(AddGoodsActivity2 activity, String value) {
        activity.sequence = value;
        return value;
    }

    static void addAllGoods(AddGoodsActivity2 activity) {
        activity.addAllGoods();
    }

    static GetProductCategoryAsyncTask setCategoryTask(AddGoodsActivity2 activity, GetProductCategoryAsyncTask value) {
        activity.mGetProductCategoryAsyncTask = value;
        return value;
    }

    static JSONArray getCategories(AddGoodsActivity2 activity) {
        return activity.mCategoryJSONArray;
    }

    static JSONArray setCategories(AddGoodsActivity2 activity, JSONArray value) {
        activity.mCategoryJSONArray = value;
        return value;
    }

    static boolean setGoodsAdded(AddGoodsActivity2 activity, boolean value) {
        activity.addgoodSuc = value;
        return value;
    }

    /**
     * The list arrives raw. refreshGoodsListAfterAdded tests it with contains against Integer ids,
     * so it must hold Integer values for anything to match.
     */
    static void refreshGoodsListAfterAdded(AddGoodsActivity2 activity, ArrayList gcids) {
        activity.refreshGoodsListAfterAdded(gcids);
    }

    static AddProductsAllTask setAddProductsTask(AddGoodsActivity2 activity, AddProductsAllTask value) {
        activity.mAddProductsAllTask = value;
        return value;
    }

    static getProductLibraryTask setProductLibraryTask(AddGoodsActivity2 activity, getProductLibraryTask value) {
        activity.mGetProductLibraryTask = value;
        return value;
    }

    static void addGoodsListView(AddGoodsActivity2 activity) throws JSONException {
        activity.addGoodsListView();
    }

    static String setKeywords(AddGoodsActivity2 activity, String value) {
        activity.keywords = value;
        return value;
    }

    static PullToRefreshListView getListView(AddGoodsActivity2 activity) {
        return activity.ll_pullview;
    }

    static MyListAdapter getAdapter(AddGoodsActivity2 activity) {
        return activity.adapter;
    }

    static View.OnClickListener getClickListener(AddGoodsActivity2 activity) {
        return activity.mListener;
    }

    static View.OnLongClickListener getLongClickListener(AddGoodsActivity2 activity) {
        return activity.mOnLongClickListener;
    }

    static int setCategoryId(AddGoodsActivity2 activity, int value) {
        activity.categoryId = value;
        return value;
    }

    static int getPage(AddGoodsActivity2 activity) {
        return activity.page;
    }

    static int setPage(AddGoodsActivity2 activity, int value) {
        activity.page = value;
        return value;
    }

    static void getGoodsLibrary(AddGoodsActivity2 activity) {
        activity.getGoodsLibrary();
    }

    static void showCategoryWindow(AddGoodsActivity2 activity) {
        activity.showCategoryWindow();
    }

    static void showAddAllDialog(AddGoodsActivity2 activity) {
        activity.showAddAllDialog();
    }

    static JSONArray getGoods(AddGoodsActivity2 activity) {
        return activity.allJsonArray;
    }

    static JSONArray setGoods(AddGoodsActivity2 activity, JSONArray value) {
        activity.allJsonArray = value;
        return value;
    }

    static void onPreview(AddGoodsActivity2 activity, JSONObject jsonObject) {
        activity.onPreview(jsonObject);
    }

    /**
     * The handler and listeners are created in the constructor because initView attaches mListener
     * to views and the tasks need the handler, so both must exist before onCreate runs.
     */
    public AddGoodsActivity2() {
        handler = new AddGoodsHandler(this);
        mListener = new AddGoodsClickListener(this);
        mOnLongClickListener = new AddGoodsLongClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods2);
        // Order matters: storeId must be read before the first library request, and initView must
        // run before getGoodsLibrary because that method paints the sort bar through mSortViews.
        getStoreID();
        initValue();
        initView();
        getGoodsCategoryData();
        getGoodsLibrary();
    }

    private void getStoreID() {
        storeId = getIntent().getIntExtra("storeId", 0);
    }

    private void initValue() {
        page = 1;
        sortid = 0;
        // The defaults give sort id 0 (the time tab) in descending order, page 1, and no keyword
        // or category filter.
        sequence = "DESC";
        keywords = null;
        categoryId = 0;
        // Starts empty so the adapter reports zero rows before any response arrives.
        allJsonArray = new JSONArray();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(mListener);
        mSearchInputEditText = (EditText) findViewById(R.id.search_input);
        mSearchInputEditText.setOnKeyListener(new AddGoodsSearchKeyListener(this));
        mSearchInputEditText.addTextChangedListener(new AddGoodsSearchTextWatcher(this));
        mSearchBtn = findViewById(R.id.search_btn);
        mSearchBtn.setOnClickListener(mListener);
        showCategory = findViewById(R.id.category);
        showCategory.setOnClickListener(mListener);
        mAddAllGoodsView = findViewById(R.id.add_all_goods);
        mAddAllGoodsView.setOnClickListener(mListener);
        divider = findViewById(R.id.divider);
        ll_null_goods = (LinearLayout) findViewById(R.id.ll_null_goods);

        mSortViews = new SortViews(null);
        mSortViews.by_time_layout = findViewById(R.id.by_time);
        mSortViews.by_time_text = (TextView) findViewById(R.id.by_time_text);
        mSortViews.by_price_layout = findViewById(R.id.by_price);
        mSortViews.by_price_text = (TextView) findViewById(R.id.by_price_text);
        mSortViews.by_sales_num_layout = findViewById(R.id.by_sales_num);
        mSortViews.by_sales_num_text = (TextView) findViewById(R.id.by_sales_num_text);
        mSortViews.by_stock_layout = findViewById(R.id.by_stock);
        mSortViews.by_stock_text = (TextView) findViewById(R.id.by_stock_text);
        mSortViews.by_rebates_layout = findViewById(R.id.by_rebates);
        mSortViews.by_rebates_text = (TextView) findViewById(R.id.by_rebates_text);
        mSortViews.price_asc = (ImageView) findViewById(R.id.price_asc);
        mSortViews.price_desc = (ImageView) findViewById(R.id.price_desc);
        mSortViews.sales_asc = (ImageView) findViewById(R.id.sales_asc);
        mSortViews.sales_desc = (ImageView) findViewById(R.id.sales_desc);
        mSortViews.stock_asc = (ImageView) findViewById(R.id.stock_asc);
        mSortViews.stock_desc = (ImageView) findViewById(R.id.stock_desc);
        mSortViews.rebates_asc = (ImageView) findViewById(R.id.rebates_asc);
        mSortViews.rebates_desc = (ImageView) findViewById(R.id.rebates_desc);
        mSortViews.by_time_layout.setOnClickListener(mListener);
        mSortViews.by_price_layout.setOnClickListener(mListener);
        mSortViews.by_sales_num_layout.setOnClickListener(mListener);
        mSortViews.by_stock_layout.setOnClickListener(mListener);
        mSortViews.by_rebates_layout.setOnClickListener(mListener);

        ll_pullview = (PullToRefreshListView) findViewById(R.id.pull_ref_add_list);
        // Mode.BOTH enables both the pull-down and the pull-up gesture, and
        // AddGoodsRefreshListener handles both.
        ll_pullview.setMode(PullToRefreshBase.Mode.BOTH);
        ll_pullview.setOnRefreshListener(new AddGoodsRefreshListener(this));
        // The adapter must be attached before any response reaches addGoodsListView, which
        // notifies it.
        adapter = new MyListAdapter(this);
        ll_pullview.setAdapter(adapter);
    }

    // 添加本页还未加入店铺的全部商品
    private void addAllGoods() {
        // Collects the ids of goods whose flage is not "1". A missing flage reads as "" and counts
        // as not added. Example: ids 5 (flage "1"), 7 and 9 give "7,9".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < allJsonArray.length(); i++) {
            JSONObject goods = allJsonArray.optJSONObject(i);
            if (!"1".equals(goods.optString("flage"))) {
                // A comma goes before every id except the first, so no leading or trailing
                // separator is sent.
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(goods.optString("id"));
            }
        }
        // When there is nothing to add, the user gets a toast and no request is made.
        if (ids.length() == 0) {
            Toast.makeText(this, R.string.add_goods_activity_no_new_goods, Toast.LENGTH_SHORT).show();
            return;
        }
        mAddProductsAllTask = new AddProductsAllTask(this, handler);
        // The whole list goes as one string argument, the same form onAddGoods uses with a single
        // id.
        mAddProductsAllTask.execute(ids.toString());
    }

    private void addGoodsListView() throws JSONException {
        // Shows the empty-state layout only when the array has no items, then redraws the rows.
        ll_null_goods.setVisibility(allJsonArray.length() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes flage "1" into each current goods item whose id is in gcids, so those rows disable
     * their add button without a reload. An item with no id reads as 0 through optInt.
     */
    private void refreshGoodsListAfterAdded(ArrayList<Integer> gcids) {
        for (int i = 0; i < allJsonArray.length(); i++) {
            JSONObject goods = allJsonArray.optJSONObject(i);
            if (gcids.contains(goods.optInt("id"))) {
                try {
                    goods.put("flage", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // One notify after the loop redraws every changed row at once.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // 添加过商品时告诉商铺页刷新
        setResult(addgoodSuc ? RESULT_ADD_GOODS : RESULT_CANCELED);
        // setResult must come before finish so the caller receives the code. super.onBackPressed
        // is not called, so the activity is closed here.
        finish();
    }

    //搜索商品
    private void searchProduct() {
        // The input is trimmed: "  shoes " searches for "shoes", and blank input clears the
        // keyword filter.
        String text = mSearchInputEditText.getText().toString().trim();
        keywords = text.length() == 0 ? null : text;
        // Each new search starts again from page 1, while category and sort stay as they are.
        page = 1;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before loading so the list can be seen.
        imm.hideSoftInputFromWindow(mSearchInputEditText.getWindowToken(), 0);
        getGoodsLibrary();
    }

    //获取商品所有分类
    private void getGoodsCategoryData() {
        if (mGetProductCategoryAsyncTask == null) {
            mGetProductCategoryAsyncTask = new GetProductCategoryAsyncTask(this, handler, "2");
            mGetProductCategoryAsyncTask.execute();
        }
    }

    //获取商品库
    private void getGoodsLibrary() {
        // The sort bar is repainted from sortid and sequence on every load, so listeners only need
        // to change those fields and call this method.
        mSortViews.setUItoState(getResources(), sortid, sequence);
        if (mGetProductLibraryTask != null) {
            // Cancelling before replacing keeps the field pointing at the newest request only.
            mGetProductLibraryTask.cancel(true);
        }
        mGetProductLibraryTask = new getProductLibraryTask(this, handler);
        // Parameters are positional: store id, page, a null third value, category, keywords, sort
        // id and order, with a 0 category or sort id sent as null. Example: store 12, page 1,
        // category 0, no keywords, sortid 3 and "ASC" send "12", "1", null, null, null, "3",
        // "ASC".
        mGetProductLibraryTask.execute(String.valueOf(storeId), String.valueOf(page), null,
                categoryId == 0 ? null : String.valueOf(categoryId), keywords,
                sortid == 0 ? null : String.valueOf(sortid), sequence);
    }

    /**
     * Non-static adapter, so every instance holds the enclosing activity.
     */
    private class MyListAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;

        static {
            fixHelper.fixfunc(new int[]{1935, 1936, 1937, 1938, 1939});
        }

        public MyListAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The row count follows the current array field, so it changes as soon as setGoods
            // replaces the array.
            return allJsonArray.length();
        }

        @Override
        public Object getItem(int position) {
            return allJsonArray.opt(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsViewHolder holder;
            // Listeners are attached only when a row is inflated. Recycled rows keep them, and
            // only the tags and content below are bound again.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.listview_item_in_activity_add_goods, null);
                holder = new GoodsViewHolder(null);
                holder.ll_goods_main = (LinearLayout) convertView.findViewById(R.id.ll_goods_main);
                holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
                holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.tv_market_price = (TextView) convertView.findViewById(R.id.tv_market_price);
                holder.addProductView = convertView.findViewById(R.id.add_product);
                holder.recommend_layout = convertView.findViewById(R.id.recommend_layout);
                holder.recommend_text = (TextView) convertView.findViewById(R.id.recommend_text);
                holder.mPurchaseTextView = (TextView) convertView.findViewById(R.id.purchase);
                holder.ll_goods_main.setOnClickListener(mListener);
                holder.ll_goods_main.setOnLongClickListener(mOnLongClickListener);
                holder.addProductView.setOnClickListener(mListener);
                convertView.setTag(holder);
            } else {
                holder = (GoodsViewHolder) convertView.getTag();
            }
            JSONObject goods = allJsonArray.optJSONObject(position);
            boolean added = "1".equals(goods.optString("flage"));
            // The row tag is the goods object itself, which AddGoodsLongClickListener casts back
            // to JSONObject; the button tag is the Integer id.
            holder.ll_goods_main.setTag(goods);
            holder.addProductView.setTag(goods.optInt("id"));
            // Added goods get a disabled button with the unadd text, and other goods get an
            // enabled add button. Both states are set on every call because rows are recycled.
            holder.addProductView.setEnabled(!added);
            ((TextView) holder.addProductView).setText(added ? R.string.text_product_unadd : R.string.text_product_add);
            holder.tv_goods_name.setText(goods.optString("productName"));
            holder.tv_price.setText("¥" + goods.optString("productPrice"));
            holder.tv_market_price.setText(goods.optString("marketprice"));
            String rebates = goods.optString("rebates");
            // An empty rebates value hides the recommend block; otherwise, for example, rebates
            // "3.5" shows 返利¥3.5.
            holder.recommend_text.setText(rebates.length() > 0 ? "返利¥" + rebates : "");
            holder.recommend_layout.setVisibility(rebates.length() > 0 ? View.VISIBLE : View.GONE);
            holder.mPurchaseTextView.setText(goods.optString("sales"));
            ImageLoader.getInstance().displayImage(goods.optString("productImage"), holder.iv_image,
                    UniversalImageLoaderContext.setOptions());
            return convertView;
        }
    }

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

        static {
            fixHelper.fixfunc(new int[]{888, 889});
        }

        private GoodsViewHolder() {
        }

        // 供外部类访问私有构造方法，参数不使用
        GoodsViewHolder(AddGoodsSearchKeyListener unused) {
            this();
        }
    }

    private void onAddGoods(int gcid) {
        // A single add uses the same task type as add-all with one id as its string argument, so
        // the result takes the same handler path.
        mAddProductsAllTask = new AddProductsAllTask(this, handler);
        mAddProductsAllTask.execute(String.valueOf(gcid));
    }

    private void onPreview(JSONObject jsonObject) {
        Intent intent = new Intent(this, Webview2Activity.class);
        // A missing url or productName key becomes an empty string through optString.
        intent.putExtra(Webview2Activity.PAGE_URL, jsonObject.optString("url"));
        intent.putExtra(Webview2Activity.PAGE_TITLE, jsonObject.optString("productName"));
        startActivity(intent);
    }

    private void showAddAllDialog() {
        // Only the confirm button runs addAllGoods; cancel does nothing.
        CommonDialog1.showNormalDialog(this, getString(R.string.add_goods_activity_add_all_title),
                getString(R.string.add_goods_activity_add_all_msg), new AddGoodsAddAllDialogListener(this)).show();
    }

    // 分类弹框：第一项“全部”，点一项按该分类重新加载
    private void showCategoryWindow() {
        // Without loaded categories a tap only requests them, and only if no request task is
        // stored; nothing is shown, so the user must tap again once the categories arrive.
        if (mCategoryJSONArray == null) {
            getGoodsCategoryData();
            return;
        }
        // A new dialog with fresh rows is built on each call, so category changes appear the next
        // time it opens.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popupwindow_showcategory);
        LinearLayout categories = (LinearLayout) dialog.findViewById(R.id.categories);
        // One listener serves every row and reads the category id from the tapped row's tag.
        AddGoodsCategoryClickListener listener = new AddGoodsCategoryClickListener(this, dialog);
        // The loop runs one past the array length because row 0 is the "all" entry and row i shows
        // category i-1. Example: 3 categories give rows 0 to 3, tagged 0 and then the three
        // categoryIds.
        for (int i = 0; i <= mCategoryJSONArray.length(); i++) {
            TextView item = new TextView(this);
            // The padding is in pixels, which is what setPadding takes.
            item.setPadding(30, 25, 30, 25);
            if (i == 0) {
                item.setText(R.string.myshop_type_all);
                item.setTag(0);
            } else {
                JSONObject category = mCategoryJSONArray.optJSONObject(i - 1);
                item.setText(category.optString("categoryName"));
                item.setTag(category.optInt("categoryId"));
            }
            item.setOnClickListener(listener);
            categories.addView(item);
        }
        dialog.show();
    }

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

        static {
            fixHelper.fixfunc(new int[]{1402, 1403, 1404, 1405});
        }

        private SortViews() {
        }

        // 供外部类访问私有构造方法，参数不使用
        SortViews(AddGoodsSearchKeyListener unused) {
            this();
        }

        /** field: 0 上新, 1 库存, 2 返利, 3 价格, 4 销量 */
        public void setUItoState(Resources resources, int field, String order) {
            // Reset first, because the views keep the colours and icons of the previous state.
            resetUIDefault(resources);
            int selected = resources.getColor(R.color.default_color_main);
            // Defaults to the time tab with no arrows, which also covers field 0 and any value
            // outside 1 to 4.
            TextView text = by_time_text;
            ImageView asc = null;
            ImageView desc = null;
            switch (field) {
                case 1:
                    text = by_stock_text;
                    asc = stock_asc;
                    desc = stock_desc;
                    break;
                case 2:
                    text = by_rebates_text;
                    asc = rebates_asc;
                    desc = rebates_desc;
                    break;
                case 3:
                    text = by_price_text;
                    asc = price_asc;
                    desc = price_desc;
                    break;
                case 4:
                    text = by_sales_num_text;
                    asc = sales_asc;
                    desc = sales_desc;
                    break;
            }
            text.setTextColor(selected);
            if (asc != null) {
                // Only the exact string "ASC" lights the up arrow; any other order, including null
                // or "asc", lights the down arrow. Example: field 3 with "ASC" colours the price
                // text and gives price_asc the up icon.
                if ("ASC".equals(order)) {
                    asc.setImageResource(R.drawable.icon_triangle_up);
                } else {
                    desc.setImageResource(R.drawable.icon_triangle_down);
                }
            }
        }

        private void resetUIDefault(Resources resources) {
            int normal = resources.getColor(R.color.default_text_tab);
            // The time tab has no arrows, so only the arrows of the other four tabs are reset.
            TextView[] texts = {by_time_text, by_price_text, by_sales_num_text, by_stock_text, by_rebates_text};
            for (TextView t : texts) {
                t.setTextColor(normal);
            }
            ImageView[] ups = {price_asc, sales_asc, stock_asc, rebates_asc};
            for (ImageView v : ups) {
                v.setImageResource(R.drawable.icon_triangle_up_default);
            }
            ImageView[] downs = {price_desc, sales_desc, stock_desc, rebates_desc};
            for (ImageView v : downs) {
                v.setImageResource(R.drawable.icon_triangle_down_default);
            }
        }
    }

}
