/*
 * Holds a subject section's name label and its "more" text in public fields.
 */
package com.sylaza.weipinhui.added.ui.homepage;

import android.widget.TextView;

import com.ali.fixHelper;

public class HomePageSubjectGoodsTitleViewHolder {
	public TextView subject_name;
	public TextView more;

	static {
		fixHelper.fixfunc(new int[]{1890, 1});
	}
}
