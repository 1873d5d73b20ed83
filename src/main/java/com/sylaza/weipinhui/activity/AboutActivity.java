package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * The activity is its own click listener, so onClick gets clicks from every view it is registered
 * on and must tell them apart by the view passed in.
 */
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

    protected native void onCreate(final Bundle savedInstanceState);


    private native void initView();


    public native void onClick(final View v);
}
