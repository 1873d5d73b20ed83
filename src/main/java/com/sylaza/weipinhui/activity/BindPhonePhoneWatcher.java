/*
 * Text watcher for the phone field. Only afterTextChanged acts: after every edit, including
 * setText(""), it has the activity recompute the clear icons and the bind button.
 */
package com.sylaza.weipinhui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class BindPhonePhoneWatcher implements TextWatcher {
    BindPhoneActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4803, 4804, 4805, 4806});
    }

    BindPhonePhoneWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onInputChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
