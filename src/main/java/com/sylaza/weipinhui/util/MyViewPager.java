/*
 * A ViewPager with only the attribute-set constructor, so it is created by layout inflation rather
 * than in code.
 */
package com.sylaza.weipinhui.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** 轮播图的 ViewPager（布局中使用） */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
