/*
 * Shows the page named by the KEY_URL intent extra in a full-screen WebView with JavaScript
 * enabled.
 */
package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 活动详情：用网页打开广告、轮播图或消息的链接（KEY_URL）
 */
public class ActiveDetailActivity extends BaseActivity {

	/**
	 * Intent extra key whose string value is the page address to load.
	 */
	public static final String KEY_URL = "url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// 链接留在本页打开
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(KEY_URL));
	}
}
