package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Inherits the top bar and lifecycle from DefaultActivity. Its onClick replaces the base class
 * handler.
 */
public class FeedbackActivity extends DefaultActivity {
    
    private TextView tvOnline, tvCall, tvInfo;

    static {
        fixHelper.fixfunc(new int[]{929, 930, 931, 932, 933});
    }

    private native void initView();

    private native void initTopView();
    
    @Override
    public native void onClick(View v);

    @Override
    protected native void onCreate(Bundle savedInstanceState);
    
}
