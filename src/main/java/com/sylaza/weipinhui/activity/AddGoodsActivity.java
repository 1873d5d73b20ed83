/*
 * Shows a paged product list and lets the user tick products. The ticked products are then either
 * submitted to the server as an id list or handed back to the caller as JSON. initValue chooses
 * the mode from the intent extras, and the async tasks report back through handler, keyed by
 * msg.what. handler replaces or extends allJsonArray, which MyListAdapter renders directly.
 * listjson holds the selection shared by the rows, select-all and the confirm button. page,
 * freshfrom, the menu selections, mSort and sequence record the last query, so that pulling up
 * repeats it with the next page.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.GetBusinessTask;
import com.sylaza.weipinhui.task.GetCategoryTask;
import com.sylaza.weipinhui.task.GetProductListAsyncTask;
import com.sylaza.weipinhui.task.getProductLibraryTask;
import com.sylaza.weipinhui.thread.AddProductsThread;
import com.sylaza.weipinhui.util.Category;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;
import com.sylaza.weipinhui.util.SubCategory;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddGoodsActivity extends DefaultActivity {

    /**
     * Request code used when GoodsOnClickListener opens the product web page; onActivityResult
     * only acts on replies carrying it.
     */
    private static final int RESULT_ADD_GOODS = 1;
    private String TAG = "AddGoodsActivity";

    /**
     * First element of every query array; a value of -1 in library mode is replaced by the store
     * read from preferences in getStroeID.
     */
    private int storeId = 0;
    /**
     * Mode taken from the "addgoods" extra: 2 means library mode, where confirm submits ids to the
     * server; any other value returns the selection to the caller as JSON.
     */
    private int item = 0;

    /**
     * One-based page number sent as the second query element; each new query resets it to 1 and
     * each pull-up increments it before the request.
     */
    private int page = 1;
    /**
     * Overwritten from the "comfrom" extra in initValue; when it equals "recommend", a successful
     * add also calls MyShopFragment.addGoodSuccess.
     */
    private String comform = "comform";

    /**
     * Sort direction sent as the last element of sorted queries; the header taps flip it between
     * "DESC" and "ASC".
     */
    private String sequence = "DESC";

    /**
     * Number of products loaded so far, refreshed after successful loads; the row listeners stop
     * adding to listjson once the selection count reaches it.
     */
    private int length = 0;
    public String productId = null;

    private Button btn_search;
    private TextView tv_bottom_num;
    private TextView tv_bottom_confirm;
    private Button btn_business;
    private Button btn_category;
    private ImageView img_dropmenu_left;
    private ImageView img_dropmenu_right;
    private LinearLayout ll_title_left;
    private LinearLayout ll_title_right;
    private LinearLayout ll_goods_listview;
    private LinearLayout ll_null_goods;

    private TextView tv_select_all;

    private ListView listview = null;
    private MyListAdapter adapter = null;

    private TextView tvStock = null;
    private TextView tvRebates = null;
    private TextView tvPrice = null;
    private TextView tvSales = null;

    /**
     * One toggle per sort header, each independent: the first tap on a header sends DESC and the
     * next ASC. For example, price, then stock, then price again sends DESC, DESC, ASC.
     */
    private Boolean pricePressed = false;
    private Boolean mySalesPressed = false;
    private Boolean stockPressed = false;
    private Boolean rebatesPressed = false;

    /**
     * Current selection as product JSON objects. getView and removeCbList match entries by their
     * "id" value, addCbList by equals, and confirm reads them in insertion order.
     */
    private List<JSONObject> listjson = new ArrayList<JSONObject>();

    /**
     * Products currently shown, read directly by MyListAdapter; a new first page replaces it and
     * pull-up pages extend it.
     */
    private JSONArray allJsonArray = new JSONArray();

    /**
     * listview_pars shows either the category or the brand top level, whichever was expanded last;
     * listview_son shows the subcategories of the tapped category.
     */
    private ListView listview_pars = null;
    private ListView listview_son = null;
    private CatgFMenuListAdapter catgFlistAdp = null;
    private BusinessFMenuListAdapter busFlistAdp = null;
    private SecondMenuListAdapter secdlistAdp = null;

    private LinearLayout lay_menu_bg = null;

    private RelativeLayout lay_goods = null;
    private LinearLayout lay_menu = null;

    /**
     * Ids chosen in the menus: brand id goes in query slot 2, and either the category or the
     * subcategory id goes in slot 3, depending on secdall.
     */
    private String busifmenu_select = null;
    private String catgfmenu_select = null;
    private String smenu_select = null;

    /**
     * True while a menu is open or waiting to open after its data is fetched; the back button and
     * the confirm button close menus instead of acting while either is set.
     */
    private boolean busiBTselect = false;
    private boolean catgBTselect = false;

    /**
     * Parsed menu data; null until the first fetch arrives, and set to null again when parsing
     * fails.
     */
    private ArrayList<Business> business = null;
    private ArrayList<Category> category = null;

    private boolean isChecked = false;
    /**
     * Whether select-all is on; the background colour of tv_select_all is switched together with
     * it everywhere it changes.
     */
    private boolean lastselectall = false;

    private EditText edit_search;

    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Launching intent, kept so that confirm can write the selection into it as the result.
     */
    private Intent cbintent;
    private LinearLayout ll_search;

    /**
     * Which kind of query produced the current list, read by the pull-up listener to rebuild the
     * same query for the next page.
     */
    private static final int FRESH_FROM_DEFAULT = 1;
    private static final int FRESH_FROM_BUSINESS = 2;
    private static final int FRESH_FROM_CATEGORY = 3;
    private static final int FRESH_FROM_SEARCH = 4;
    private static final int FRESH_FROM_Type = 5;

    private int freshfrom = FRESH_FROM_DEFAULT;

    private String searchText = null;

    private PullToRefreshListView ll_pullview;

    /**
     * Sort key sent in query slot 5: stock sends 1, rebates 2, price 3 and sales 4.
     */
    private int mSort = 0;

    /**
     * True when the first ("all") subcategory row was tapped; the query then filters by the parent
     * category id instead of the subcategory id.
     */
    private boolean secdall = false;
    private boolean mTopSearch = false;
    /**
     * Set when a product is added, either from the web page or by confirm; onBackPressed then
     * returns RESULT_OK to the caller.
     */
    private boolean addgoodSuc = false;
    /**
     * Inner list of the pull-to-refresh view, assigned only when a non-empty load builds the list.
     */
    ListView actualListView = null;
    private String mRebates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initValue must run after initView, because it fills edit_search and may start
        // searchProduct, which uses tv_select_all.
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden on entry even though the screen opens with a search
        // field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_add_goods);

        initTitleBar();
        initView();
        initValue();

    }

    /**
     * 设置Title Bar
     */
    private void initTitleBar() {
        /*
         * 添加TitleBar
         */
        addTitleView();
        setTopTitle(R.string.addgoods_activity_add_goods);
        // The back arrow and the select-all control of the shared title bar are shown here.
        setImgBackVisibility(View.VISIBLE);
        setLlSelectAllVisibility(View.VISIBLE);
    }

    private void initView() {
        tv_bottom_num = (TextView) findViewById(R.id.tv_bottom_num);
        tv_bottom_confirm = (TextView) findViewById(R.id.tv_bottom_confirm);
        tv_select_all = (TextView) findViewById(R.id.tv_select_all);
        img_dropmenu_left = (ImageView) findViewById(R.id.img_drop_menu_left);
        img_dropmenu_right = (ImageView) findViewById(R.id.img_drop_menu_right);
        ll_title_left = (LinearLayout) findViewById(R.id.title_layout_left);
        ll_title_right = (LinearLayout) findViewById(R.id.title_layout_right);
        ll_null_goods = (LinearLayout) findViewById(R.id.ll_null_goods);
        ll_search = (LinearLayout) findViewById(R.id.tv_search);
        edit_search = (EditText) findViewById(R.id.edit_view);
        // Search starts only on the ACTION_DOWN of Enter, so one key press sends one query rather
        // than one for the down and one for the up event; returning true consumes the key.
        edit_search.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchProduct();
                    result = true;
                }

                return result;
            }
        });
        // mListener handles the titles, confirm, sort headers and menu background; select-all and
        // search go to this activity's onClick instead.
        ll_title_left.setOnClickListener(mListener);
        ll_title_right.setOnClickListener(mListener);
        tv_bottom_confirm.setOnClickListener(mListener);
        tv_select_all.setOnClickListener(this);
        ll_search.setOnClickListener(this);

        // 页面菜单弹出窗
        lay_menu_bg = (LinearLayout) findViewById(R.id.lay_menu_bg);
        lay_menu = (LinearLayout) findViewById(R.id.lay_menu);
        listview_pars = (ListView) findViewById(R.id.list_menu_parents);
        listview_son = (ListView) findViewById(R.id.list_menu_son);
        lay_menu_bg.setOnClickListener(mListener);
        // R.id.lay_menu has no case in mListener, so taps on it fall through to default and do
        // nothing.
        lay_menu.setOnClickListener(mListener);

        ll_pullview = (PullToRefreshListView) findViewById(R.id.pull_ref_add_list);
        listview = (ListView) findViewById(R.id.listview);
        tvStock = (TextView) findViewById(R.id.tv_stock);
        tvStock.setOnClickListener(mListener);
        tvRebates = (TextView) findViewById(R.id.tv_rebates);
        tvRebates.setOnClickListener(mListener);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPrice.setOnClickListener(mListener);
        tvSales = (TextView) findViewById(R.id.tv_sales);
        tvSales.setOnClickListener(mListener);
    }

    /**
     * Three start-up paths: a non-empty "searchText" extra fills the field and runs a search; item
     * 2 loads the menus and page 1 of the library; otherwise the preselected products in
     * "jsongoods" are restored into listjson and the product list task runs. The intent must carry
     * extras, since they are read without a check.
     */
    private void initValue() {
        cbintent = getIntent();
        Bundle bundle = cbintent.getExtras();
        item = bundle.getInt("addgoods");
        storeId = bundle.getInt("storeId");
        comform = bundle.getString("comfrom");
        // This local shadows the field of the same name; the field is filled later by
        // searchProduct from the edit text.
        String searchText = bundle.getString("searchText");
        Log.i("lisy", "searchText is " + searchText);
        if (searchText != null && !searchText.equals("")) {
            edit_search.setText(searchText);
            // Places the cursor after the prefilled text.
            edit_search.setSelection(searchText.length());
            searchProduct();
        } else {
            Log.i("AddGoodsActivity", "storeId=" + storeId + ",item=" + item);
            if (2 == item) {// 从选择商品库过来
                ProgressDialogOperate.showProgressDialog(AddGoodsActivity.this);
                // A store id of -1 means none was passed, so it is read from the saved shop data
                // before the queries are built.
                if (-1 == storeId)
                    getStroeID();
                page = 1;
                getMenuInitValue();
            } else {
                // Expected shape is {"product":[...]}; on a parse error the products added before
                // it stay selected and the list task still runs.
                String jsons = bundle.getString("jsongoods");
                JSONObject jsonobject;
                try {
                    jsonobject = new JSONObject(jsons);
                    JSONArray jsonArray = jsonobject.getJSONArray("product");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        listjson.add(jsonArray.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sends the store id and the fixed value "5" to GetProductListAsyncTask.
                getProductListTask();
            }
        }
    }

    /**
     * Reads the "myshop" preference as JSON and takes the id of the first entry in its "store"
     * array; if the value is absent or malformed, storeId keeps its previous value.
     */
    private void getStroeID() {

        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(AddGoodsActivity.this);
        String s = sharedPreferencesHelper.getStringValue("myshop");
        JSONObject jsonObject = null;
        if (s != null) {
            try {
                jsonObject = new JSONObject(s);
                if (jsonObject != null) {
                    storeId = jsonObject.getJSONArray("store").getJSONObject(0).getInt("id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Adds json unless an equal object is already in listjson; unlike removeCbList, this check
     * uses equals rather than the "id" value.
     */
    private void addCbList(JSONObject json) {
        boolean flag = true;
        for (JSONObject cbjson : listjson) {
            if (cbjson.equals(json)) {
                flag = false;
            }
        }
        Log.i(TAG, "addCbList-json=" + json);
        if (flag)
            listjson.add(json);
    }

    private void removeCbList(JSONObject json) {
        Log.i(TAG, "removeCbList-json=" + json);
        // Rows match selections by id, as getView marks them. If the id appears more than once,
        // the last occurrence is the one removed.
        int itemid = -1;
        for (int i = 0; i < listjson.size(); i++) {
            // optInt yields 0 when "id" is absent, so such entries match each other.
            if (listjson.get(i).optInt("id") == json.optInt("id")) {
                itemid = i;
            }
        }
        Log.i(TAG, "removeCbList-itemid=" + itemid);
        if (itemid > -1)
            listjson.remove(itemid);
    }

    /**
     * Shows the progress dialog and fetches the product list for the store, passing the fixed
     * second argument "5".
     */
    private void getProductListTask() {

        ProgressDialogOperate.showProgressDialog(this);

        String[] par = new String[]{String.valueOf(storeId), String.valueOf(5)};

        new GetProductListAsyncTask(handler, this).execute(par);

    }

    /**
     * Starts three independent tasks whose replies may arrive in any order: brands reach handler
     * case 70, categories case 72, and the unfiltered first page comes through
     * getProductLibraryTask. Query slots are storeId, page, brand id, category id and search text.
     */
    private void getMenuInitValue() {
        //获取品牌
        new GetBusinessTask(AddGoodsActivity.this, handler).execute();
        //获取类别
        new GetCategoryTask(AddGoodsActivity.this, handler).execute();
        //获取全部商品
        String[] par = new String[]{String.valueOf(storeId), String.valueOf(page), null, null, null};
        new getProductLibraryTask(this, handler).execute(par);
    }

    /**
     * Starts a sorted first page and marks it as a sort query for later pull-ups. Tapping price
     * the first time sends {storeId, "1", null, null, null, "3", "DESC"}. The brand, category and
     * search slots are always null here.
     */
    private void getProductLibraryBySort(int sort) {
        ProgressDialogOperate.showProgressDialog(this);
        freshfrom = FRESH_FROM_Type;
        mSort = sort;
        page = 1;
        String[] par = new String[]{String.valueOf(storeId), String.valueOf(page), null, null, null, "" + mSort, sequence};
        new getProductLibraryTask(AddGoodsActivity.this, handler).execute(par);
    }

    private void getBusinessInitValue() {

        new GetBusinessTask(AddGoodsActivity.this, handler).execute();
    }

    private void getCategoryInitValue() {
        // Category replies arrive at handler case 72.
        new GetCategoryTask(this, handler).execute();
    }

    private void changeViewRightDropdown() {


    }

    private void changeViewLeftDropdown() {


    }

    /**
     * Clears both menu flags and hides the menu background.
     */
    private void drawbackAllMenu() {
        catgBTselect = false;
        busiBTselect = false;
        lay_menu_bg.setVisibility(View.GONE);
    }

    /**
     * Closes the brand menu and resets the right arrow icon.
     */
    private void drawbackBusinessBT() {

        busiBTselect = false;
        img_dropmenu_right.setBackgroundResource(R.drawable.down);
        lay_menu_bg.setVisibility(View.GONE);

    }

    /**
     * Closes the category menu and resets the left arrow icon.
     */
    private void drawbackCategoryBT() {

        catgBTselect = false;
        img_dropmenu_left.setBackgroundResource(R.drawable.down);
        lay_menu_bg.setVisibility(View.GONE);

    }

    /**
     * While a menu is open, back only closes it. Otherwise RESULT_OK is set when a product was
     * added, and this has to happen before super.onBackPressed finishes the activity, or the
     * caller would not receive it.
     */
    @Override
    public void onBackPressed() {
        if (busiBTselect || catgBTselect) {
            drawbackAllMenu();
        } else {
            if (addgoodSuc) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }
            super.onBackPressed();
        }

    }

    /**
     * Releases the backgrounds of the row images and header views before destruction. The whole
     * sequence is inside one try: if the list was never built, actualListView is null, the loop
     * throws and the remaining steps are skipped, but super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            for (int i = 0; i < actualListView.getChildCount(); i++) {
                View list = actualListView.getChildAt(i);
                View view = list.findViewById(R.id.iv_image);
                destroyView(view);

            }

            actualListView.removeAllViewsInLayout();
            actualListView.destroyDrawingCache();
            ll_pullview.removeAllViewsInLayout();
            ll_pullview.destroyDrawingCache();

            //header
            destroyView(tvStock);
            destroyView(tvRebates);
            destroyView(tvPrice);
            destroyView(tvSales);
            destroyView(img_dropmenu_left);
            destroyView(img_dropmenu_right);

            destroyView(ll_title_left);
            destroyView(ll_title_right);

            destroyView(lay_menu);
            unregisterForContextMenu(actualListView);
            getResources().flushLayoutCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Acts only on views that have a background drawable: it detaches the drawable's callback so
     * it no longer refers to the view, clears the background and requests garbage collection.
     */
    private void destroyView(View v) {
        if (null == v) {
            return;
        }
        try {
            Drawable d = v.getBackground();
            if (null != d) {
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

    @Override
    public void onClick(View v) {

        Log.i("addgoodsactivity", "onClick");

        // The base class sees every click first; the switch then handles this screen's own ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_search:

                searchProduct();
                break;
            // Any of the three select-all ids toggles lastselectall, recolours the control, then
            // copies all loaded products into the selection or clears it.
            case R.id.tv_select_all:
            case R.id.ll_select_all:
            case R.id.img_select_all:
                Log.i("addgoodsactivity", "selectall=" + lastselectall);
                if (lastselectall) {
                    lastselectall = false;
                    tv_select_all.setBackgroundResource(R.color.default_text_tab);
                } else {

                    lastselectall = true;
                    tv_select_all.setBackgroundResource(R.color.default_color_main);
                }
                allSelect(lastselectall);
                break;
            // This calls the base class's onBackPressed directly, so this class's override, which
            // closes menus and sets the add result, is bypassed.
            case R.id.img_back:

                super.onBackPressed();
                break;

            case R.id.ll_search:
                // A view with this id only closes any open menu; it does not start a search.
                if (busiBTselect || catgBTselect)
                    drawbackAllMenu();
                break;

        }
    }

    //搜索按钮监听
    private void searchProduct() {
        // freshfrom is set and the select-all colour reset before the empty check, so an empty
        // field still changes them but sends no query; lastselectall itself is not cleared here.
        freshfrom = FRESH_FROM_SEARCH;
        tv_select_all.setBackgroundResource(R.color.default_text_tab);
        searchText = edit_search.getText().toString().trim();
        if (searchText == null || searchText.equals("")) {
            return;
        }
        Log.i(TAG, "text_search=" + searchText);

        drawbackAllMenu();
        page = 1;
        ProgressDialogOperate.showProgressDialog(AddGoodsActivity.this);
        // Searching "tea" sends {storeId, "1", null, null, "tea"}; the brand and category filters
        // are dropped.
        String[] par = new String[]{String.valueOf(storeId), String.valueOf(page), null, null, searchText};
        new getProductLibraryTask(this, handler).execute(par);
    }

    /**
     * True replaces the selection with every product loaded so far; products loaded afterwards by
     * pull-up are not added. False clears it. When no list has been built, adapter is null and the
     * exception is caught, so the selection changes but the count text is not refreshed.
     */
    private void allSelect(boolean flag) {
        try {
            Log.i("addgoodsactivity", "flag=" + flag + ",allJsonArray.length()=" + allJsonArray.length());
            if (flag) {
                listjson.clear();
                for (int i = 0; i < allJsonArray.length(); i++) {

                    listjson.add(allJsonArray.getJSONObject(i));

                }

            } else {
                listjson.clear();

            }
            adapter.notifyDataSetChanged();
            ll_pullview.onRefreshComplete();
            setBottomButtonText();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Click handling for the sort headers, the two menu titles, the menu background and the
     * confirm button.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_stock:
                    //库存事件处理
                    if (busiBTselect) {
                        drawbackBusinessBT();
                    }
                    if (catgBTselect) {
                        drawbackCategoryBT();
                    }
                    // Flips this header's toggle: first tap DESC, next ASC, and so on.
                    if (stockPressed) {
                        stockPressed = false;
                        sequence = "ASC";
                    } else {
                        stockPressed = true;
                        sequence = "DESC";
                    }
                    getProductLibraryBySort(1);
                    break;
                case R.id.tv_rebates:
                    //返利事件处理
                    if (busiBTselect) {
                        drawbackBusinessBT();
                    }
                    if (catgBTselect) {
                        drawbackCategoryBT();
                    }
                    if (rebatesPressed) {
                        rebatesPressed = false;
                        sequence = "ASC";
                    } else {
                        rebatesPressed = true;
                        sequence = "DESC";
                    }

                    // Rebates sort key.
                    getProductLibraryBySort(2);
                    break;
                case R.id.tv_price:
                    //价格事件处理
                    if (busiBTselect) {
                        drawbackBusinessBT();
                    }
                    if (catgBTselect) {
                        drawbackCategoryBT();
                    }
                    if (pricePressed) {
                        pricePressed = false;
                        sequence = "ASC";
                    } else {
                        pricePressed = true;
                        sequence = "DESC";
                    }
                    // Price sort key.
                    getProductLibraryBySort(3);
                    break;
                case R.id.tv_sales:
                    //销量事件处理
                    if (busiBTselect) {
                        drawbackBusinessBT();
                    }
                    if (catgBTselect) {
                        drawbackCategoryBT();
                    }
                    if (mySalesPressed) {
                        mySalesPressed = false;
                        sequence = "ASC";
                    } else {
                        mySalesPressed = true;
                        sequence = "DESC";
                    }
                    // Sales sort key.
                    getProductLibraryBySort(4);
                    break;

                // Tapping the left title closes an open brand menu, then toggles the category
                // menu. Categories are fetched first if none are loaded yet; the menu opens when
                // they arrive.
                case R.id.title_layout_left:
                    if (busiBTselect) {
                        drawbackBusinessBT();
                    }
                    if (catgBTselect) {
                        drawbackCategoryBT();
                    } else {

                        if (category != null && category.size() > 0) {
                            expandCatgMenu();
                        } else {
                            catgBTselect = true;
                            getCategoryInitValue();
                        }

                    }

                    break;
                // Mirror of the left title: closes the category menu, then toggles the brand menu
                // or fetches brands and opens it when they arrive.
                case R.id.title_layout_right:
                    if (catgBTselect) {
                        drawbackCategoryBT();
                    }

                    if (busiBTselect) {
                        drawbackBusinessBT();
                    } else {

                        if (business != null && business.size() > 0) {
                            expendBusMenu();
                        } else {
                            busiBTselect = true;
                            getBusinessInitValue();
                        }
                    }
                    break;
                // Tapping the top bar or the dimmed background closes both menus.
                case R.id.lay_topbar:
                case R.id.lay_menu_bg:
                    drawbackAllMenu();
                    break;
                case R.id.tv_bottom_confirm://确定按钮
                    // With a menu open or nothing selected, the tap only closes menus.
                    if (busiBTselect || catgBTselect || listjson.size() == 0) {
                        drawbackAllMenu();
                    } else {
                        if (2 == item) {
                            // 提交已选商品ID到服务器
                            int allidsize = listjson.size();
                            // Joins the selected ids with commas; ids 12, 7 and 30 give "12,7,30".
                            // An entry without "id" is skipped but its comma is still added, as in
                            // "12,,30".
                            String ids = "";
                            for (int i = 0; i < allidsize; i++) {
                                try {
                                    ids += listjson.get(i).getString("id");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (i != allidsize - 1)
                                    ids += ",";
                            }
                            // The server reply comes back through handler case 34.
                            startThread(new AddProductsThread(handler, ids,
                                    AddGoodsActivity.this), AddGoodsActivity.this);

                        } else {
                            //购物车选择商品
                            try {
                                // Returns the selection as {"product":[...]} in the "jsongoods"
                                // extra with result code 3, which is the same shape initValue
                                // reads, so a caller can pass it back in to restore the selection.
                                JSONObject jsonobject = new JSONObject();
                                JSONArray jsonarray = new JSONArray();

                                for (int i = 0; i < listjson.size(); i++) {
                                    jsonarray.put(listjson.get(i));
                                }

                                jsonobject.put("product", jsonarray);
                                cbintent.putExtra("jsongoods", jsonobject.toString());
                                setResult(3, cbintent);

                                finish();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    break;
                default:
                    break;

            }
        }

    };

    /**
     * Receives every task and thread result. A non-null msg.obj is parsed from its string form as
     * JSON; a parse error or any exception in a case is caught and the progress dialog is
     * dismissed.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "msg.what=" + msg.what);
            try {
                JSONObject jsonObject = null;
                if (null != msg.obj) {
                    jsonObject = new JSONObject(msg.obj.toString());
                }

                switch (msg.what) {

                    // Pull-up page. An empty page shows "no more" and leaves page incremented.
                    // Otherwise each product is appended unless its JSON text already occurs
                    // within the whole array's text. With 20 loaded and a page of 10 including 2
                    // already present, the list grows to 28.
                    case 76://上拉加载结果

                        ProgressDialogOperate.dismissProgressDialog();
                        try {
                            JSONArray j = jsonObject.getJSONObject("data").getJSONArray("product");
                            Log.i(TAG, "REFRASH_PRODUCT_LIBRARY_SUCCESSj.length()" + j.length());
                            if (j.length() == 0) {
                                Toast.makeText(AddGoodsActivity.this, getString(R.string.addgoods_nomore_goods), Toast.LENGTH_SHORT).show();
                                ll_pullview.onRefreshComplete();
                                break;
                            }

                            if (j.length() > 0) {
                                int index = allJsonArray.length();
                                for (int i = 0; i < j.length(); i++) {//去重
                                    if (!allJsonArray.toString().contains(j.get(i).toString())) {
                                        allJsonArray.put(index, j.get(i));
                                        index++;
                                    }
                                }
                                length = allJsonArray.length();
                                setBottomButtonText();
                                adapter.notifyDataSetChanged();
                                ll_pullview.onRefreshComplete();
                            }
                        } catch (Exception e) {
                            Toast.makeText(AddGoodsActivity.this, getString(R.string.CkGoods_refresh_error), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Pull-up failure: stop the refresh spinner and tell the user.
                    case 77:

                        ProgressDialogOperate.dismissProgressDialog();
                        ll_pullview.onRefreshComplete();
                        Toast.makeText(AddGoodsActivity.this, getString(R.string.CkGoods_refresh_error), Toast.LENGTH_SHORT).show();
                        break;
                    // Load failure: page goes back to 1, so the next pull-up asks for page 2
                    // again.
                    case 75:

                        ProgressDialogOperate.dismissProgressDialog();
                        page = 1;
                        Toast.makeText(AddGoodsActivity.this, getString(R.string.CkGoods_refresh_error), Toast.LENGTH_SHORT).show();
                        break;
                    // Fresh first page: the selection is cleared, the array replaced and the list
                    // view rebuilt with a new adapter; the count text is refreshed even when the
                    // page is empty.
                    case 74://刷新结果
                        try {
                            ProgressDialogOperate.dismissProgressDialog();
                            listjson.clear();
                            JSONArray ja = jsonObject.getJSONObject("data").getJSONArray("product");
                            allJsonArray = new JSONArray();
                            page = 1;
                            allJsonArray = ja;
                            Log.i(TAG, "ja.length()" + ja.length());
                            addGoodsListView();
                            if (ja.length() == 0) {
                                setBottomButtonText();
                                break;
                            }
                            length = allJsonArray.length();
                            setBottomButtonText();
                        } catch (Exception e) {
                            Toast.makeText(AddGoodsActivity.this, getString(R.string.CkGoods_refresh_error), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // If the user tapped the brand title before data existed, the menu opens now.
                    case 70://品牌数据处理
                        business = parseBusiness(jsonObject);
                        if (busiBTselect)
                            expendBusMenu();
                        break;
                    // Same deferred opening for the category menu.
                    case 72://类别数据处理
                        category = parseCategory(jsonObject);
                        if (catgBTselect)
                            expandCatgMenu();
                        break;
                    // Replaces the list without touching the selection, length or the count text.
                    case 16://全部商品
                        ProgressDialogOperate.dismissProgressDialog();
                        allJsonArray = jsonObject.getJSONObject("data").getJSONArray("product");
                        addGoodsListView();
                        break;
                    // First page replaces, later pages are appended without the duplicate check
                    // used in case 76; an empty page leaves the list unchanged.
                    case 18://商品列表，第一页替换，之后追加
                        ProgressDialogOperate.dismissProgressDialog();
                        JSONArray array = jsonObject.getJSONObject("data").getJSONArray("product");
                        if (array.length() != 0) {
                            if (page == 1) {
                                allJsonArray = array;
                            } else {
                                for (int i = 0; i < array.length(); i++) {
                                    allJsonArray.put(array.getJSONObject(i));
                                }
                            }
                            length = allJsonArray.length();
                        }
                        setBottomButtonText();
                        break;
                    case 34://添加商品结果
                        ProgressDialogOperate.dismissProgressDialog();
                        int result = jsonObject.getInt("code");
                        // addgoodSuc must be set before onBackPressed so the caller receives
                        // RESULT_OK; if a menu happens to be open, onBackPressed only closes it
                        // and the screen stays.
                        if (result == 200) {
                            addgoodSuc = true;
                            onBackPressed();
                            if ("recommend".equals(comform)) {
                                MyShopFragment.addGoodSuccess();
                            }
                            Toast.makeText(AddGoodsActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(AddGoodsActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }
                        break;

                    // Network failure reported by a task.
                    case 0://联网错误

                        ProgressDialogOperate.dismissProgressDialog();
                        Toast.makeText(AddGoodsActivity.this, getString(R.string.common_network_timeout), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        ProgressDialogOperate.dismissProgressDialog();
                        break;

                }

            } catch (Exception e) {
                e.printStackTrace();
                ProgressDialogOperate.dismissProgressDialog();
            }
        }

    };

    /**
     * Sets the flag before the size check, so an empty brand list leaves the flag set with nothing
     * shown. A new adapter is created on each call, so no row starts highlighted. business must be
     * non-null.
     */
    public void expendBusMenu() {
        busiBTselect = true;
        changeViewRightDropdown();
        if (business.size() > 0) {
            lay_menu_bg.setVisibility(View.VISIBLE);
            listview_pars.setVisibility(View.VISIBLE);
            listview_son.setVisibility(View.GONE);
            listview_pars.setOnItemClickListener(new BusFirstMenuListOnItemClickListener());
            busFlistAdp = new BusinessFMenuListAdapter(AddGoodsActivity.this);
            listview_pars.setAdapter(busFlistAdp);
        }
    }

    /**
     * Category counterpart of expendBusMenu; the subcategory list is hidden until a category is
     * tapped.
     */
    public void expandCatgMenu() {
        catgBTselect = true;
        changeViewLeftDropdown();
        if (category.size() > 0) {
            lay_menu_bg.setVisibility(View.VISIBLE);
            listview_pars.setVisibility(View.VISIBLE);
            listview_son.setVisibility(View.GONE);
            listview_pars.setOnItemClickListener(new CatgFirstMenuListOnItemClickListener());
            catgFlistAdp = new CatgFMenuListAdapter(AddGoodsActivity.this);
            listview_pars.setAdapter(catgFlistAdp);

        }
    }

    class BusFirstMenuListOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
            // The tag is the holder set in BusinessFMenuListAdapter.getView, which carries the
            // brand of that row.
            BusParsItemView item = (BusParsItemView) v.getTag();
            freshfrom = FRESH_FROM_BUSINESS;
            page = 1;
            // The count text is blanked until the reply arrives, although the selection itself is
            // kept.
            tv_bottom_num.setText("");
            ProgressDialogOperate.showProgressDialog(AddGoodsActivity.this);
            // Filters by the tapped brand's id in slot 2 and starts again from page 1; pulling up
            // continues with the same brand and no subcategory.
            busifmenu_select = item.business.id;
            smenu_select = null;
            String[] par = new String[]{String.valueOf(storeId), String.valueOf(page), busifmenu_select, null, null};
            new getProductLibraryTask(AddGoodsActivity.this, handler).execute(par);
            drawbackAllMenu();
            cancelSelectAllImg();

        }
    }

    class CatgFirstMenuListOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
            // Invalidating rebinds every row, so the tapped row's highlight moves.
            catgFlistAdp.setSelectedPosition(pos);
            catgFlistAdp.notifyDataSetInvalidated();
            // Position 0 is handled as the all-goods row: an unfiltered first page with the menus
            // closed.
            if (pos == 0) {
                selectAllGoods();
                cancelSelectAllImg();
            } else {
                CatgParsItemView item = (CatgParsItemView) v.getTag();
                Category category = item.category;
                catgfmenu_select = category.categoryId;
                // Every category built by parseCategory has at least its "all" subcategory, so the
                // second list normally appears; the menu stays open until a subcategory is chosen.
                if (category.subcategory.size() > 0) {//显示二级菜单，全部不需要加载
                    freshfrom = FRESH_FROM_CATEGORY;
                    listview_son.setVisibility(View.VISIBLE);
                    listview_son.setOnItemClickListener(new SecdMenuListOnItemClickListener());
                    listview_son.setAdapter(new SecondMenuListAdapter(AddGoodsActivity.this, category.subcategory));
                }
            }

        }
    }

    /**
     * Turns select-all off and restores its colour, only if it was on.
     */
    private void cancelSelectAllImg() {
        if (lastselectall) {
            lastselectall = false;
            tv_select_all.setBackgroundResource(R.color.default_text_tab);
        }
    }

    /**
     * Unfiltered first page; the pull-up then continues without filters.
     */
    private void selectAllGoods() {
        ProgressDialogOperate.showProgressDialog(AddGoodsActivity.this);
        page = 1;
        String[] par = new String[]{String.valueOf(storeId), String.valueOf(page), null, null, null};
        new getProductLibraryTask(this, handler).execute(par);
        freshfrom = FRESH_FROM_DEFAULT;
        drawbackAllMenu();
    }

    class SecdMenuListOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
            // Tapping "all" (position 0) filters by the parent category, and any other row by the
            // subcategory id. For a subcategory with id "45", the query from the category menu is
            // {storeId, "1", null, "45", null}.
            SonItemView item = (SonItemView) v.getTag();
            SubCategory subc = item.subCategory;
            smenu_select = subc.subCategoryId;
            String[] par = null;
            if (pos == 0) {
                secdall = true;
            } else {
                secdall = false;
            }
            // The parameters come from whichever menu is open; this list is shown from the
            // category menu, so catgBTselect is the normal path.
            if (catgBTselect) {
                page = 1;
                tv_bottom_num.setText("");
                ProgressDialogOperate.showProgressDialog(AddGoodsActivity.this);
                par = buildRefreshParmsFromCatg();
            } else if (busiBTselect) {
                page = 1;
                tv_bottom_num.setText("");
                ProgressDialogOperate.showProgressDialog(AddGoodsActivity.this);
                par = buildRefreshParmsFromBusi();
            }

            new getProductLibraryTask(AddGoodsActivity.this, handler).execute(par);
            tv_select_all.setBackgroundResource(R.color.default_text_tab);
            drawbackAllMenu();
            cancelSelectAllImg();
        }
    }

    /**
     * An empty result shows the empty placeholder instead of the list. Otherwise the pull-up
     * listener and a new adapter are installed; the mode allows pulling from the end only, so the
     * list only grows downwards.
     */
    private void addGoodsListView() throws JSONException {
        Log.i(TAG, "addGoodsListView=allJsonArray.length()=" + allJsonArray.length());
        if (allJsonArray.length() == 0) {
            ll_null_goods.setVisibility(View.VISIBLE);
            ll_pullview.setVisibility(View.GONE);
        } else {
            ll_null_goods.setVisibility(View.GONE);
            ll_pullview.setVisibility(View.VISIBLE);

            ll_pullview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    // page is incremented before the query is built, so the first pull-up after a
                    // fresh load asks for page 2.
                    page++;
                    Log.i(TAG, "page=" + page + ",freshfrom=" + freshfrom);
                    String[] par = null;
                    switch (freshfrom) {
                        case FRESH_FROM_DEFAULT:
                            par = new String[]{String.valueOf(storeId), String.valueOf(page), null, null, null};
                            break;
                        case FRESH_FROM_BUSINESS:
                            par = buildRefreshParmsFromBusi();
                            break;
                        case FRESH_FROM_CATEGORY:
                            par = buildRefreshParmsFromCatg();
                            break;
                        case FRESH_FROM_SEARCH:
                            par = new String[]{String.valueOf(storeId), String.valueOf(page), null, null, searchText};
                            break;
                        case FRESH_FROM_Type:
                            // The sorted query, like its first page, has no search text.
                            par = new String[]{String.valueOf(storeId), String.valueOf(page), null, null, null, "" + mSort, sequence};
                            break;
                    }
                    new getProductLibraryTask(AddGoodsActivity.this, handler).execute(par);


                }
            });


            Log.i(TAG, "call-MyListAdapter=");
            adapter = new MyListAdapter(AddGoodsActivity.this);
            ll_pullview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            actualListView = ll_pullview.getRefreshableView();
            registerForContextMenu(actualListView);
            actualListView.setAdapter(adapter);

            actualListView.setOnScrollListener(scrollListener);

        }
    }

    /**
     * Last scroll state reported by the list.
     */
    int viewStatus = 0;
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            viewStatus = scrollState;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * Reads allJsonArray at call time, so replacing or extending the array followed by
     * notifyDataSetChanged is enough to update the rows.
     */
    private class MyListAdapter extends BaseAdapter {

        LayoutInflater layoutInflater;

        public MyListAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return allJsonArray.length();
        }

        @Override
        public Object getItem(int position) {
            JSONObject jsonObject = null;
            try {
                jsonObject = allJsonArray.getJSONObject(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Log.i(TAG, "getView=position=" + position);
            ItemView itemView;
            if (convertView == null) {
                itemView = new ItemView();
                convertView = LayoutInflater.from(AddGoodsActivity.this).inflate(R.layout.item_add_goods, null);

                itemView.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
                itemView.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
                itemView.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                itemView.tv_rebates = (TextView) convertView.findViewById(R.id.tv_rebates);
                itemView.item_unadd = (TextView) convertView.findViewById(R.id.text_product_none);
                itemView.item_add = (TextView) convertView.findViewById(R.id.text_product_add);
                itemView.ll_img_check = (LinearLayout) convertView.findViewById(R.id.ll_munu_img);
                itemView.ll_goods = (LinearLayout) convertView.findViewById(R.id.ll_goods_info);
                convertView.setTag(itemView);
            } else {
                itemView = (ItemView) convertView.getTag();
            }
            try {
                JSONObject json = allJsonArray.getJSONObject(position);
                itemView.jsons = json;
                // 商品名称
                String productName = json.getString("productName");
                String stock = json.getString("stock");
                String sales = json.getString("sales");
                String rebates = json.getString("rebates");

                String productImage = json.getString("productImage");
                String id = json.getString("id");
                String productPrice = json.getString("productPrice");

                boolean ischeck = false;

                itemView.tv_goods_name.setText(
                        "" + productName + "\n");

                try {
                    Integer.parseInt(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                itemView.tv_price.setText(productPrice);
                itemView.tv_rebates.setText(rebates);
                if (!TextUtils.isEmpty(stock)) {
                }
                if (!TextUtils.isEmpty(sales)) {
                }

                // The image is loaded asynchronously into the row's image view with the shared
                // display options.
                DisplayImageOptions options = UniversalImageLoaderContext.setOptions();
                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.displayImage(productImage, itemView.iv_image, options);

                // Fresh listeners are bound on each call so they capture this row's product, not
                // the product the recycled view showed before.
                MyOnClickListener myClickListener = new MyOnClickListener(itemView.item_unadd, itemView.item_add, json);
                itemView.ll_img_check.setOnClickListener(myClickListener);

                GoodsOnClickListener mygoodsListener = new GoodsOnClickListener(json, id);
                itemView.ll_goods.setOnClickListener(mygoodsListener);

                // The tick state is matched by numeric id rather than object identity, so products
                // restored from "jsongoods" also show as added in a freshly loaded list.
                for (JSONObject cbjson : listjson) {
                    if (cbjson.getInt("id") == json.getInt("id")) {
                        Log.i(TAG, "itemView.img_check.setChecked(true)");
                        itemView.item_unadd.setVisibility(View.GONE);
                        itemView.item_add.setVisibility(View.VISIBLE);
                        ischeck = true;
                        break;
                    }
                }

                if (!ischeck) {
                    Log.i(TAG, "itemView.img_check.setChecked(false)-check=" + ischeck);
                    itemView.item_unadd.setVisibility(View.VISIBLE);
                    itemView.item_add.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Adds or removes its product on a check change, skipping the add when every loaded
         * product is already selected and the remove when nothing is.
         */
        class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
            JSONObject json;

            public MyOnCheckedChangeListener(JSONObject json) {
                this.json = json;
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                try {
                    Log.i(TAG, "setOnCheckedChangeListener-isChecked=" + isChecked + ",length=" + length);
                    if (isChecked) {
                        if (listjson.size() == length) {
                            return;
                        }
                        addCbList(json);

                    } else {
                        if (listjson.size() == 0) {
                            return;
                        }
                        removeCbList(json);

                    }
                    if (listjson.size() < length) {
                        setBottomButtonText();
                    } else {
                        setBottomButtonText();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        /**
         * Toggles a row between its "not added" and "added" labels and updates listjson. The
         * labels flip before the limit checks, so at the cap the row shows added while the
         * selection is unchanged. Deselecting also switches select-all off.
         */
        class MyOnClickListener implements View.OnClickListener {
            TextView img_none = null;
            TextView img_add = null;
            JSONObject json;

            public MyOnClickListener(TextView img1, TextView img2, JSONObject json) {
                img_none = img1;
                img_add = img2;
                this.json = json;
            }

            @Override
            public void onClick(View v) {
                try {
                    Log.i(TAG, "MyOnClickListener-onClick-img length=" + length);
                    if (img_none.getVisibility() == View.VISIBLE) {
                        System.out.println("img_none.VISIBLE");
                        img_none.setVisibility(View.GONE);
                        img_add.setVisibility(View.VISIBLE);
                        if (listjson.size() == length) {
                            return;
                        }
                        addCbList(json);
                    } else {
                        System.out.println("img_none.GONE");
                        img_none.setVisibility(View.VISIBLE);
                        img_add.setVisibility(View.GONE);
                        if (lastselectall) {
                            lastselectall = false;
                            tv_select_all.setBackgroundResource(R.color.default_text_tab);
                        }
                        if (listjson.size() == 0) {
                            return;
                        }
                        removeCbList(json);
                    }
                    setBottomButtonText();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        /**
         * Opens the product page in WebActivity with its url, the "addgoods" flag and the product
         * id; the reply is handled in onActivityResult.
         */
        class GoodsOnClickListener implements View.OnClickListener {

            JSONObject json;
            String id;

            public GoodsOnClickListener(JSONObject json, String id) {
                this.json = json;
                this.id = id;
            }

            @Override
            public void onClick(View v) {
                try {
                    String url = json.getString("url");
                    Intent intent = new Intent(AddGoodsActivity.this, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("addgoods", true);
                    intent.putExtra("productId", String.valueOf(id));
                    startActivityForResult(intent, RESULT_ADD_GOODS);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "CkGoodsActivity requestCode=" + requestCode
                + ",resultCode=" + resultCode + ",data=" + data);
        switch (requestCode) {
            case RESULT_ADD_GOODS:
                if (resultCode == RESULT_OK) {
                    int addproductid = 0;
                    JSONArray freshJsonArray = new JSONArray();
                    if (data != null) {
                        String addid = data.getStringExtra("add_goods_id");
                        if (addid != null) {
                            addproductid = Integer.parseInt(addid);
                        }
                    }
                    if (addproductid > 0) {
                        try {
                            for (int i = 0; i < allJsonArray.length(); i++) {
                                JSONObject json = allJsonArray.getJSONObject(i);
                                int id = json.getInt("id");
                                if (id == addproductid) {
                                    addgoodSuc = true;
                                    Log.i("addGood", "id=" + id + ",i=" + i);
                                } else {
                                    freshJsonArray.put(json);
                                }
                            }

                            allJsonArray = freshJsonArray;
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

                break;

            default:
                break;
        }
    }

    /**
     * Row holder; jsons holds the product last bound to the row.
     */
    private class ItemView {
        TextView item_unadd;
        TextView item_add;
        ImageView iv_image;
        TextView tv_goods_name;
        TextView tv_price;
        TextView tv_rebates;
        LinearLayout ll_img_check;
        LinearLayout ll_goods;
        JSONObject jsons = null;

    }

    /**
     * Count text is the prefix string, the selection size and the suffix string.
     */
    private void setBottomButtonText() {
        tv_bottom_num.setText(getString(R.string.CkGoods_add_btn) + listjson.size() + getString(R.string.CkGoods_add_btn_right));
    }

    /**
     * Category filter for slot 3: the parent category when "all" was tapped, otherwise the
     * subcategory.
     */
    private String[] buildRefreshParmsFromCatg() {
        String[] par;
        if (secdall) {
            par = new String[]{String.valueOf(storeId), String.valueOf(page), null, catgfmenu_select, null};
        } else {
            par = new String[]{String.valueOf(storeId), String.valueOf(page), null, smenu_select, null};
        }
        return par;
    }

    /**
     * Brand in slot 2, plus the subcategory in slot 3 unless "all" was tapped.
     */
    private String[] buildRefreshParmsFromBusi() {
        String[] par;
        if (secdall) {
            par = new String[]{String.valueOf(storeId), String.valueOf(page), busifmenu_select, null, null};
        } else {
            par = new String[]{String.valueOf(storeId), String.valueOf(page), busifmenu_select, smenu_select, null};
        }
        return par;
    }

    /**
     * Top-level category list backed by the activity's category field. selectedPosition, -1 for
     * none, is shown through the selected and pressed states.
     */
    public class CatgFMenuListAdapter extends BaseAdapter {

        LayoutInflater layoutInflater;
        private int selectedPosition = -1;

        public CatgFMenuListAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CatgParsItemView itemView;
            if (convertView == null) {
                itemView = new CatgParsItemView();
                convertView = layoutInflater.inflate(R.layout.item_parents_menu,
                        null);
                itemView.tvLayout = (LinearLayout) convertView
                        .findViewById(R.id.LineLayParsItem);
                itemView.tv_parents_munu = (TextView) convertView
                        .findViewById(R.id.tv_parents_munu);
                convertView.setTag(itemView);
            } else {
                itemView = (CatgParsItemView) convertView.getTag();
            }

            // Row order follows the sorted category list; the click listener treats position 0 as
            // the all-goods row.
            itemView.category = category.get(position);
            itemView.tv_parents_munu.setText(" "
                    + itemView.category.categoryName);
            // 选项给色
            if (selectedPosition == position) {
                itemView.tv_parents_munu.setSelected(true);
                itemView.tv_parents_munu.setPressed(true);
            } else {
                itemView.tv_parents_munu.setSelected(false);
                itemView.tv_parents_munu.setPressed(false);
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return category.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void setSelectedPosition(int pos) {

            selectedPosition = pos;

        }

    }

    private static class CatgParsItemView {
        LinearLayout tvLayout;

        TextView tv_parents_munu;
        Category category;
    }

    /**
     * Top-level brand list backed by the activity's business field, with the same highlight scheme
     * as the category list.
     */
    public class BusinessFMenuListAdapter extends BaseAdapter {

        LayoutInflater layoutInflater;
        private int selectedPosition = -1;

        public BusinessFMenuListAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BusParsItemView itemView;
            if (convertView == null) {
                itemView = new BusParsItemView();
                convertView = layoutInflater.inflate(R.layout.item_parents_menu,
                        null);
                itemView.tvLayout = (LinearLayout) convertView
                        .findViewById(R.id.LineLayParsItem);
                itemView.tv_parents_munu = (TextView) convertView
                        .findViewById(R.id.tv_parents_munu);
                convertView.setTag(itemView);
            } else {
                itemView = (BusParsItemView) convertView.getTag();
            }

            Business busin = business.get(position);
            itemView.tv_parents_munu.setText(" " + busin.businessName);
            itemView.business = busin;

            setSelectBGColor(position, itemView);
            return convertView;
        }

        private void setSelectBGColor(int position, BusParsItemView itemView) {
            if (selectedPosition == position) {
                itemView.tv_parents_munu.setSelected(true);
                itemView.tv_parents_munu.setPressed(true);
            } else {
                itemView.tv_parents_munu.setSelected(false);
                itemView.tv_parents_munu.setPressed(false);
            }
        }

        @Override
        public int getCount() {
            return business.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void setSelectedPosition(int pos) {
            selectedPosition = pos;
        }

    }

    /**
     * Subcategory rows for one category; the first row is the "all" entry added in parseCategory.
     */
    public class SecondMenuListAdapter extends BaseAdapter {

        ArrayList<SubCategory> subcategory = null;
        LayoutInflater layoutInflater;

        public SecondMenuListAdapter(Context context,
                                     ArrayList<SubCategory> subcategory) {
            layoutInflater = LayoutInflater.from(context);
            this.subcategory = subcategory;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SonItemView itemView;
            if (convertView == null) {
                itemView = new SonItemView();
                convertView = layoutInflater.inflate(R.layout.item_son_menu,
                        null);
                itemView.tv_son_munu = (TextView) convertView
                        .findViewById(R.id.tv_son_munu);

                convertView.setTag(itemView);
            } else {
                itemView = (SonItemView) convertView.getTag();
            }

            itemView.subCategory = subcategory.get(position);

            itemView.tv_son_munu.setText("   "
                    + itemView.subCategory.subCategoryName);

            return convertView;
        }

        @Override
        public int getCount() {
            return subcategory.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

    }

    private static class BusParsItemView {
        LinearLayout tvLayout;
        TextView tv_parents_munu;
        Business business;
    }

    private static class SonItemView {
        TextView tv_son_munu;
        SubCategory subCategory;

    }

    /**
     * id comes from the "branGUID" field of the reply and is sent as the brand filter.
     */
    private class Business {
        public String id = null;
        public String businessName = null;
    }

    /**
     * Parses data.category into categories. Before the first parsed entry, a synthetic "all goods"
     * category with sort id "0" is inserted, and each category gets a synthetic "all" subcategory.
     * Any failure, including a missing array, returns null.
     */
    private ArrayList<Category> parseCategory(JSONObject json) {
        ArrayList<Category> result = null;
        try {
            result = new ArrayList<Category>();
            JSONObject jo = null;
            jo = json;
            JSONArray ja = null;
            try {
                ja = new JSONArray(jo.getJSONObject("data")
                        .getString("category"));
            } catch (Exception e) {
                Log.i(TAG, "JSONArray-build-Exception");
                e.printStackTrace();
            }
            Log.i(TAG, "parseCategory-size=" + ja.length());
            for (int i = 0; i < ja.length(); i++) {
                jo = ja.getJSONObject(i);

                if (i == 0) {//增加全部商品一级类
                    Category cg = new Category();
                    cg.categoryId = "";
                    cg.categoryName = getString(R.string.CkGoods_all_goods);
                    cg.categoryParentId = "0";
                    cg.categorySortId = "0";
                    result.add(cg);
                }

                Category cg = new Category();
                cg.categoryId = jo.getString("categoryId");
                cg.categoryName = jo.getString("categoryName");
                cg.categoryParentId = jo.getString("categoryParentId");
                cg.categorySortId = jo.getString("categorySortId");
                JSONArray subja = new JSONArray(
                        jo.getString("subCategory"));
                //全部商品添加到第一行
                SubCategory scg = new SubCategory();
                scg.subCategoryId = "";
                scg.subCategoryName = getString(R.string.CkGoods_all_goods);
                scg.subCategorySortId = "0";
                cg.subcategory.add(scg);
                for (int j = 0; j < subja.length(); j++) {
                    jo = subja.getJSONObject(j);
                    SubCategory scg1 = new SubCategory();
                    scg1.subCategoryId = jo.getString("subCategoryId");
                    scg1.subCategoryName = jo.getString("subCategoryName");
                    scg1.subCategoryParentId = jo.getString("subCategoryParentId");
                    scg1.subCategorySortId = jo.getString("subCategorySortId");
                    cg.subcategory.add(scg1);
                }
                // 二级子类排序
                sortCategorySubCategory(cg);
                result.add(cg);
                System.out.println((new StringBuilder("parseCategory size="))
                        .append(result.size()).toString());
            }
            // 一级类排序
            sortCategory(result);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;

    }

    /**
     * Keeps the "all" subcategory first by comparing names with the all-goods string, then orders
     * the rest by numeric sort id; ids "3" and "1" end up ordered 1, 3.
     */
    private void sortCategorySubCategory(Category cg) {
        Comparator<SubCategory> subCategory = new Comparator<SubCategory>() {
            @Override
            public int compare(SubCategory lhs, SubCategory rhs) {
                // “全部商品”排在最前，其余按排序号排位
                int order;
                if (lhs.subCategoryName.equals(getString(R.string.CkGoods_all_goods))) {
                    order = -1;
                } else if (rhs.subCategoryName.equals(getString(R.string.CkGoods_all_goods))) {
                    order = 1;
                } else {
                    int s1 = Integer.parseInt(lhs.subCategorySortId);
                    int s2 = Integer.parseInt(rhs.subCategorySortId);
                    order = s1 != s2 ? s1 - s2 : 0;
                }
                return order;
            }
        };
        Collections.sort(cg.subcategory, subCategory);
    }

    /**
     * Orders categories by numeric sort id ascending; a non-numeric id throws and parseCategory
     * then returns null.
     */
    private void sortCategory(ArrayList<Category> result) {
        Comparator<Category> categoryComparator = new Comparator<Category>() {
            @Override
            public int compare(Category lhs, Category rhs) {
                // 根据排序号排位
                int s1, s2;
                s1 = Integer.parseInt(lhs.categorySortId);
                s2 = Integer.parseInt(rhs.categorySortId);
                if (s1 != s2) {
                    return s1 - s2;
                }
                return 0;
            }
        };
        Collections.sort(result, categoryComparator);
    }

    /**
     * Parses data.business into brands, taking the id from "branGUID" and the name from
     * "brandName"; any failure returns null.
     */
    private ArrayList<Business> parseBusiness(JSONObject json) {
        ArrayList<Business> list = null;
        try {
            list = new ArrayList<Business>();
            JSONObject jo = null;
            jo = json;
            JSONArray ja = new JSONArray(jo.getJSONObject("data").getString("business"));
            for (int i = 0; i < ja.length(); i++) {
                jo = ja.getJSONObject(i);
                Business bs = new Business();
                bs.id = jo.getString("branGUID");
                bs.businessName = jo.getString("brandName");
                list.add(bs);
            }
            System.out.println((new StringBuilder("parseBusiness size="))
                    .append(list.size()).toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }


}
