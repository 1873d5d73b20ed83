package com.sylaza.weipinhui.added.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ali.fixHelper;

/**
 * 
 * @Description:默认正方形图片
 */
public class SquareImageView extends ImageView{

	static {
		fixHelper.fixfunc(new int[]{3078, 3079, 3080, 3081});
	}

	public SquareImageView(Context context) {
		super(context);
	}
	
	public SquareImageView(Context context,AttributeSet attrs) {
		super(context,attrs);
	}
	
	public SquareImageView(Context context,AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}

	/**
	 * Passing the width spec as the height spec means an exact 300px width also gives an exact
	 * 300px height spec.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度取宽度
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
