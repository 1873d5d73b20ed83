/*
 * Activity that forwards its activity results to the Tencent SDK, which hands login results to the
 * loginListener field. A subclass has to set loginListener before a login result arrives, because
 * the forwarding passes whatever the field holds.
 */
package com.solvitec.shareandlogin.qq;

import android.app.Activity;
import android.content.Intent;

import com.solvitec.shareandlogin.qq.QQContext.LoginCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQLoginActivity extends Activity{
	private Tencent mTencent;
    private LoginCallback loginCallback;
    protected IUiListener loginListener;
    
    protected void login(QQContext qqContext, LoginCallback loginCallback) {

	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// 把登录结果交给 loginListener
		Tencent.onActivityResultData(requestCode,resultCode,data,loginListener);
		
	}
}
