/*
 * A single-line TextView, cut off with an ellipsis at the end, that plays a short slide-up
 * animation each time next() is called.
 */
package com.sylaza.weipinhui.added.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * 自动滚动的文字（首页信息栏）：next() 之后 setText 的文字从下往上滚入
 */
public class AutoTextView extends TextView {

	private static final int DURATION = 300;

	public AutoTextView(Context context) {
		this(context, null);
	}

	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.END);
	}

	/** 下一条：文字从下面滚入 */
	public void next() {
		// Moves the view from one full own height below its place (a y value of 1f relative to
		// itself) up to 0 over DURATION, which is 300 ms; x does not change.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(DURATION);
		startAnimation(animation);
	}
}
