package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

import org.json.JSONObject;

/**
 * Shared click listener, created once by the activity constructor and handed out through
 * access$2400.
 */
class AddGoodsActivity2$4 implements View.OnClickListener {
    AddGoodsActivity2 this$0;

    AddGoodsActivity2$4(AddGoodsActivity2 outer) {
        this.this$0 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{777, 778});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this$0.onBackPressed();
                break;
            case R.id.search_btn:
                AddGoodsActivity2.access$100(this$0);
                break;
            case R.id.category:
                AddGoodsActivity2.access$600(this$0);
                break;
            case R.id.add_all_goods:
                AddGoodsActivity2.access$700(this$0);
                break;
            case R.id.add_product:
                AddGoodsActivity2.access$1000(this$0, (Integer) view.getTag());
                break;
            case R.id.ll_goods_main:
                AddGoodsActivity2.access$900(this$0, (JSONObject) view.getTag());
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
        String sequence = "DESC";
        if (sortid != 0 && AddGoodsActivity2.access$1100(this$0) == sortid
                && "DESC".equals(AddGoodsActivity2.access$1200(this$0))) {
            sequence = "ASC";
        }
        AddGoodsActivity2.access$1102(this$0, sortid);
        AddGoodsActivity2.access$1202(this$0, sequence);
        AddGoodsActivity2.access$402(this$0, 1);
        AddGoodsActivity2.access$500(this$0);
    }
}
