/*
 * Shows the user's orders as five swipeable pages: all, unpaid, paid, returned and closed. Each
 * page is its own OrderFragment, created once in initView with its type index. TabPagerAdapter
 * hands those fixed instances to the ViewPager and adds, attaches or detaches them in one fragment
 * transaction per pager update. A tap on one of the five tab labels moves the pager.
 * TabPagerListener then highlights the label whose index matches the selected page. The calling
 * intent can choose the opening page through INTENT_KEY_TAB.
 */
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
import com.sylaza.weipinhui.R;

public class OrderActivity extends DefaultActivity implements View.OnClickListener {
	/**
	 * Intent extra with the page index to open on. It must be 0 to 4, because onPageSelected uses
	 * it to index the five-element tab array.
	 */
	public static final String INTENT_KEY_TAB = "tab";
	/**
	 * Each value is both a pager position and the order type given to that page's fragment, so
	 * their order must match the tab array in onPageSelected and the cases in getFragment.
	 */
	private static final int TYPE_ALL = 0, TYPE_NOT_PAID = 1, TYPE_PAID = 2,
			TYPE_RETURN = 3, TYPE_CLOSE = 4;
	/**
	 * Set to the adapter's current transaction on every instantiateItem and cleared in onDestroy.
	 */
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

	static {
		fixHelper.fixfunc(new int[]{477, 478, 479, 480, 481, 482});
	}

	// accessors used by the inner classes
	static OrderFragment getAllFragment(OrderActivity activity) {
		return activity.mOrderAllFragment;
	}

	static TextView getCloseTab(OrderActivity activity) {
		return activity.tabClose;
	}

	static OrderFragment getNotPaidFragment(OrderActivity activity) {
		return activity.mOrderNotPaidFragment;
	}

	static OrderFragment getPaidFragment(OrderActivity activity) {
		return activity.mOrderHadPaidFragment;
	}

	static OrderFragment getReturnFragment(OrderActivity activity) {
		return activity.mOrderReturnFragment;
	}

	static OrderFragment getCloseFragment(OrderActivity activity) {
		return activity.mOrderCloseFragment;
	}

	static TextView getAllTab(OrderActivity activity) {
		return activity.tabAll;
	}

	static TextView getNotPaidTab(OrderActivity activity) {
		return activity.tabNotPaid;
	}

	static TextView getPaidTab(OrderActivity activity) {
		return activity.tabHadPaid;
	}

	static TextView getReturnTab(OrderActivity activity) {
		return activity.tabReturn;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must come first, because initTitleBar and initView both look up views in
		// this layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		initTitleBar();
		initView();
	}

	/**
	 * 初始化titlebar
	 */
	private void initTitleBar() {
		addTitleView();
		setTopTitle(R.string.order_activity_name);
		setImgBackVisibility(View.VISIBLE);
	}

	private void initView() {
		// resumeView runs before the fragment is added, so it stores the type in the fragment's
		// arguments, where onCreateView reads it back.
		mOrderAllFragment = new OrderFragment();
		mOrderAllFragment.resumeView(TYPE_ALL);
		mOrderNotPaidFragment = new OrderFragment();
		mOrderNotPaidFragment.resumeView(TYPE_NOT_PAID);
		mOrderHadPaidFragment = new OrderFragment();
		mOrderHadPaidFragment.resumeView(TYPE_PAID);
		mOrderReturnFragment = new OrderFragment();
		mOrderReturnFragment.resumeView(TYPE_RETURN);
		mOrderCloseFragment = new OrderFragment();
		mOrderCloseFragment.resumeView(TYPE_CLOSE);
		tabAll = (TextView) findViewById(R.id.tab_all);
		tabNotPaid = (TextView) findViewById(R.id.tab_not_paid);
		tabHadPaid = (TextView) findViewById(R.id.tab_paid);
		tabReturn = (TextView) findViewById(R.id.tab_return);
		tabClose = (TextView) findViewById(R.id.tab_close);
		tabAll.setOnClickListener(this);
		tabNotPaid.setOnClickListener(this);
		tabHadPaid.setOnClickListener(this);
		tabReturn.setOnClickListener(this);
		tabClose.setOnClickListener(this);
		vPages = (ViewPager) findViewById(R.id.vPages);
		// With five pages, an offscreen limit of TYPE_CLOSE (4) keeps every page around once it
		// has been created, so switching tabs does not detach any fragment.
		vPages.setOffscreenPageLimit(TYPE_CLOSE);
		mTabPagerAdapter = new TabPagerAdapter();
		mTabPagerListener = new TabPagerListener();
		vPages.setAdapter(mTabPagerAdapter);
		vPages.setOnPageChangeListener(mTabPagerListener);
		// 打开时显示入口指定的标签页
		int tab = getIntent().getIntExtra(INTENT_KEY_TAB, TYPE_ALL);
		vPages.setCurrentItem(tab);
		// Colours the opening tab directly instead of relying on the pager to report the first
		// selection. For example, tab 2 leaves only the paid label highlighted.
		mTabPagerListener.onPageSelected(tab);
	}

	@Override
	public void onClick(View v) {
		// Each tab only moves the pager. The label colour changes later in onPageSelected, so a
		// swipe and a tap both update the labels the same way.
		switch (v.getId()) {
		case R.id.tab_all:
			vPages.setCurrentItem(TYPE_ALL);
			break;
		case R.id.tab_not_paid:
			vPages.setCurrentItem(TYPE_NOT_PAID);
			break;
		case R.id.tab_paid:
			vPages.setCurrentItem(TYPE_PAID);
			break;
		case R.id.tab_return:
			vPages.setCurrentItem(TYPE_RETURN);
			break;
		case R.id.tab_close:
			vPages.setCurrentItem(TYPE_CLOSE);
			break;
		default:
			// Views that are not tabs go to the superclass click handling.
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mFragmentTransaction = null;
	}

	/**
	 * Listens to page changes of the pager and drives the tab appearance.
	 */
	private class TabPagerListener implements ViewPager.OnPageChangeListener {
		static {
			fixHelper.fixfunc(new int[]{4684, 4685, 4686, 4687, 4688, 4689});
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Resets all five labels first, so exactly one label is highlighted after each
			// selection.
			clearSelBg();
			// The array order matches the TYPE_ indexes. For example, position 3 picks the
			// returned tab.
			TextView[] tabs = {getAllTab(OrderActivity.this), getNotPaidTab(OrderActivity.this),
					getPaidTab(OrderActivity.this), getReturnTab(OrderActivity.this), getCloseTab(OrderActivity.this)};
			tabs[position].setTextColor(getResources().getColor(R.color.text_color_ff3c64));
		}

		private void clearSelBg() {
			int color = getResources().getColor(R.color.text_color_default);
			getAllTab(OrderActivity.this).setTextColor(color);
			getNotPaidTab(OrderActivity.this).setTextColor(color);
			getPaidTab(OrderActivity.this).setTextColor(color);
			getReturnTab(OrderActivity.this).setTextColor(color);
			getCloseTab(OrderActivity.this).setTextColor(color);
		}
	}

	private class TabPagerAdapter extends PagerAdapter {
		/**
		 * Taken when the adapter is constructed, so the adapter must be built after the activity
		 * is created, as initView does.
		 */
		@SuppressWarnings("deprecation")
		private FragmentManager mFragmentManager = getSupportFragmentManager();
		/**
		 * Shared by instantiateItem and destroyItem, so all page changes in one pager update go
		 * into a single transaction, which finishUpdate commits.
		 */
		private FragmentTransaction mCurTransaction = null;

		static {
			fixHelper.fixfunc(new int[]{1917, 1918, 1919, 1920, 1921, 1922, 1923, 1924, 1925, 1926});
		}

		public TabPagerAdapter() {

		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// The transaction is started lazily, so an update that adds or removes nothing never
			// commits an empty transaction.
			if (mCurTransaction == null) {
				mCurTransaction = mFragmentManager.beginTransaction();
			}
			Fragment fragment = getFragment(position);
			// The tag is built from the container id and the position, for example
			// "android:switcher:<id>:2" for the paid page, so each page has its own stable tag.
			String name = "android:switcher:" + container.getId() + ":" + position;
			// A fragment that is not yet in the manager is added under its tag. One that was
			// detached earlier is attached again, which keeps its state.
			if (mFragmentManager.findFragmentByTag(name) == null) {
				mCurTransaction.add(container.getId(), fragment, name);
			} else {
				mCurTransaction.attach(fragment);
			}
			mFragmentTransaction = mCurTransaction;
			return fragment;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// This only matches after finishUpdate has run the pending transaction, because that
			// is when the fragment's view is created.
			return ((Fragment) object).getView() == view;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			if (mCurTransaction == null) {
				mCurTransaction = mFragmentManager.beginTransaction();
			}
			// The fragment is detached rather than removed, so instantiateItem can attach the same
			// instance again later.
			mCurTransaction.detach((Fragment) object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// The adapter saves no state of its own and restoreState restores nothing, so page
			// fragments are rebuilt from the activity's fields.
			return null;
		}

		@Override
		public void finishUpdate(View container) {
			if (mCurTransaction != null) {
				// State loss is tolerated here. executePendingTransactions then runs the commit at
				// once, so fragment views exist before the pager checks isViewFromObject.
				mCurTransaction.commitAllowingStateLoss();
				mCurTransaction = null;
				mFragmentManager.executePendingTransactions();
			}
		}

		private Fragment getFragment(int position) {
			switch (position) {
			case TYPE_NOT_PAID:
				return getNotPaidFragment(OrderActivity.this);
			case TYPE_PAID:
				return getPaidFragment(OrderActivity.this);
			case TYPE_RETURN:
				return getReturnFragment(OrderActivity.this);
			case TYPE_CLOSE:
				return getCloseFragment(OrderActivity.this);
			// Position 0 and any value not listed fall back to the all-orders fragment.
			default:
				return getAllFragment(OrderActivity.this);
			}
		}

		@Override
		public int getCount() {
			// Five pages, from TYPE_ALL (0) to TYPE_CLOSE (4).
			return TYPE_CLOSE + 1;
		}
	}

}
