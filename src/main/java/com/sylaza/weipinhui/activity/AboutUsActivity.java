package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.Apk;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

public class AboutUsActivity extends DefaultActivity {
    static {
        fixHelper.fixfunc(new int[]{878, 879, 880, 881, 882, 883, 884, 885});
    }

    private TextView version_view, check_view;
    private Apk apk;

    /**
     * Package-private, so other classes in this package can read and set it.
     */
    Handler handler;
    private WeidianAlertDialog mDialog;

    protected native void onCreate(Bundle savedInstanceState);

    private native void initTitleBar();

    private native void initView();

    private native void initValue();

    public native void onClick(View v);

    private native void goUpdate();



    private native void showUpdateDiaolg(String url);

}
