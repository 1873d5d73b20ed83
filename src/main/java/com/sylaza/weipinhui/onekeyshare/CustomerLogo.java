package com.sylaza.weipinhui.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/** 自定义Logo的实体类 */
public class CustomerLogo {
	/** logo图标 */
	public Bitmap logo;

	/** logo显示于界面上的标签 */
	public String label;

	/** 图标被点击时触发的监听器 */
	public View.OnClickListener listener;
}
