/*
 * Watches the SMS code field of RegisterActivity. After each edit it calls onInputChanged, which
 * looks at both fields at once, so the phone watcher shares the same method.
 */
package com.sylaza.weipinhui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

//改变安全码
class RegisterActivitySecurityCodeWatcher implements TextWatcher {
	static {
		fixHelper.fixfunc(new int[]{358
,359
,360
,361
});
	}

	RegisterActivity registerActivity;

	RegisterActivitySecurityCodeWatcher(RegisterActivity registerActivity){
		this.registerActivity = registerActivity;
	}

	@Override
	public void onTextChanged(CharSequence s,int start,int before,int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s,int start,int count,int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		registerActivity.onInputChanged();
	}
}
