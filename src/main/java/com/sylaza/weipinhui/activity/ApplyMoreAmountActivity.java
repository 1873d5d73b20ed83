/*
 * Screen for requesting a larger amount. The back view closes it. The commit view checks the
 * amount and reason fields and, when both are filled, sends them through an InviteApplyTask along
 * with the handler built in onCreate. The handler is created before the views are wired, so it
 * exists before any tap can reach commit.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.InviteApplyTask;
import com.sylaza.weipinhui.util.ToastUtil;

public class ApplyMoreAmountActivity extends BaseActivity implements View.OnClickListener {

    private View backView;
    private EditText applyNumberEditText;
    private EditText applyReasonEditText;
    private View commitView;

    @SuppressLint("HandlerLeak")
    private Handler handler;

    static {
        // This runs once at class initialization.
        fixHelper.fixfunc(new int[]{2982, 2983, 2984, 2985, 2986});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_more_friend);
        handler = new ApplyMoreAmountHandler(this);
        initView();
    }

    private void initView() {
        backView = findViewById(R.id.back);
        backView.setOnClickListener(this);
        applyNumberEditText = (EditText) findViewById(R.id.apply_numer);
        applyReasonEditText = (EditText) findViewById(R.id.apply_reason);
        commitView = findViewById(R.id.commit);
        commitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matches on view identity rather than on ids, so only the two views bound in initView
        // react to a tap.
        if (v == backView) {
            finish();
        } else if (v == commitView) {
            commit();
        }
    }

    /** 申请额度和理由都要填 */
    private void commit() {
        // Both values are trimmed, so input made only of spaces counts as empty. The amount is
        // checked first, so when both fields are blank only the amount hint is shown.
        String number = applyNumberEditText.getText().toString().trim();
        String reason = applyReasonEditText.getText().toString().trim();
        if (number.length() == 0) {
            ToastUtil.showToast(R.string.empty_apply_numer_hint);
        } else if (reason.length() == 0) {
            ToastUtil.showToast(R.string.empty_apply_reason_hint);
        } else {
            // Arguments go to execute in the order amount, reason. Every tap that passes both
            // checks starts another task.
            new InviteApplyTask(this, handler).execute(number, reason);
        }
    }

}
