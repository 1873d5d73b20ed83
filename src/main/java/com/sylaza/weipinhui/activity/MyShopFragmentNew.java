/*
 * Shows the seller's own shop: a list header with the store name and logo, then rows for the first
 * product group, a category pager, a sort bar and the paged goods list, with pull-to-refresh at
 * both ends. Several AsyncTasks post their results to one ShopHandler, which calls
 * handleShopMessage on the main thread. Each result is stored in a JSON field, and addListview
 * then rebuilds the adapter's row map from whatever has arrived so far. Clicks reach onShopClick,
 * onGroupClick, onGroupDialogClick and onGoodsLongClick through small listener classes. The fields
 * sort, sequence and page describe the current product query and must be set before
 * getProductListTask runs. Most task fields act as busy flags that block a second request until
 * the handler clears them.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.added.requesttask.GetStoreProductListNewAsyncTask;
import com.sylaza.weipinhui.added.ui.CategoryPageAdapter;
import com.sylaza.weipinhui.added.ui.shoppage.ShopPageCatogoryViewHolder;
import com.sylaza.weipinhui.added.ui.shoppage.ShopPageGoodsViewHolder;
import com.sylaza.weipinhui.added.ui.shoppage.ShopPageGroupProductViewHolder;
import com.sylaza.weipinhui.added.ui.shoppage.ShopPageSortViewsViewHolder;
import com.sylaza.weipinhui.task.DeleteProductAsyncTask;
import com.sylaza.weipinhui.task.DeleteStoreProductGroupTask;
import com.sylaza.weipinhui.task.GetProductCategoryAsyncTask;
import com.sylaza.weipinhui.task.GetStoreProductGroupForHomePageListTask;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.task.SetTopProductTask;
import com.sylaza.weipinhui.util.JSONUtil;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：商铺
 */
public class MyShopFragmentNew extends BaseFragment {

    /**
     * The data object of the last successful store reply. The first element of its store array
     * supplies storeUrl for sharing and for the QR code, and the whole object is passed to the
     * edit screen. It stays null until a store load succeeds, which is why the share and QR
     * actions check it.
     */
    private JSONObject storejson;

    /**
     * The handler and listeners must exist before initView, because addHeaderView and the
     * adapter's rows bind clickListener. Sort 1 with DESC is the same query the general sort
     * button selects.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set again from getActivity, so the fragment has a context even when it was created
        // through the no-argument constructor rather than newInstance.
        mContext = getActivity();
        handler = new ShopHandler(this);
        clickListener = new ShopClickListener(this);
        mOnLongClickListener = new ShopLongClickListener(this);
        sort = 1;
        sequence = "DESC";
        View view = inflater.inflate(R.layout.fragment_myshop, container, false);
        initView(view);
        reload();
        return view;
    }

    /**
     * Sets mContext before the view exists; onCreateView overwrites it with getActivity.
     */
    public static MyShopFragmentNew newInstance(Activity activity) {
        MyShopFragmentNew fragment = new MyShopFragmentNew();
        fragment.mContext = activity;
        return fragment;
    }

    /**
     * Picks up the flags that the static addGoodSuccess and needRefreshGroupGoods may have set
     * while another screen was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeView();
    }

    /** 下拉刷新：店铺、商品组、分类、第一页商品 */
    void reload() {
        // Page 1 makes onGetStoreProductListSuccess replace the goods array instead of appending
        // to it. The store, group and category calls do nothing if their request is still running.
        page = 1;
        getStoreTask();
        getGroupProductList();
        getGoodsCategoryData();
        getProductListTask();
    }

    /** 上拉加载下一页 */
    void loadMore() {
        // The page is incremented before the request. An empty page makes
        // handleRefreshStoreProdListRet decrement it again, and the handler's case 81 also
        // decrements it, so the next pull asks for the same page.
        page++;
        getProductListTask();
    }

    private View.OnLongClickListener mOnLongClickListener;
    private View.OnClickListener clickListener;
    /**
     * Non-null while a store request runs. setStore or the STORE_INFO_ERRORCODE case clears it so
     * another request can start.
     */
    private GetStoreTask getStoreTask;

    /**
     * 刷新下拉列表
     */
    private PullToRefreshListView ll_pullview;



    /**
     * The system needs a public no-argument constructor to recreate a fragment.
     */
    public MyShopFragmentNew() {
    }

    /**
     * Non-null while categories load. The handler's cases 113 and 114 clear it.
     */
    private GetProductCategoryAsyncTask mGetProductCategoryAsyncTask;
    /**
     * Static, so it can be set through addGoodSuccess without a fragment reference. resumeView
     * reads it, and refreshForAddGoodsSuccess clears it.
     */
    private static boolean mAddGoodSuccess = false;
    private ImageView iv_shop_image;
    private TextView tv_shop_name;
    private View ivShopGroup;
    private View ivShopGoodsSort;
    private View inviteFriendImageView;
    private View mShopInfoLayout;
    private View ivShopAdd;
    /**
     * Request codes for startActivityForResult. onActivityResult reloads the products for the sort
     * screen and reloads the groups for the four group codes. They must not collide with
     * MOD_SHOP_NAME (1), ADD_GOODS_SUCCESS (2) or MOD_PRODUCT_DESC (3).
     */
    private static final int REQUEST_CODE_SORT_GOODS = 9;
    private static final int REQUEST_CODE_SCAN_GROUP_GOODS = 10;
    private static final int REQUEST_CODE_SCAN_GROUP_LIST = 11;
    private static final int REQUEST_CODE_ADD_GROUP_PRODUCT = 12;
    private static final int REQUEST_CODE_MODIFY_GROUP_PRODUCT = 14;

    private void initView(View view) {
        ll_pullview = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        // BOTH enables pulls from the top and from the bottom, which ShopRefreshListener tells
        // apart.
        ll_pullview.setMode(PullToRefreshBase.Mode.BOTH);
        ll_pullview.setOnRefreshListener(new ShopRefreshListener(this));
        actualListView = ll_pullview.getRefreshableView();
        // The header goes in before setAdapter, because ListView on older platform versions
        // rejects addHeaderView after an adapter is set. The header is not one of MyAdapter's
        // rows.
        addHeaderView(actualListView);
        // MyAdapter starts with an empty row map, so the list shows only the header until the
        // first reply calls addListview.
        adapter = new MyAdapter();
        actualListView.setAdapter(adapter);
    }

    private int storeId;
    private String storeName;
    private String storeLogo;
    /**
     * ASC or DESC, sent as the fifth argument of the product request together with sort.
     */
    private String sequence;
    private GetStoreProductGroupForHomePageListTask getStoreProductGroupListTask;

    /**
     * A new product query cancels this task instead of waiting for it, unlike the other task
     * fields, which block.
     */
    private GetStoreProductListNewAsyncTask getStoreProductListTask;

    /** 店铺二维码对话框；bitmap 为 null 时先显示对话框 */
    private android.app.Dialog mQrcodeDialog;

    /**
     * ShopBitmapTask calls this twice: with null before encoding, to open the dialog showing the
     * store name, and then with the bitmap. A non-null bitmap only fills the dialog made by the
     * earlier null call.
     */
    void showStoreQrcode(android.graphics.Bitmap bitmap) {
        if (bitmap == null) {
            mQrcodeDialog = new android.app.Dialog(mContext);
            mQrcodeDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            mQrcodeDialog.setContentView(R.layout.dialog_show_store_qrcode);
            ((TextView) mQrcodeDialog.findViewById(R.id.shop_name)).setText(storeName);
            mQrcodeDialog.show();
        } else if (mQrcodeDialog != null) {
            ((ImageView) mQrcodeDialog.findViewById(R.id.qrcode_image)).setImageBitmap(bitmap);
        }
    }

    /** 新开的店还没有名字：欢迎加入，去设置店铺 */
    private void showWelcomeJoinDialog() {
        android.app.Dialog dialog = new android.app.Dialog(mContext);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_welcome_join);
        // Both buttons share one listener. Only dialog_welcome_set_store has a case in
        // onGroupDialogClick, so dialog_welcome_just_look only dismisses the dialog.
        GroupDialogClickListener listener = new GroupDialogClickListener(this, dialog);
        dialog.findViewById(R.id.dialog_welcome_set_store).setOnClickListener(listener);
        dialog.findViewById(R.id.dialog_welcome_just_look).setOnClickListener(listener);
        dialog.show();
    }

    private void initStoreValue(JSONObject storeJSONObject) throws JSONException {
        storeId = storeJSONObject.optInt("id");
        storeName = storeJSONObject.optString("storeName");
        storeLogo = storeJSONObject.optString("storeLogo");
        tv_shop_name.setText(storeName);
        // optString gives an empty string for a missing or empty name, and either case opens the
        // welcome dialog. The check runs on every successful store load, including the reload
        // after an edit.
        if (storeName.length() == 0) {
            showWelcomeJoinDialog();
        }
        // Without a logo URL the header image is left as it is.
        if (storeLogo.length() > 0) {
            ImageLoader.getInstance().displayImage(storeLogo, iv_shop_image,
                    UniversalImageLoaderContext.setOptions());
        }
    }




    /**
     * The result comes back in onActivityResult under ADD_GOODS_SUCCESS.
     */
    private void onAdd() {
        Intent intent = new Intent(mContext, AddGoodsActivity2.class);
        intent.putExtra("storeId", storeId);
        startActivityForResult(intent, ADD_GOODS_SUCCESS);
    }


    /**
     * Clears the task, stops the refresh spinner and shows a timeout toast. page is not touched
     * here: case 81 decrements it before calling this, and case 79 does not.
     */
    private void onGetStoreProductListFailed() throws JSONException {
        getStoreProductListTask = null;
        ll_pullview.onRefreshComplete();
        Toast.makeText(mContext, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
    }

    private DeleteStoreProductGroupTask deleteStoreProductGroupTask;


    private void refreshForAddGoodsSuccess() {
        // 按上新排序从第一页重新加载，新添加的商品排在前面
        mAddGoodSuccess = false;
        sort = 6;
        sequence = "DESC";
        page = 1;
        getProductListTask();
    }

    private void shareGoods() {
        try {
            // pop_index must already hold the row's goods index. put adds storeid to the object
            // held inside mGoodsJSONArray, so the key stays on that goods entry afterwards.
            OnekeyShare.shareGoods(mContext, mGoodsJSONArray.getJSONObject(pop_index).put("storeid", storeId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void deleteGroup() {
        // Only the first group, the one shown in the group row, can be deleted. The call is
        // ignored while a delete is running or when no group has loaded. The handler's cases 132
        // and 133 clear the field.
        if (deleteStoreProductGroupTask != null || mFirstGroupJSONObject == null) {
            return;
        }
        deleteStoreProductGroupTask = new DeleteStoreProductGroupTask(mContext, handler);
        deleteStoreProductGroupTask.execute(mFirstGroupJSONObject.optString("id"));
    }

    private void goodToTop() {
        // Only one set-top request runs at a time. The handler's cases 0 and 145 clear the field.
        if (mSetTopProductTask != null) {
            return;
        }
        try {
            String id = mGoodsJSONArray.getJSONObject(pop_index).getString("id");
            mSetTopProductTask = new SetTopProductTask(mContext, handler);
            mSetTopProductTask.execute(id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private SetTopProductTask mSetTopProductTask;

    /**
     * The rows come from viewTypesSparseIntArray, which maps each list position to a view type.
     * buildViewTypes must run before notifyDataSetChanged, and addListview calls them in that
     * order.
     */
    class MyAdapter extends BaseAdapter {
        /** 商品组信息，例，小家电分组  */
        private static final int VIEWTYPE_GROUP_PRODUCTS_LAYOUT = 0;
        /**
         * All five type values, 0 to 4, must stay below getViewTypeCount (5), because ListView
         * uses them as indexes into its recycled views.
         */
        private static final int VIEWTYPE_CATEGORY_LAYOUT = 1;
        private static final int VIEWTYPE_SORTVIEWS_LAYOUT = 2;
        private static final int VIEWTYPE_EMPTY_GOODS = 3;
        private static final int VIEWTYPE_GOODS_LAYOUT = 4;
        private LayoutInflater layoutInflater;
        /**
         * Sizes the group thumbnails at a fifth of the width and is passed to CategoryPageAdapter.
         */
        private int screenWidth;
        /**
         * Maps position to view type. Its size is the row count.
         */
        private SparseIntArray viewTypesSparseIntArray;

        /**
         * Requires mContext to be set already, since the inflater and the screen width are read
         * from it.
         */
        public MyAdapter() {
            layoutInflater = LayoutInflater.from(mContext);
            screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            viewTypesSparseIntArray = new SparseIntArray();
        }

        /** 按当前数据排列各行：商品组、分类、排序栏，然后是商品（或空商品提示） */
        void buildViewTypes() {
            // Example: a group, 3 categories and 4 goods give position 0 group, 1 category, 2 sort
            // bar, and 3 to 6 goods, which is seven rows. With no group, no categories and no
            // goods the map is 0 sort bar and 1 empty-goods.
            viewTypesSparseIntArray.clear();
            int position = 0;
            if (mFirstGroupJSONObject != null) {
                viewTypesSparseIntArray.put(position++, VIEWTYPE_GROUP_PRODUCTS_LAYOUT);
            }
            if (mCategoryJSONArray != null && mCategoryJSONArray.length() > 0) {
                viewTypesSparseIntArray.put(position++, VIEWTYPE_CATEGORY_LAYOUT);
            }
            viewTypesSparseIntArray.put(position++, VIEWTYPE_SORTVIEWS_LAYOUT);
            // A null goods array, as before the first load, also gets the empty-goods row. Goods
            // rows are added only when the array has entries, so addGoodsView always has an entry
            // to read.
            if (mGoodsJSONArray == null || mGoodsJSONArray.length() == 0) {
                viewTypesSparseIntArray.put(position, VIEWTYPE_EMPTY_GOODS);
            } else {
                for (int i = 0; i < mGoodsJSONArray.length(); i++) {
                    viewTypesSparseIntArray.put(position++, VIEWTYPE_GOODS_LAYOUT);
                }
            }
        }

        @Override
        public int getCount() {
            return viewTypesSparseIntArray.size();
        }
        @Override
        public int getViewTypeCount() {
            return 5;
        }
        /**
         * SparseIntArray returns 0, the group type, for a missing key. getCount keeps positions
         * inside the map.
         */
        @Override
        public int getItemViewType(int position) {
            return viewTypesSparseIntArray.get(position);
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView only passes a convertView of the same view type, so each helper's cast of
            // getTag matches the holder it created.
            switch (getItemViewType(position)) {
                case VIEWTYPE_GROUP_PRODUCTS_LAYOUT:
                    return addGroupProductView(position, convertView);
                case VIEWTYPE_CATEGORY_LAYOUT:
                    return addCategoryView(position, convertView);
                case VIEWTYPE_SORTVIEWS_LAYOUT:
                    return addSortViews(position, convertView);
                case VIEWTYPE_EMPTY_GOODS:
                    return addEmptyGoodsView(position, convertView);
                default:
                    return addGoodsView(position, convertView);
            }
        }

        private View addGroupProductView(int position, View convertView) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.shoppage_listview_viewtype_group_goods, null);
                mShopPageGroupProductViewHolder = new ShopPageGroupProductViewHolder();
                mShopPageGroupProductViewHolder.mFirstGroupTitle = (TextView) convertView.findViewById(R.id.group_title);
                mShopPageGroupProductViewHolder.mFirstGroupDesc = (TextView) convertView.findViewById(R.id.group_des);
                mShopPageGroupProductViewHolder.mFirstGroupImgsLinearLayout = (LinearLayout) convertView.findViewById(R.id.goods_photos_layout);
                mShopPageGroupProductViewHolder.seeAllGroups = convertView.findViewById(R.id.see_all_groups);
                mShopPageGroupProductViewHolder.groupAction = convertView.findViewById(R.id.group_action);
                // One listener serves the three clickable parts. onGroupClick tells them apart by
                // id, and the photo strip falls through to its default case.
                ShopGroupClickListener groupListener = new ShopGroupClickListener(MyShopFragmentNew.this);
                mShopPageGroupProductViewHolder.seeAllGroups.setOnClickListener(groupListener);
                mShopPageGroupProductViewHolder.groupAction.setOnClickListener(groupListener);
                mShopPageGroupProductViewHolder.mFirstGroupImgsLinearLayout.setOnClickListener(groupListener);
                convertView.setTag(mShopPageGroupProductViewHolder);
            }
            ShopPageGroupProductViewHolder holder = (ShopPageGroupProductViewHolder) convertView.getTag();
            // mFirstGroupJSONObject is not null here, because buildViewTypes adds this row only
            // when it is set.
            holder.mFirstGroupTitle.setText(mFirstGroupJSONObject.optString("title"));
            holder.mFirstGroupDesc.setText(mFirstGroupJSONObject.optString("description"));
            // The thumbnails are rebuilt on every bind. The old ones are removed, then up to five
            // are added, each a square of screenWidth / 5, for example 216 px on a 1080 px wide
            // screen.
            holder.mFirstGroupImgsLinearLayout.removeAllViews();
            JSONArray products = mFirstGroupJSONObject.optJSONArray("product");
            int size = screenWidth / 5;
            for (int i = 0; products != null && i < products.length() && i < 5; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(4, 4, 4, 4);
                holder.mFirstGroupImgsLinearLayout.addView(imageView, new LinearLayout.LayoutParams(size, size));
                ImageLoader.getInstance().displayImage(products.optJSONObject(i).optString("productImage"),
                        imageView, UniversalImageLoaderContext.setOptions());
            }
            return convertView;
        }

        private View addCategoryView(int position, View convertView) {
            ShopPageCatogoryViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.shoppage_listview_viewtype_category_4img_viewpager, null);
                holder = new ShopPageCatogoryViewHolder();
                holder.mTopDivider = convertView.findViewById(R.id.top_divider);
                holder.mViewPager = (android.support.v4.view.ViewPager) convertView.findViewById(R.id.shoppage_list_item_category_viewpager);
                holder.mRadioGroup = (android.widget.RadioGroup) convertView.findViewById(R.id.shoppage_list_item_category_radiogroup);
                // The listener keeps this holder, so a recycled row updates its own indicator.
                holder.mViewPager.setOnPageChangeListener(new CategoryPageChangeListener(this, holder));
                convertView.setTag(holder);
            } else {
                holder = (ShopPageCatogoryViewHolder) convertView.getTag();
            }
            // The divider is hidden when the category row is first, which happens when there is no
            // group row above it.
            holder.mTopDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // A new pager adapter is built on every bind, so the pager shows the current
            // mCategoryJSONArray.
            CategoryPageAdapter categoryPageAdapter = new CategoryPageAdapter(mContext, mCategoryJSONArray, screenWidth);
            categoryPageAdapter.setFromShoppage(true);
            holder.mViewPager.setAdapter(categoryPageAdapter);
            // Ceiling division. For example, 9 categories at 4 per page give (9 + 3) / 4 = 3
            // pages.
            int pages = (mCategoryJSONArray.length() + CategoryPageAdapter.NUM_PER_PAGE - 1) / CategoryPageAdapter.NUM_PER_PAGE;
            holder.mRadioGroup.removeAllViews();
            // Indicator buttons appear only for two or more pages. Page i gets id i + 1, and the
            // buttons are not clickable, so only the pager changes them.
            for (int i = 0; pages > 1 && i < pages; i++) {
                RadioButton radioButton = new RadioButton(mContext);
                radioButton.setId(i + 1);
                radioButton.setClickable(false);
                holder.mRadioGroup.addView(radioButton);
            }
            // The radio buttons were just recreated and a new adapter was set, so the indicator is
            // resynced with the pager's current page.
            holder.setNow(holder.mViewPager.getCurrentItem());
            return convertView;
        }

        private View addSortViews(int position, View convertView) {
            ShopPageSortViewsViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.shoppage_listview_viewtype_sortviews, null);
                holder = new ShopPageSortViewsViewHolder();
                holder.by_general_layout = convertView.findViewById(R.id.shoppage_by_general);
                holder.by_sales_num_layout = convertView.findViewById(R.id.shoppage_by_sales_num);
                holder.by_price_layout = convertView.findViewById(R.id.shoppage_by_price);
                holder.by_time_layout = convertView.findViewById(R.id.shoppage_by_time);
                holder.by_general_text = (TextView) convertView.findViewById(R.id.shoppage_by_general_text);
                holder.by_sales_num_text = (TextView) convertView.findViewById(R.id.shoppage_by_sales_num_text);
                holder.by_price_text = (TextView) convertView.findViewById(R.id.shoppage_by_price_text);
                holder.by_time_text = (TextView) convertView.findViewById(R.id.shoppage_by_time_text);
                holder.price_asc = (ImageView) convertView.findViewById(R.id.shoppage_price_asc);
                holder.price_desc = (ImageView) convertView.findViewById(R.id.shoppage_price_desc);
                // All four sort buttons go through onShopClick, which maps them to the sort values
                // 1, 2, 7 and 6.
                holder.by_general_layout.setOnClickListener(clickListener);
                holder.by_sales_num_layout.setOnClickListener(clickListener);
                holder.by_price_layout.setOnClickListener(clickListener);
                holder.by_time_layout.setOnClickListener(clickListener);
                convertView.setTag(holder);
            } else {
                holder = (ShopPageSortViewsViewHolder) convertView.getTag();
            }
            // The sort bar is redrawn from the current sort and sequence on every bind, so it
            // updates when the next product reply calls addListview.
            holder.setUItoState(getResources(), sort, sequence);
            return convertView;
        }

        private View addEmptyGoodsView(int position, View convertView) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.shoppage_listview_viewtype_empty_goods, null);
                // onShopClick gives this button the same case as the header's add icon, and both
                // call onAdd.
                convertView.findViewById(R.id.shoppage_add_goods).setOnClickListener(clickListener);
            }
            return convertView;
        }

        private View addGoodsView(int position, View convertView) {
            ShopPageGoodsViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.shoppage_listview_viewtype_goods, null);
                holder = new ShopPageGoodsViewHolder();
                holder.ll_goods_main = (LinearLayout) convertView.findViewById(R.id.ll_goods_main);
                holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
                holder.recommend_layout = convertView.findViewById(R.id.recommend_layout);
                holder.recommend_text = (TextView) convertView.findViewById(R.id.recommend_text);
                holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.tv_market_price = (TextView) convertView.findViewById(R.id.tv_market_price);
                holder.mPurchaseTextView = (TextView) convertView.findViewById(R.id.purchase);
                holder.divider = convertView.findViewById(R.id.divider);
                holder.deleteView = convertView.findViewById(R.id.delete_product_from_store);
                holder.shareView = convertView.findViewById(R.id.share_product);
                holder.set2TopView = convertView.findViewById(R.id.set_to_top);
                holder.ll_goods_main.setOnClickListener(clickListener);
                holder.ll_goods_main.setOnLongClickListener(mOnLongClickListener);
                holder.deleteView.setOnClickListener(clickListener);
                holder.shareView.setOnClickListener(clickListener);
                holder.set2TopView.setOnClickListener(clickListener);
                convertView.setTag(holder);
            } else {
                holder = (ShopPageGoodsViewHolder) convertView.getTag();
            }
            // Goods rows come last, so the goods index is the position minus the rows before them.
            // For example, 7 rows with 4 goods put position 3 at index 0 and position 6 at index
            // 3.
            int index = position - (getCount() - mGoodsJSONArray.length());
            JSONObject goods = mGoodsJSONArray.optJSONObject(index);
            // Each clickable part carries the goods index in its tag. onShopClick and
            // onGoodsLongClick read it back, into pop_index for the row actions.
            holder.ll_goods_main.setTag(index);
            holder.deleteView.setTag(index);
            holder.shareView.setTag(index);
            holder.set2TopView.setTag(index);
            // The divider is hidden only on the first goods row.
            holder.divider.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            holder.tv_goods_name.setText(goods.optString("productName"));
            holder.tv_price.setText("¥" + goods.optString("productPrice"));
            holder.tv_market_price.setText(goods.optString("marketprice"));
            String recommend = goods.optString("recommend");
            holder.recommend_text.setText(recommend);
            // The recommend strip shows only for non-empty text; a missing key gives an empty
            // string.
            holder.recommend_layout.setVisibility(recommend.length() > 0 ? View.VISIBLE : View.GONE);
            holder.mPurchaseTextView.setText(goods.optString("sales"));
            ImageLoader.getInstance().displayImage(goods.optString("productImage"), holder.iv_image,
                    UniversalImageLoaderContext.setOptions());
            return convertView;
        }
    }

    private void getProductListTask() {
        // A running request is cancelled and replaced, so the newest sort or page replaces an
        // older query that is still in flight. The arguments are sort, page, two nulls and
        // sequence.
        if (getStoreProductListTask != null) {
            getStoreProductListTask.cancel(true);
        }
        getStoreProductListTask = new GetStoreProductListNewAsyncTask(handler, mContext);
        getStoreProductListTask.execute(String.valueOf(sort), String.valueOf(page), null, null, sequence);
    }

    private void getGoodsCategoryData() {
        // Skipped while a category request is running.
        if (mGetProductCategoryAsyncTask == null) {
            mGetProductCategoryAsyncTask = new GetProductCategoryAsyncTask(mContext, handler, "1");
            mGetProductCategoryAsyncTask.execute();
        }
    }

    private ShopPageGroupProductViewHolder mShopPageGroupProductViewHolder;

    private void getGroupProductList() {
        // Clears the flag set by needRefreshGroupGoods, then starts a request unless one is
        // running. The handler's cases 143 and 144 clear the task field.
        needRefreshGroupGoods = false;
        if (getStoreProductGroupListTask == null) {
            getStoreProductGroupListTask = new GetStoreProductGroupForHomePageListTask(mContext, handler);
            getStoreProductGroupListTask.execute();
        }
    }

    private void handleRefreshStoreProdListRet(JSONArray array) throws JSONException {
        if (array.length() == 0) {
            // 没有更多时页码退回，下次上拉仍请求这一页
            page--;
            Toast.makeText(mContext, R.string.addgoods_nomore_goods, Toast.LENGTH_SHORT).show();
        } else {
            // Later pages are appended to the existing goods array. For example, if pages hold 20
            // items, the list holds 40 after page 2.
            for (int i = 0; i < array.length(); i++) {
                mGoodsJSONArray.put(array.get(i));
            }
            addListview();
        }
        // The spinner stops in both branches.
        ll_pullview.onRefreshComplete();
    }

    /**
     * The goods index of the row last acted on. It is copied from the clicked view's tag before
     * onDelete, goodToTop or shareGoods reads it, and onDeleteProductSeccess reads it again when
     * the reply arrives.
     */
    private int pop_index;
    /**
     * The 1-based page of the goods list last requested.
     */
    private int page;

    // 修改店铺的
    private static final int MOD_SHOP_NAME = 1;
    private static final int ADD_GOODS_SUCCESS = 2;
    private static final int MOD_PRODUCT_DESC = 3;

    /**
     * Reloads the store from the server instead of using the edited values. It does nothing if a
     * store request is already running.
     */
    public void onModifyShopNameSuccess(){
        getStoreTask();
    }


    /**
     * The single refresh point for the list. Each data handler calls it after changing a JSON
     * field.
     */
    public void addListview() throws JSONException {
        adapter.buildViewTypes();
        adapter.notifyDataSetChanged();
    }


    /**
     * The header's views all use clickListener and are handled in onShopClick. tv_shop_name must
     * exist before the first store reply reaches initStoreValue, and onCreateView ensures this by
     * calling initView before reload.
     */
    private void addHeaderView(ListView listView2) {
        View header = LayoutInflater.from(mContext).inflate(R.layout.shoppage_listview_header, null);
        iv_shop_image = (ImageView) header.findViewById(R.id.iv_shop_image);
        tv_shop_name = (TextView) header.findViewById(R.id.tv_shop_name);
        mShopInfoLayout = header.findViewById(R.id.layout_shop_info);
        ivShopGroup = header.findViewById(R.id.iv_shop_group);
        ivShopGoodsSort = header.findViewById(R.id.iv_shop_goods_sort);
        ivShopAdd = header.findViewById(R.id.iv_shop_add);
        inviteFriendImageView = header.findViewById(R.id.invite_friend);
        mShopInfoLayout.setOnClickListener(clickListener);
        iv_shop_image.setOnClickListener(clickListener);
        ivShopGroup.setOnClickListener(clickListener);
        ivShopGoodsSort.setOnClickListener(clickListener);
        ivShopAdd.setOnClickListener(clickListener);
        inviteFriendImageView.setOnClickListener(clickListener);
        header.findViewById(R.id.share_shop_btn).setOnClickListener(clickListener);
        listView2.addHeaderView(header);
    }

    /**
     * A ShopHandler created in onCreateView. Every task in this fragment is given it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;

    /** 重新修改店铺后区数据  */
    private void updateDesc(int type, String desc) {
        // Only MOD_SHOP_NAME changes anything; other types are ignored.
        if (type == MOD_SHOP_NAME) {
            storeName = desc;
            tv_shop_name.setText(desc);
        }
    }

    public void shareShop() {
        // Returns without sharing until the store has loaded.
        if (storejson == null) {
            return;
        }
        // The URL comes from the first store entry, the same entry initStoreValue used.
        String url = storejson.optJSONArray("store").optJSONObject(0).optString("storeUrl");
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(storeName);
        oks.setText(getString(R.string.share_shop) + " " + storeName + " " + url);
        oks.setImageUrl(storeLogo);
        oks.setUrl(url);
        oks.setStoreId(String.valueOf(storeId));
        oks.setCaller("shareShop");
        oks.show(mContext);
    }

    /**
     * Static with a static setter, so it can be raised without a fragment instance. resumeView
     * reads it, and getGroupProductList clears it.
     */
    private static boolean needRefreshGroupGoods = false;

    public static void needRefreshGroupGoods() {
        needRefreshGroupGoods = true;
    }

    public static void addGoodSuccess(){
        mAddGoodSuccess = true;
    }

    /** 恢复商店页面  */
    public void resumeView() {
        // adapter stays null until initView has run, so a resume before the view exists does
        // nothing.
        if (adapter == null) {
            return;
        }
        // refreshForAddGoodsSuccess clears the flag, so the refresh happens once per
        // addGoodSuccess call.
        if (mAddGoodSuccess) {
            refreshForAddGoodsSuccess();
        }
        if (needRefreshGroupGoods) {
            getGroupProductList();
        }
    }




    //点击 删除
    public void onDelete(){
        // Deletes without asking for confirmation. The handler's case 40 processes the reply.
        try {
            String id = mGoodsJSONArray.getJSONObject(pop_index).getString("id");
            new DeleteProductAsyncTask(mContext, handler).execute(id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until categories load. A non-empty array adds the category row.
     */
    private JSONArray mCategoryJSONArray;
    private JSONArray mGroupProductsJSONArray;
    /**
     * Null before the first product load. Page 1 replaces it, and later pages append to it.
     */
    private JSONArray mGoodsJSONArray;
    /**
     * The first entry of mGroupProductsJSONArray, or null when there are no groups. It decides
     * whether the group row exists and which group the group actions use.
     */
    private JSONObject mFirstGroupJSONObject;


    private Activity mContext;


    private boolean pricePressed;//是否按下价格的sort
    private int sort;//sort的值也
    private MyAdapter adapter;
    private ListView actualListView;




    private void onDeleteProductSeccess(JSONObject responseJSONObject) throws JSONException {
        if (responseJSONObject.getInt("code") == 200) {
            Toast.makeText(mContext, R.string.layout_dialog_drop_success, Toast.LENGTH_SHORT).show();
            // The goods array is replaced by JSONUtil.without's result for pop_index, and the rows
            // are then rebuilt from it.
            mGoodsJSONArray = JSONUtil.without(mGoodsJSONArray, pop_index);
            addListview();
            // 首页的商品“已添加”状态随之变化
            WeipinApplication.instance.needRefresh_RecommendGoods = true;
        } else {
            Toast.makeText(mContext, R.string.myshop_delete_product_fail, Toast.LENGTH_SHORT).show();
        }
    }



    private void showGroupActionDialog() {
        android.app.Dialog dialog = new android.app.Dialog(mContext);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_group_action);
        // group_cancel has no case in onGroupDialogClick, so it only dismisses the dialog.
        GroupDialogClickListener listener = new GroupDialogClickListener(this, dialog);
        dialog.findViewById(R.id.group_share).setOnClickListener(listener);
        dialog.findViewById(R.id.group_edit).setOnClickListener(listener);
        dialog.findViewById(R.id.group_delete).setOnClickListener(listener);
        dialog.findViewById(R.id.group_cancel).setOnClickListener(listener);
        dialog.show();
    }



    /**
     * 加载商铺信息
     */
    private void getStoreTask() {
        // Skipped while a store request runs.
        if (getStoreTask == null) {
            getStoreTask = new GetStoreTask(handler, mContext);
            getStoreTask.execute();
        }
    }
    private void setStore(JSONObject storeJSONObject) throws JSONException {
        // Cleared before the code check, so a failed reply still lets a new request start.
        getStoreTask = null;
        if (storeJSONObject.optInt("code") != 200) {
            return;
        }
        storejson = storeJSONObject.getJSONObject("data");
        // Only the first store entry is used.
        initStoreValue(storejson.getJSONArray("store").getJSONObject(0));
    }
    private void onGetStoreProductListSuccess(JSONObject storeProductListRet) throws JSONException {
        getStoreProductListTask = null;
        // A reply without code 200 only stops the spinner.
        if (storeProductListRet.optInt("code") != 200) {
            ll_pullview.onRefreshComplete();
            return;
        }
        JSONArray products = storeProductListRet.getJSONObject("data").getJSONArray("product");
        // Any page after the first is appended by handleRefreshStoreProdListRet, which also stops
        // the spinner. Page 1, as after a sort change, replaces the array.
        if (page > 1) {
            handleRefreshStoreProdListRet(products);
            return;
        }
        mGoodsJSONArray = products;
        addListview();
        ll_pullview.onRefreshComplete();
    }
    private void onGetProductGroupListSuccess(JSONObject responseJSONObject) throws JSONException {
        getStoreProductGroupListTask = null;
        if (responseJSONObject.optInt("code") != 200) {
            return;
        }
        mGroupProductsJSONArray = responseJSONObject.getJSONObject("data").getJSONArray("productGroup");
        // Only the first group is shown. An empty list sets it to null, which removes the group
        // row on the next rebuild.
        mFirstGroupJSONObject = mGroupProductsJSONArray.length() > 0 ? mGroupProductsJSONArray.getJSONObject(0) : null;
        addListview();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MOD_SHOP_NAME:
                if (resultCode == Activity.RESULT_OK) {
                    onModifyShopNameSuccess();
                }
                break;
            case ADD_GOODS_SUCCESS:
                // Refreshes unless the screen was cancelled and addGoodSuccess was never called.
                // For example, RESULT_CANCELED with the flag set still refreshes.
                if (resultCode != Activity.RESULT_CANCELED || mAddGoodSuccess) {
                    refreshForAddGoodsSuccess();
                }
                break;
            case REQUEST_CODE_SORT_GOODS:
                // After goods are reordered, the list reloads from page 1 in the general order.
                if (resultCode == Activity.RESULT_OK) {
                    sort = 1;
                    sequence = "DESC";
                    page = 1;
                    getProductListTask();
                }
                break;
            // Any return from a group screen reloads the groups, whatever the result code.
            case REQUEST_CODE_SCAN_GROUP_GOODS:
            case REQUEST_CODE_SCAN_GROUP_LIST:
            case REQUEST_CODE_ADD_GROUP_PRODUCT:
            case REQUEST_CODE_MODIFY_GROUP_PRODUCT:
                getGroupProductList();
                break;
        }
    }

    /** 各任务的返回（ShopHandler） */
    void handleShopMessage(Message msg) {
        try {
            // Every message that carries an object is parsed as JSON first, and a parse failure
            // ends in the catch below. A message without an object gives json as null.
            JSONObject json = msg.obj == null ? null : new JSONObject(msg.obj.toString());
            switch (msg.what) {
                // Case 0 clears only the set-top task before showing the timeout toast.
                case 0:
                    mSetTopProductTask = null;
                    Toast.makeText(mContext, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
                    break;
                case GetStoreTask.STORE_INFO:
                    setStore(json);
                    break;
                case GetStoreTask.STORE_INFO_ERRORCODE:
                    getStoreTask = null;
                    break;
                // Cases 78 and 80 share the same success path.
                case 78:
                case 80:
                    onGetStoreProductListSuccess(json);
                    break;
                case 79:
                    onGetStoreProductListFailed();
                    break;
                // Case 81 undoes the page increment before the shared failure path; case 79 does
                // not.
                case 81:
                    page--;
                    onGetStoreProductListFailed();
                    break;
                case 40:
                    onDeleteProductSeccess(json);
                    break;
                // Case 113 stores the categories when the code is 200, and case 114 only clears
                // the task.
                case 113:
                    mGetProductCategoryAsyncTask = null;
                    if (json.optInt("code") == 200) {
                        mCategoryJSONArray = json.getJSONObject("data").getJSONArray("category");
                        addListview();
                    }
                    break;
                case 114:
                    mGetProductCategoryAsyncTask = null;
                    break;
                case 143:
                    onGetProductGroupListSuccess(json);
                    break;
                case 144:
                    getStoreProductGroupListTask = null;
                    break;
                // The group list is reloaded after a 132 reply, whether or not the delete
                // succeeded.
                case 132:
                    deleteStoreProductGroupTask = null;
                    Toast.makeText(mContext, json.optInt("code") == 200 ? R.string.delete_group_success
                            : R.string.delete_group_fail, Toast.LENGTH_SHORT).show();
                    getGroupProductList();
                    break;
                case 133:
                    deleteStoreProductGroupTask = null;
                    Toast.makeText(mContext, R.string.delete_group_fail, Toast.LENGTH_SHORT).show();
                    break;
                case 145:
                    mSetTopProductTask = null;
                    // On success the list reloads from page 1 in sort 1. Otherwise the reply's
                    // message field is shown.
                    if (json.optInt("code") == 200) {
                        Toast.makeText(mContext, R.string.shoppage_goods_to_top, Toast.LENGTH_SHORT).show();
                        // 置顶后按综合排序显示，置顶的商品排在最前
                        sort = 1;
                        sequence = "DESC";
                        page = 1;
                        getProductListTask();
                    } else {
                        Toast.makeText(mContext, json.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 头部、排序栏和商品行的点击（ShopClickListener） */
    void onShopClick(View v) {
        switch (v.getId()) {
            case R.id.layout_shop_info:
                Intent editIntent = new Intent(mContext, EditStoreInfoActivity.class);
                // The edit screen opens even before the store loads, in which case no storeinfo
                // extra is sent.
                if (storejson != null) {
                    editIntent.putExtra("storeinfo", storejson.toString());
                }
                startActivityForResult(editIntent, MOD_SHOP_NAME);
                break;
            case R.id.iv_shop_image:
                // The QR code encodes the store URL. ShopBitmapTask opens the dialog before
                // encoding starts.
                if (storejson != null) {
                    new ShopBitmapTask(this).execute(storejson.optJSONArray("store").optJSONObject(0).optString("storeUrl"));
                }
                break;
            case R.id.ll_goods_main:
                // 预览商品页
                JSONObject goods = mGoodsJSONArray.optJSONObject((Integer) v.getTag());
                Intent preview = new Intent(mContext, Webview2Activity.class);
                preview.putExtra(Webview2Activity.PAGE_URL, goods.optString("url"));
                preview.putExtra(Webview2Activity.PAGE_TITLE, goods.optString("productName"));
                startActivity(preview);
                break;
            // The header's add icon and the empty-list add button share this case.
            case R.id.iv_shop_add:
            case R.id.shoppage_add_goods:
                onAdd();
                break;
            case R.id.iv_shop_goods_sort:
                startActivityForResult(new Intent(mContext, SortShopGoodsActivity.class), REQUEST_CODE_SORT_GOODS);
                break;
            case R.id.iv_shop_group:
                // When there is no group yet, the group icon opens the add-group screen instead of
                // the group list.
                if (mFirstGroupJSONObject == null) {
                    startGroupScreen("AddGroupProductActivity", REQUEST_CODE_ADD_GROUP_PRODUCT);
                } else {
                    startGroupScreen("GroupProductActivity", REQUEST_CODE_SCAN_GROUP_LIST);
                }
                break;
            case R.id.invite_friend:
                // The class is named by string and resolved in this class's package.
                startActivity(new Intent().setClassName(mContext, getClass().getPackage().getName() + ".InviteFriendActivity"));
                break;
            case R.id.share_shop_btn:
                shareShop();
                break;
            // The sort buttons map to sort values: general 1, sales 2, time 6 and price 7. Each
            // reloads from page 1 through sortBy.
            case R.id.shoppage_by_general:
                sortBy(1, "DESC");
                break;
            case R.id.shoppage_by_sales_num:
                sortBy(2, "DESC");
                break;
            case R.id.shoppage_by_time:
                sortBy(6, "DESC");
                break;
            case R.id.shoppage_by_price:
                // 再次点击价格时反转顺序
                pricePressed = sort == 7 && !pricePressed;
                sortBy(7, pricePressed ? "DESC" : "ASC");
                break;
            case R.id.set_to_top:
                // Each row action first copies the row's goods index from the tag into pop_index,
                // which the action method then reads.
                pop_index = (Integer) v.getTag();
                goodToTop();
                break;
            case R.id.delete_product_from_store:
                pop_index = (Integer) v.getTag();
                onDelete();
                break;
            case R.id.share_product:
                pop_index = (Integer) v.getTag();
                shareGoods();
                break;
        }
    }

    private void sortBy(int sort, String sequence) {
        // The parameters shadow the fields, hence this. page is reset so the reply replaces the
        // list.
        this.sort = sort;
        this.sequence = sequence;
        page = 1;
        getProductListTask();
    }

    /** 商品组区域的点击（ShopGroupClickListener） */
    void onGroupClick(View v) {
        switch (v.getId()) {
            case R.id.see_all_groups:
                startGroupScreen("GroupProductActivity", REQUEST_CODE_SCAN_GROUP_LIST);
                break;
            case R.id.group_action:
                showGroupActionDialog();
                break;
            // The third view bound to this listener, the photo strip, lands here and opens the
            // group scan screen with the first group's JSON.
            default:
                Intent intent = new Intent().setClassName(mContext, getClass().getPackage().getName() + ".GroupScanActivity");
                intent.putExtra("group_data", mFirstGroupJSONObject.toString());
                startActivityForResult(intent, REQUEST_CODE_SCAN_GROUP_GOODS);
                break;
        }
    }

    /** 商品组操作、欢迎加入对话框的点击（GroupDialogClickListener） */
    void onGroupDialogClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_welcome_set_store:
                // Reuses the shop-info click, so the same edit screen opens with the same request
                // code.
                onShopClick(mShopInfoLayout);
                break;
            case R.id.group_edit:
                Intent intent = new Intent().setClassName(mContext, getClass().getPackage().getName() + ".AddGroupProductActivity");
                intent.putExtra("modify_group", true);
                // Editing passes the first group's JSON together with the modify flag.
                intent.putExtra("group_info", mFirstGroupJSONObject.toString());
                startActivityForResult(intent, REQUEST_CODE_MODIFY_GROUP_PRODUCT);
                break;
            case R.id.group_delete:
                deleteGroup();
                break;
            case R.id.group_share:
                // 分享商品组：同商品组页的分享菜单
                Intent share = new Intent(mContext, ShareActivity2.class);
                share.putExtra("position", -1);
                share.putExtra("goodsName", mFirstGroupJSONObject.optString("title"));
                share.putExtra("goods", mFirstGroupJSONObject.optString("description"));
                share.putExtra("goodsImg", "");
                startActivity(share);
                break;
        }
    }

    /** 商品组的界面（下一期）按类名启动 */
    private void startGroupScreen(String className, int requestCode) {
        // The class name is built from this class's package. For example, "GroupProductActivity"
        // becomes com.sylaza.weipinhui.activity.GroupProductActivity.
        startActivityForResult(new Intent().setClassName(mContext, getClass().getPackage().getName() + "." + className), requestCode);
    }

    /** 长按商品：从店铺删除（ShopLongClickListener） */
    void onGoodsLongClick(View v) {
        // A long press deletes at once, the same as the row's delete button.
        pop_index = (Integer) v.getTag();
        onDelete();
    }

}
