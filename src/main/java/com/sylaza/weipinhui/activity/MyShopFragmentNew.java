package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.added.requesttask.GetStoreProductListNewAsyncTask;
import com.sylaza.weipinhui.added.ui.shoppage.ShopPageGroupProductViewHolder;
import com.sylaza.weipinhui.task.DeleteStoreProductGroupTask;
import com.sylaza.weipinhui.task.GetProductCategoryAsyncTask;
import com.sylaza.weipinhui.task.GetStoreProductGroupForHomePageListTask;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.task.SetTopProductTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：商铺
 */
public class MyShopFragmentNew extends BaseFragment {

    private JSONObject storejson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return null;
    }

    private View.OnLongClickListener mOnLongClickListener;
    private View.OnClickListener clickListener;
    private GetStoreTask getStoreTask;

    /**
     * 刷新下拉列表
     */
    private PullToRefreshListView ll_pullview;



    public MyShopFragmentNew() {
    }

    private GetProductCategoryAsyncTask mGetProductCategoryAsyncTask;
    /**
     * Static, so the flag is shared by every instance and outlives any single fragment;
     * addGoodSuccess() sets it without needing an instance.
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
     * Request codes must stay distinct from each other so onActivityResult can tell which screen
     * returned.
     */
    private static final int REQUEST_CODE_SORT_GOODS = 9;
    private static final int REQUEST_CODE_SCAN_GROUP_GOODS = 10;
    private static final int REQUEST_CODE_SCAN_GROUP_LIST = 11;
    private static final int REQUEST_CODE_ADD_GROUP_PRODUCT = 12;
    private static final int REQUEST_CODE_MODIFY_GROUP_PRODUCT = 14;

    private void initView(View view) {
    }

    private int storeId;
    private String storeName;
    private String storeLogo;
    private String sequence;
    private GetStoreProductGroupForHomePageListTask getStoreProductGroupListTask;

    private GetStoreProductListNewAsyncTask getStoreProductListTask;

    private void initStoreValue(JSONObject storeJSONObject) throws JSONException {
    }




    private void onAdd() {
    }


    private void onGetStoreProductListFailed() throws JSONException {
    }

    private DeleteStoreProductGroupTask deleteStoreProductGroupTask;


    private void refreshForAddGoodsSuccess() {
    }

    private void shareGoods() {
    }


    private void deleteGroup() {
    }

    private void goodToTop() {
    }


    private SetTopProductTask mSetTopProductTask;

    /**
     * Five view types, numbered 0 to 4. BaseAdapter requires getItemViewType to return values from
     * 0 up to getViewTypeCount() minus one, so adding a type means raising that count too.
     */
    class MyAdapter extends BaseAdapter {
        /** 商品组信息，例，小家电分组  */
        private static final int VIEWTYPE_GROUP_PRODUCTS_LAYOUT = 0;
        private static final int VIEWTYPE_CATEGORY_LAYOUT = 1;
        private static final int VIEWTYPE_SORTVIEWS_LAYOUT = 2;
        private static final int VIEWTYPE_EMPTY_GOODS = 3;
        private static final int VIEWTYPE_GOODS_LAYOUT = 4;
        private LayoutInflater layoutInflater;
        private int screenWidth;
        private SparseIntArray viewTypesSparseIntArray;

        public MyAdapter() {
        }

        @Override
        public int getCount() {
            return 0;
        }
        @Override
        public int getViewTypeCount() {
            return 0;
        }
        @Override
        public int getItemViewType(int position) {
            return 0;
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }

        private View addGroupProductView(int position, View convertView) {
            return null;
        }

        private View addCategoryView(int position, View convertView) {
            return null;
        }

        private View addSortViews(int position, View convertView) {
            return null;
        }

        private View addEmptyGoodsView(int position, View convertView) {
            return null;
        }

        private View addGoodsView(int position, View convertView) {
            return null;
        }
    }

    private void getProductListTask() {
    }

    private void getGoodsCategoryData() {
    }

    private ShopPageGroupProductViewHolder mShopPageGroupProductViewHolder;

    private void getGroupProductList() {
    }

    private void handleRefreshStoreProdListRet(JSONArray array) throws JSONException {
    }

    private int pop_index;
    private int page;

    // 修改店铺的
    private static final int MOD_SHOP_NAME = 1;
    private static final int ADD_GOODS_SUCCESS = 2;
    private static final int MOD_PRODUCT_DESC = 3;

    public void onModifyShopNameSuccess(){
    }


    public void addListview() throws JSONException {
    }


    private void addHeaderView(ListView listView2) {
    }

    /**
     * The annotation only silences the lint check. A Handler that refers to this fragment still
     * keeps it reachable while its messages are queued.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;

    /** 重新修改店铺后区数据  */
    private void updateDesc(int type, String desc) {
    }

    public void shareShop() {
    }

    /**
     * Static, so another screen can request a refresh without holding this fragment. Nothing in
     * the setter below clears it.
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
    }




    //点击 删除
    public void onDelete(){
    }

    private JSONArray mCategoryJSONArray;
    private JSONArray mGroupProductsJSONArray;
    private JSONArray mGoodsJSONArray;
    private JSONObject mFirstGroupJSONObject;


    private Activity mContext;


    /**
     * Tracks whether the price sort button is in its pressed state.
     */
    private boolean pricePressed;//是否按下价格的sort
    private int sort;//sort的值也
    private MyAdapter adapter;
    private ListView actualListView;




    private void onDeleteProductSeccess(JSONObject responseJSONObject) throws JSONException {
    }



    private void showGroupActionDialog() {
    }



    /**
     * 加载商铺信息
     */
    private void getStoreTask() {
    }
    private void setStore(JSONObject storeJSONObject) throws JSONException {
    }
    private void onGetStoreProductListSuccess(JSONObject storeProductListRet) throws JSONException {
    }
    private void onGetProductGroupListSuccess(JSONObject responseJSONObject) throws JSONException {
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
