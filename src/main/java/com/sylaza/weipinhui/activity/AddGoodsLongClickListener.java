/*
 * Long-press handler for goods rows that adds the pressed item to the store unless it is already
 * marked as added.
 */
package com.sylaza.weipinhui.activity;

import android.view.View;

import com.ali.fixHelper;

import org.json.JSONObject;

class AddGoodsLongClickListener implements View.OnLongClickListener {
    AddGoodsActivity2 activity;

    AddGoodsLongClickListener(AddGoodsActivity2 activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[]{833, 834});
    }

    @Override
    public boolean onLongClick(View view) {
        // 长按商品：直接加入店铺
        JSONObject goods = (JSONObject) view.getTag();
        // The tag is the goods JSONObject set by the adapter's getView, and a flage of "1" marks
        // it as already added.
        if (!"1".equals(goods.optString("flage"))) {
            AddGoodsActivity2.onAddGoods(activity, goods.optInt("id"));
        }
        // Returning true consumes the long press even when nothing was added.
        return true;
    }
}
