/*
 * Loads the Live800 URL from ZddXHttpApi in a WebView with JavaScript on, and shows the page's
 * title in the header. Link navigation stays inside the view. Back walks the WebView's history
 * first and closes the screen only when there is none.
 */
package com.sylaza.weipinhui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.http.ZddXHttpApi;

public class Live800WebActivity extends BaseActivity implements OnClickListener {
  private View backView;
  private WebView webView;
  private TextView titleTextView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_live800_webpage);

    initView();
  }

  private void initView() {
    backView = findViewById(R.id.back_view);
    backView.setOnClickListener(this);

    titleTextView = (TextView) findViewById(R.id.title_text);

    webView = (WebView) findViewById(R.id.web_view);
    WebSettings webSettings = webView.getSettings();

    //设置一些webview的属性
    webSettings.setJavaScriptEnabled(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setSupportZoom(true);
    webSettings.setSupportMultipleWindows(true);
    //透明背景
    webView.setBackgroundColor(Color.alpha(0));
    webView.getBackground().setAlpha(0);
    
    webView.setWebChromeClient(new WebChromeClient() {

      @Override
      // 获取Web页中的标题
      public void onReceivedTitle(WebView view, String title) {
        // The title replaces the header text only when it is non-empty, so a page without a title
        // keeps the previous text.
        if (Build.VERSION.SDK_INT >= 9) {
          if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
          }
        }
      }
    });
    webView.setWebViewClient(new WebViewClient() {

      // 链接在当前WebView中打开
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Loading the URL here and returning true keeps every link in this WebView instead of
        // passing it to another app.
        view.loadUrl(url);
        return true;
      }
    });
    
    webView.loadUrl(ZddXHttpApi.getLive800Url());
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.back_view:
      finish();
      break;
    default:
      break;
    }
  }

  @Override
  public void onBackPressed() {
    // The system back key first steps back through pages; the header back button closes the screen
    // at once.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }
}
