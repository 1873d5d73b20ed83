/*
 * Passes each edit of the change-password phone field to the activity's onInputChanged from
 * afterTextChanged, after the new text is in place; the other two callbacks do nothing.
 */
package com.sylaza.weipinhui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * beforeTextChanged and onTextChanged must leave s unchanged. Editing s in afterTextChanged calls
 * this watcher again.
 */
class ChangePasswordPhoneWatcher implements TextWatcher {
    ChangePasswordActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4462, 4463, 4464, 4465});
    }

    ChangePasswordPhoneWatcher(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per text change, so the activity sees the field's final text for that edit.
        activity.onInputChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
