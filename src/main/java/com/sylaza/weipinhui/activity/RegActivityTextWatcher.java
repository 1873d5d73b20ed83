/*
 * Text watcher that holds a RegActivity. Its three TextWatcher callbacks are declared native, so
 * their behaviour is implemented outside this Java source.
 */
package com.sylaza.weipinhui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

//改变手机号
class RegActivityTextWatcher implements TextWatcher {
	static {
		fixHelper.fixfunc(new int[]{1101
,1102
,1103
,1104
});
	}

	RegActivity regActivity;

	RegActivityTextWatcher(RegActivity regActivity){
		this.regActivity = regActivity;
	}
	
	@Override
	public native void onTextChanged(CharSequence s,int start,int before,int count);
	
	@Override
	public native void beforeTextChanged(CharSequence s,int start,int count,int after);
	
	@Override
	public native void afterTextChanged(Editable s);
}
