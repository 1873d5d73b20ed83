/*
 * Watches the phone field of RegisterActivity. Only afterTextChanged acts: it calls onInputChanged
 * after each edit, so the clear icons and the next button follow both fields.
 */
package com.sylaza.weipinhui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

//改变手机号
class RegisterActivityPhoneWatcher implements TextWatcher {
	static {
		fixHelper.fixfunc(new int[]{354
,355
,356
,357
});
	}

	RegisterActivity registerActivity;
	
	RegisterActivityPhoneWatcher(RegisterActivity registerActivity){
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
