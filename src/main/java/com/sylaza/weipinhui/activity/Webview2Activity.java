/*
 * Shows a web page in a WebView, taking the page address and the title bar text from the launching
 * intent's extras. JavaScript is on, links open inside the same view, and the first load carries
 * the common request headers from WeiPinSOAPCommon. The back button closes the screen.
 */
package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.WeiPinSOAPCommon;

/**
 * 网页界面：显示 PAGE_URL 指向的网页，标题为 PAGE_TITLE（用户协议、忘记密码等）
 */
public class Webview2Activity extends BaseActivity implements View.OnClickListener {

	public static final String PAGE_URL = "PAGE_URL";
	public static final String PAGE_TITLE = "PAGE_TITLE";

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web2);
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra(PAGE_TITLE));
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 链接在本界面内打开
		mWebView.setWebViewClient(new WebViewClient());
		// The extra headers go only with this first request; pages reached by following links are
		// loaded without them.
		mWebView.loadUrl(getIntent().getStringExtra(PAGE_URL),
				WeiPinSOAPCommon.getCommonHeadersForWebViewLoad(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}
}
