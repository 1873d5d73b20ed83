/*
 * Shows a dialog with an editable copy of the share text and a share button. Pressing the button
 * writes the edited text back into the share data, looks up the platform named by its platform
 * entry, and passes a one-platform map to the parent OnekeyShare. setShareData and setParent must
 * be called before show, because the dialog and the click handler use both.
 */
package com.sylaza.weipinhui.onekeyshare;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.sylaza.weipinhui.R;

import java.util.HashMap;

/** 分享编辑页：改好分享文字后分享到所选平台 */
public class EditPage {
	private HashMap<String, Object> shareData;
	private OnekeyShare parent;
	private boolean dialogMode;

	public void setShareData(HashMap<String, Object> shareData) {
		this.shareData = shareData;
	}

	public void setParent(OnekeyShare parent) {
		this.parent = parent;
	}

	public void setDialogMode() {
		dialogMode = true;
	}

	public void show(final Context context, Object intent) {
		// Dialog mode uses a default Dialog; otherwise the no-title theme is used.
		final Dialog dialog = dialogMode ? new Dialog(context) : new Dialog(context, android.R.style.Theme_NoTitleBar);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText text = new EditText(context);
		text.setText((String) shareData.get("text"));
		Button share = new Button(context);
		share.setId(R.id.share_btn);
		share.setText(R.string.share);
		layout.addView(text);
		layout.addView(share);
		share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This writes into the same map that was passed to setShareData, so the caller's
				// map also sees the edited text.
				shareData.put("text", text.getText().toString());
				Platform plat = ShareSDK.getPlatform(context, (String) shareData.get("platform"));
				HashMap<Platform, HashMap<String, Object>> data = new HashMap<Platform, HashMap<String, Object>>();
				data.put(plat, shareData);
				dialog.dismiss();
				parent.share(data);
			}
		});
		dialog.setContentView(layout);
		dialog.show();
	}
}
