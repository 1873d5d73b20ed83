package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

public class ApplyMoreAmountActivity extends BaseActivity implements View.OnClickListener {

    private View backView;
    private EditText applyNumberEditText;
    private EditText applyReasonEditText;
    private View commitView;

    /**
     * HandlerLeak is suppressed because the handler holds this activity, and messages still queued
     * after onDestroy keep it reachable.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;

    static {
        // This runs once at class initialization, before any native method below can be called.
        fixHelper.fixfunc(new int[]{2982, 2983, 2984, 2985, 2986});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void initView();

    @Override
    public native void onClick(View v);

    private native void commit();

}
