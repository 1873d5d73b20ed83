/*
 * About screen that shows the app version, copies a fixed WeChat id to the clipboard and opens a
 * share sheet for the update link. onCreate inflates the layout, and initView attaches the back,
 * WeChat and share views to onClick, which dispatches on the view id.
 */
package com.sylaza.weipinhui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.util.Contents;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;

public class AboutActivity extends BaseActivity implements
        View.OnClickListener {
    static {
        fixHelper.fixfunc(new int[]{722, 723, 724, 725});
    }

    private TextView mVersionTextView;
    private View mWechatLayout, backView;

    // 复制内容到剪切板
    @SuppressWarnings("deprecation")
    private ClipboardManager cm;
    private View mShareLayout;

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
    }


    private void initView() {
        backView = findViewById(R.id.back);
        mVersionTextView = (TextView) findViewById(R.id.version_text);
        mWechatLayout = findViewById(R.id.wechat);
        mShareLayout = findViewById(R.id.share);
        backView.setOnClickListener(this);
        mWechatLayout.setOnClickListener(this);
        mShareLayout.setOnClickListener(this);
        // The version name comes from the shared AppUtil through WeipinApplication.instance, which
        // must already be set when this screen opens.
        mVersionTextView.setText(getString(R.string.common_version)
                + WeipinApplication.instance.mAppUtil.getVersionName(this));
        // Cast to the deprecated android.text.ClipboardManager, whose setText takes a plain
        // CharSequence.
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }


    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wechat:
                // 复制微信号
                cm.setText(getString(R.string.AboutActivity_wechat_id));
                Toast.makeText(this, R.string.copy_content, Toast.LENGTH_SHORT).show();
                break;
            case R.id.share:
                // 分享给好友：应用名和下载地址
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle(getString(R.string.app_name));
                // The update link goes both into the text, after a space, and into the share url.
                oks.setText(getString(R.string.AboutActivity_share) + " " + Contents.url_update);
                oks.setUrl(Contents.url_update);
                oks.show(this);
                break;
            default:
                break;
        }
    }
}
