/*
 * Builds two plain dialogs from static calls: a titled confirm/cancel dialog that the caller must
 * show, and a buttonless one that is shown at once and whose content the caller adds. Button
 * clicks and dismissal are reported through the two callback interfaces, and a null callback is
 * allowed in each case.
 */
package com.sylaza.weipinhui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sylaza.weipinhui.R;

/**
 * 通用对话框：标题、内容、取消/确定（布局 dialog_common1）；以及无按钮对话框（内容由调用者设置）
 */
public class CommonDialog1 {

	public interface OnClickButtons {
		void onClickConfirm();

		void onClickCancel();
	}

	public interface CloseDialog {
		void close();
	}

	/**
	 * 返回的对话框由调用者 show()
	 */
	public static Dialog showNormalDialog(Activity activity, String title, String content, final OnClickButtons listener) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_common1);
		((TextView) dialog.findViewById(R.id.tv_dialog_common_title)).setText(title);
		((TextView) dialog.findViewById(R.id.content)).setText(content);
		// Each button dismisses the dialog before calling the listener, so this dialog is already
		// closed when the listener runs.
		dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClickCancel();
				}
			}
		});
		dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClickConfirm();
				}
			}
		});
		return dialog;
	}

	/**
	 * 已显示的无按钮对话框，点外面关闭；关闭时回调 close()
	 */
	public static Dialog showNoButtonDialog(Activity activity, final CloseDialog closeDialog) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(true);
		// The dismiss listener fires however the dialog closes, including the outside touch
		// allowed above and a later dismiss() by the caller.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (closeDialog != null) {
					closeDialog.close();
				}
			}
		});
		dialog.show();
		return dialog;
	}
}
