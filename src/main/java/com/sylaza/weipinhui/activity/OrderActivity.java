package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Order list screen with five tabs. Each tab has one OrderFragment field and one TextView.
 */
public class OrderActivity extends DefaultActivity implements View.OnClickListener {
	public static final String INTENT_KEY_TAB = "tab";
	/**
	 * The five type constants run from 0 to 4, one for each fragment and tab declared below, so a
	 * valid tab index lies in 0..4.
	 */
	private static final int TYPE_ALL = 0, TYPE_NOT_PAID = 1, TYPE_PAID = 2,
			TYPE_RETURN = 3, TYPE_CLOSE = 4;
	private FragmentTransaction mFragmentTransaction;
	private OrderFragment mOrderAllFragment;
	private OrderFragment mOrderNotPaidFragment;
	private OrderFragment mOrderHadPaidFragment;
	private OrderFragment mOrderReturnFragment;
	private OrderFragment mOrderCloseFragment;

	private ViewPager vPages;
	private TextView tabAll, tabNotPaid, tabHadPaid, tabReturn, tabClose;
	private TabPagerAdapter mTabPagerAdapter;
	private TabPagerListener mTabPagerListener;

	// binds the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{477, 478, 479, 480, 481, 482});
	}

	// accessors used by the native code of the inner classes
	static OrderFragment access$100(OrderActivity activity) {
		return activity.mOrderAllFragment;
	}

	static TextView access$1000(OrderActivity activity) {
		return activity.tabClose;
	}

	static OrderFragment access$200(OrderActivity activity) {
		return activity.mOrderNotPaidFragment;
	}

	static OrderFragment access$300(OrderActivity activity) {
		return activity.mOrderHadPaidFragment;
	}

	static OrderFragment access$400(OrderActivity activity) {
		return activity.mOrderReturnFragment;
	}

	static OrderFragment access$500(OrderActivity activity) {
		return activity.mOrderCloseFragment;
	}

	static TextView access$600(OrderActivity activity) {
		return activity.tabAll;
	}

	static TextView access$700(OrderActivity activity) {
		return activity.tabNotPaid;
	}

	static TextView access$800(OrderActivity activity) {
		return activity.tabHadPaid;
	}

	static TextView access$900(OrderActivity activity) {
		return activity.tabReturn;
	}

	@Override
	public native void onCreate(Bundle savedInstanceState);

	/**
	 * 初始化titlebar
	 */
	private native void initTitleBar();

	private native void initView();

	@Override
	public native void onClick(View v);

	@Override
	public native void onDestroy();

	/**
	 * Listens to page changes of the pager and drives the tab appearance through its native
	 * bodies.
	 */
	private class TabPagerListener implements ViewPager.OnPageChangeListener {
		static {
			fixHelper.fixfunc(new int[]{4684, 4685, 4686, 4687, 4688, 4689});
		}

		@Override
		public native void onPageScrollStateChanged(int state);

		@Override
		public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		@Override
		public native void onPageSelected(int position);

		private native void clearSelBg();
	}

	/**
	 * Supplies one Fragment per page. It uses the View-container overloads of PagerAdapter.
	 * mCurTransaction starts null, so no transaction is open before the first update.
	 */
	private class TabPagerAdapter extends PagerAdapter {
		@SuppressWarnings("deprecation")
		private FragmentManager mFragmentManager = getSupportFragmentManager();
		private FragmentTransaction mCurTransaction = null;

		static {
			fixHelper.fixfunc(new int[]{1917, 1918, 1919, 1920, 1921, 1922, 1923, 1924, 1925, 1926});
		}

		/**
		 * The field initializer calls the enclosing activity's getSupportFragmentManager(), so
		 * create this adapter only once the activity exists.
		 */
		public TabPagerAdapter() {

		}

		@Override
		public native void startUpdate(View container);

		@Override
		public native Object instantiateItem(View container, int position);

		@Override
		public native boolean isViewFromObject(View view, Object object);

		@Override
		public native void destroyItem(View container, int position, Object object);

		@Override
		public native void restoreState(Parcelable state, ClassLoader loader);

		@Override
		public native Parcelable saveState();

		@Override
		public native void finishUpdate(View container);

		private native Fragment getFragment(int position);

		@Override
		public native int getCount();
	}

}
