/*
 * One share-menu cell; icon is a drawable resource id that is drawn above name.
 */
package com.sylaza.weipinhui.bean;

/**
 * 分享菜单的一项：名称和图标
 */
public class ShareBean {
	public String name;
	public int icon;

	public ShareBean(String name, int icon) {
		this.name = name;
		this.icon = icon;
	}
}
