/*
 * About screen that shows the version and lets the user check for and download an update. Tapping
 * check_view starts UpdateVersionAsyncTask, whose result arrives on AboutUsHandler. A new version
 * opens the dialog built in showUpdateDiaolg: its confirm button calls goUpdate, and its cancel
 * button is routed back into onClick. The Apk object is shared, since showUpdateDiaolg fills it
 * from the server JSON and goUpdate hands it to DownloadExcutor.
 */
package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.download.DownloadExcutor;
import com.sylaza.weipinhui.util.Apk;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends DefaultActivity {
    static {
        fixHelper.fixfunc(new int[]{878, 879, 880, 881, 882, 883, 884, 885});
    }

    private TextView version_view, check_view;
    private Apk apk;

    /**
     * AboutUsHandler created in initView; it must exist before any check starts because the task
     * posts its result to it, and showUpdateDiaolg casts it back to AboutUsHandler.
     */
    Handler handler;
    /**
     * Null until the first update dialog, and replaced on each new-version result.
     */
    private WeidianAlertDialog mDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about2);
        initTitleBar();
        initView();
        initValue();
    }

    private void initTitleBar() {
        addTitleView();
        setTopTitle(R.string.common_about);
        setImgBackVisibility(View.VISIBLE);
    }

    private void initView() {
        version_view = (TextView) findViewById(R.id.about_version);
        check_view = (TextView) findViewById(R.id.check_view);
        check_view.setOnClickListener(new AboutUsClickListener(this));
        handler = new AboutUsHandler(this);
        apk = new Apk(this);
    }

    private void initValue() {
        version_view.setText(getString(R.string.common_version)
                + WeipinApplication.instance.mAppUtil.getVersionName(this));
    }

    /**
     * 更新对话框的取消按钮（AboutUsHandlerClickListener）也交到这里
     */
    public void onClick(View v) {
        // While the dialog is open, any click sent here closes it instead of reaching the
        // superclass handling.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        } else {
            super.onClick(v);
        }
    }

    // 确定更新：开始下载新版本（AboutUsOtherClickListener）
    void goUpdate() {
        mDialog.cancel();
        // A true result means a new download task was added; false shows the message for a task
        // that already exists.
        boolean added = DownloadExcutor.getInstance().execute(apk, this);
        Toast.makeText(this, added ? R.string.Set_exit_adddownloadtask : R.string.Set_exit_downloadtaskexist, Toast.LENGTH_SHORT).show();
    }



    /**
     * url 是服务器返回的版本信息（JSON），由 AboutUsHandler 交来
     */
    void showUpdateDiaolg(String url) {
        try {
            JSONObject data = new JSONObject(url);
            // The Apk is filled before the dialog appears so goUpdate downloads the version just
            // shown.
            apk.setVersionInfo(data);
            mDialog = new WeidianAlertDialog(this);
            // optString turns missing keys into empty strings, so the title can end in a bare
            // space.
            mDialog.setTitle(getString(R.string.Set_exit_newversion) + " " + data.optString("versionName"));
            mDialog.setContentStr(data.optString("updateInfo"));
            mDialog.setPositiveBtnStr(getString(R.string.update));
            mDialog.setPositiveBtnListener(new AboutUsOtherClickListener(this));
            mDialog.setNegativeBtnListener(new AboutUsHandlerClickListener((AboutUsHandler) handler));
            mDialog.show();
        } catch (JSONException e) {
            // Unparseable JSON only prints the stack trace, and no dialog is shown.
            e.printStackTrace();
        }
    }

}
