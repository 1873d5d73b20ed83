/*
 * Help screen with a titled top bar and a back button, plus two entries: one opens
 * Live800WebActivity and the other calls the number in feedback_phone_num. Other clicks, such as
 * back, go on to DefaultActivity.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;

public class FeedbackActivity extends DefaultActivity {
    
    private TextView tvOnline, tvCall, tvInfo;

    static {
        fixHelper.fixfunc(new int[]{929, 930, 931, 932, 933});
    }

    private void initView() {
        tvInfo = (TextView) findViewById(R.id.feedback_info);
        tvCall = (TextView) findViewById(R.id.feedback_call);
        tvOnline = (TextView) findViewById(R.id.feedback_online);
        tvCall.setOnClickListener(this);
        tvOnline.setOnClickListener(this);
    }

    private void initTopView() {
        addTitleView();
        setTopTitle(R.string.feedback_title);
        setImgBackVisibility(View.VISIBLE);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.feedback_online:
            // 在线客服
            startActivity(new Intent(this, Live800WebActivity.class));
            break;
        case R.id.feedback_call:
            // ACTION_CALL places the call directly instead of opening the dialer, which requires
            // the CALL_PHONE permission; without it, startActivity throws SecurityException.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.feedback_phone_num))));
            break;
        default:
            // Passes the click to DefaultActivity, which handles the back image.
            super.onClick(v);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // This must follow setContentView, because addTitleView looks up the included top bar in
        // the inflated layout.
        initTopView();
        initView();
    }
    
}
