/*
 * A titled prompt dialog with an optional "remind me no more" box and two buttons, laid out from
 * dialog_common and configured through setters after construction. Both buttons cancel the dialog
 * until a caller supplies its own listener.
 */
package com.sylaza.weipinhui.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylaza.weipinhui.R;

/**
 * 通用提示对话框：标题、内容、"不再提醒"勾选框、取消和确定两个按钮（布局 dialog_common）
 */
public class WeidianAlertDialog extends Dialog {

	private TextView tvTitle;
	private TextView tvContent;
	private CheckBox checkboxRemind;
	private Button btnNegative;
	private Button btnPositive;

	public WeidianAlertDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_common);
		tvTitle = (TextView) findViewById(R.id.tv_dialog_common_title);
		tvContent = (TextView) findViewById(R.id.tv_dialog_common_content);
		checkboxRemind = (CheckBox) findViewById(R.id.checkbox_remind);
		btnNegative = (Button) findViewById(R.id.btn_common_dialog_negative);
		btnPositive = (Button) findViewById(R.id.btn_common_dialog_positive);
		View.OnClickListener dismiss = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		};
		// Setting a listener with setNegativeBtnListener or setPositiveBtnListener replaces this
		// cancel, so a custom listener must close the dialog itself.
		btnNegative.setOnClickListener(dismiss);
		btnPositive.setOnClickListener(dismiss);
	}

	/**
	 * This String overload sits beside Dialog.setTitle(CharSequence); only calls whose argument is
	 * typed String reach it.
	 */
	public void setTitle(String title) {
		tvTitle.setText(title);
		// An empty or null title hides the title view so it takes no space.
		tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
	}

	public void setContentStr(String content) {
		tvContent.setText(content);
	}

	public void setNegativeBtnStr(String str) {
		btnNegative.setText(str);
	}

	public void setPositiveBtnStr(String str) {
		btnPositive.setText(str);
	}

	public void setNegativeBtnListener(View.OnClickListener listener) {
		btnNegative.setOnClickListener(listener);
	}

	public void setPositiveBtnListener(View.OnClickListener listener) {
		btnPositive.setOnClickListener(listener);
	}

	/**
	 * 显示"不再提醒"勾选框
	 */
	public void setRemindVisibility(int visibility) {
		// Pass View.VISIBLE, GONE or INVISIBLE; isRemindChecked reads the box whether or not it is
		// shown.
		checkboxRemind.setVisibility(visibility);
	}

	public boolean isRemindChecked() {
		return checkboxRemind.isChecked();
	}
}
