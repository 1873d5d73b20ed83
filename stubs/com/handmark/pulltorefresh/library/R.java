// The R class of the PullToRefresh library (apklib com.github.chrisbanes.pulltorefresh:library:2.1.1,
// compiled from its sources): each value is the app's own id for the same resource (src/main/res).
package com.handmark.pulltorefresh.library;

public final class R {
	public static final class anim {
		public static final int slide_in_from_bottom = com.sylaza.weipinhui.R.anim.slide_in_from_bottom;
		public static final int slide_in_from_top = com.sylaza.weipinhui.R.anim.slide_in_from_top;
		public static final int slide_out_to_bottom = com.sylaza.weipinhui.R.anim.slide_out_to_bottom;
		public static final int slide_out_to_top = com.sylaza.weipinhui.R.anim.slide_out_to_top;
	}
	public static final class dimen {
		public static final int indicator_internal_padding = com.sylaza.weipinhui.R.dimen.indicator_internal_padding;
		public static final int indicator_right_padding = com.sylaza.weipinhui.R.dimen.indicator_right_padding;
	}
	public static final class drawable {
		public static final int default_ptr_flip = com.sylaza.weipinhui.R.drawable.default_ptr_flip;
		public static final int default_ptr_rotate = com.sylaza.weipinhui.R.drawable.default_ptr_rotate;
		public static final int indicator_arrow = com.sylaza.weipinhui.R.drawable.indicator_arrow;
		public static final int indicator_bg_bottom = com.sylaza.weipinhui.R.drawable.indicator_bg_bottom;
		public static final int indicator_bg_top = com.sylaza.weipinhui.R.drawable.indicator_bg_top;
	}
	public static final class id {
		public static final int fl_inner = com.sylaza.weipinhui.R.id.fl_inner;
		public static final int gridview = com.sylaza.weipinhui.R.id.gridview;
		public static final int pull_to_refresh_image = com.sylaza.weipinhui.R.id.pull_to_refresh_image;
		public static final int pull_to_refresh_progress = com.sylaza.weipinhui.R.id.pull_to_refresh_progress;
		public static final int pull_to_refresh_sub_text = com.sylaza.weipinhui.R.id.pull_to_refresh_sub_text;
		public static final int pull_to_refresh_text = com.sylaza.weipinhui.R.id.pull_to_refresh_text;
		public static final int scrollview = com.sylaza.weipinhui.R.id.scrollview;
		public static final int webview = com.sylaza.weipinhui.R.id.webview;
	}
	public static final class layout {
		public static final int pull_to_refresh_header_horizontal = com.sylaza.weipinhui.R.layout.pull_to_refresh_header_horizontal;
		public static final int pull_to_refresh_header_vertical = com.sylaza.weipinhui.R.layout.pull_to_refresh_header_vertical;
	}
	public static final class string {
		public static final int pull_to_refresh_from_bottom_pull_label = com.sylaza.weipinhui.R.string.pull_to_refresh_from_bottom_pull_label;
		public static final int pull_to_refresh_from_bottom_refreshing_label = com.sylaza.weipinhui.R.string.pull_to_refresh_from_bottom_refreshing_label;
		public static final int pull_to_refresh_from_bottom_release_label = com.sylaza.weipinhui.R.string.pull_to_refresh_from_bottom_release_label;
		public static final int pull_to_refresh_pull_label = com.sylaza.weipinhui.R.string.pull_to_refresh_pull_label;
		public static final int pull_to_refresh_refreshing_label = com.sylaza.weipinhui.R.string.pull_to_refresh_refreshing_label;
		public static final int pull_to_refresh_release_label = com.sylaza.weipinhui.R.string.pull_to_refresh_release_label;
	}
	public static final class styleable {
		public static final int[] PullToRefresh = com.sylaza.weipinhui.R.styleable.PullToRefresh;
		public static final int PullToRefresh_ptrAdapterViewBackground = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrAdapterViewBackground;
		public static final int PullToRefresh_ptrAnimationStyle = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrAnimationStyle;
		public static final int PullToRefresh_ptrDrawable = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrDrawable;
		public static final int PullToRefresh_ptrDrawableBottom = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrDrawableBottom;
		public static final int PullToRefresh_ptrDrawableEnd = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrDrawableEnd;
		public static final int PullToRefresh_ptrDrawableStart = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrDrawableStart;
		public static final int PullToRefresh_ptrDrawableTop = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrDrawableTop;
		public static final int PullToRefresh_ptrHeaderBackground = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrHeaderBackground;
		public static final int PullToRefresh_ptrHeaderSubTextColor = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrHeaderSubTextColor;
		public static final int PullToRefresh_ptrHeaderTextAppearance = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrHeaderTextAppearance;
		public static final int PullToRefresh_ptrHeaderTextColor = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrHeaderTextColor;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrListViewExtrasEnabled;
		public static final int PullToRefresh_ptrMode = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrMode;
		public static final int PullToRefresh_ptrOverScroll = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrOverScroll;
		public static final int PullToRefresh_ptrRefreshableViewBackground = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrRefreshableViewBackground;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrScrollingWhileRefreshingEnabled;
		public static final int PullToRefresh_ptrShowIndicator = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrShowIndicator;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = com.sylaza.weipinhui.R.styleable.PullToRefresh_ptrSubHeaderTextAppearance;
	}
}
