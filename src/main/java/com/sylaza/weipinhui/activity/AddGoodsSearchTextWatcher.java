/*
 * Watches the search box, and when it is cleared, reloads the goods library from page 1 with no
 * keyword; the other two callbacks do nothing.
 */
package com.sylaza.weipinhui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * TextWatcher requires all three callbacks. afterTextChanged receives an Editable that can be
 * changed in place.
 */
class AddGoodsSearchTextWatcher implements TextWatcher {
    AddGoodsActivity2 activity;

    AddGoodsSearchTextWatcher(AddGoodsActivity2 activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[]{606, 607, 608, 609});
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 清空搜索框后回到全部商品
        if (editable.length() == 0 && AddGoodsActivity2.setKeywords(activity, null) == null) {
            // This runs only when the text is empty and setKeywords returns null; because &&
            // short-circuits, setKeywords is not called at all while text remains.
            AddGoodsActivity2.setPage(activity, 1);
            AddGoodsActivity2.getGoodsLibrary(activity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
