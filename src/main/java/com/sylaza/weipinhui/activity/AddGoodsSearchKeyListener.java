/*
 * Key listener on the search field that runs a search when Enter is released and passes every
 * other key on.
 */
package com.sylaza.weipinhui.activity;

import android.view.KeyEvent;
import android.view.View;

import com.ali.fixHelper;

class AddGoodsSearchKeyListener implements View.OnKeyListener {
    AddGoodsActivity2 activity;

    AddGoodsSearchKeyListener(AddGoodsActivity2 activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[]{619, 620});
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // 键盘上的回车/搜索键：搜索
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Searching only on ACTION_UP gives one search per press. Returning true for both down
            // and up keeps the Enter key from reaching the text field.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                AddGoodsActivity2.searchProduct(activity);
            }
            return true;
        }
        return false;
    }
}
