/*
 * Routes clicks on the goods-library screen to static helpers on AddGoodsActivity2 by view id. The
 * add and preview buttons carry their payload in the view tag, either an Integer goods id or the
 * goods JSONObject. The five sort buttons map to sort ids 0 through 4, and sortBy then reloads
 * page 1 of the library.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import org.json.JSONObject;

/**
 * Shared click listener, created once by the activity constructor and handed out through
 * getClickListener.
 */
class AddGoodsClickListener implements View.OnClickListener {
    AddGoodsActivity2 activity;

    AddGoodsClickListener(AddGoodsActivity2 activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[]{777, 778});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                activity.onBackPressed();
                break;
            case R.id.search_btn:
                AddGoodsActivity2.searchProduct(activity);
                break;
            case R.id.category:
                AddGoodsActivity2.showCategoryWindow(activity);
                break;
            case R.id.add_all_goods:
                AddGoodsActivity2.showAddAllDialog(activity);
                break;
            case R.id.add_product:
                // The tag must hold an Integer here, or the cast throws ClassCastException.
                AddGoodsActivity2.onAddGoods(activity, (Integer) view.getTag());
                break;
            case R.id.ll_goods_main:
                AddGoodsActivity2.onPreview(activity, (JSONObject) view.getTag());
                break;
            case R.id.by_time:
                sortBy(0);
                break;
            case R.id.by_stock:
                sortBy(1);
                break;
            case R.id.by_rebates:
                sortBy(2);
                break;
            case R.id.by_price:
                sortBy(3);
                break;
            case R.id.by_sales_num:
                sortBy(4);
                break;
        }
    }

    /** 点同一排序时反转顺序，换排序时从降序开始；上新总是降序 */
    private void sortBy(int sortid) {
        // Example: with sort 2 currently DESC, tapping by_rebates again gives ASC. A third tap
        // gives DESC again, and so does switching to sort 3. Sort 0 stays DESC on every tap.
        String sequence = "DESC";
        if (sortid != 0 && AddGoodsActivity2.getSortId(activity) == sortid
                && "DESC".equals(AddGoodsActivity2.getSequence(activity))) {
            sequence = "ASC";
        }
        AddGoodsActivity2.setSortId(activity, sortid);
        AddGoodsActivity2.setSequence(activity, sequence);
        // Any change of ordering restarts paging at page 1.
        AddGoodsActivity2.setPage(activity, 1);
        AddGoodsActivity2.getGoodsLibrary(activity);
    }
}
