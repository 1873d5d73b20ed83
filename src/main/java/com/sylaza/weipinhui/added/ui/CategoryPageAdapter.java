package com.sylaza.weipinhui.added.ui;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.ali.fixHelper;

import org.json.JSONArray;

/**
 * Pager adapter for category pages that also handles their clicks. The static block registers the
 * native bodies of every method below.
 */
public class CategoryPageAdapter extends PagerAdapter implements
		android.view.View.OnClickListener {

	/**
	 * This is false until setFromShoppage is called.
	 */
	private boolean isFromShoppage ;
	/**
	 * This is a compile-time constant, so callers get 5 copied into their own code. Changing it
	 * means recompiling every class that reads it.
	 */
	public static final int NUM_PER_PAGE = 5;
	private Context mContext;
	private JSONArray categoryJsonArray;
	/**
	 * The width is stored as passed, with no check for zero or a negative value.
	 */
	private int screenWidth;

	static {
		// registers the native method bodies of this class
		fixHelper.fixfunc(new int[]{252, 253, 254, 255, 256, 257, 258, 259, 260, 261, 262});
	}
	
	/**
	 * No argument is checked for null, and the array is kept by reference, not copied.
	 */
	public CategoryPageAdapter(Context context, JSONArray categoryJsonArray,
			int screenWidth) {
		this.mContext = context;
		this.categoryJsonArray = categoryJsonArray;
		this.screenWidth = screenWidth;
	}
	
	/**
	 * This only stores the flag. Nothing here redraws pages that already exist.
	 */
	public void setFromShoppage(boolean isFromShoppage) {
		this.isFromShoppage = isFromShoppage;
	}

    /**
     * Return the number of views available.
     */
    @Override
    public native int getCount();

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by instantiateItem(ViewGroup, int). This method is required
     * for a PagerAdapter to function properly.
     *
     * @param view
     *            Page View to check for association with <code>object</code>
     * @param object
     *            Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object
     *         <code>object</code>
     */
    @Override
    public native boolean isViewFromObject(View view, Object object);

    /**
     * Remove a page for the given position. The adapter is responsible for
     * removing the view from its container, although it only must ensure this
     * is done by the time it returns from finishUpdate(ViewGroup).
     *
     * @param container
     *            The containing View from which the page will be removed.
     * @param position
     *            The page position to be removed.
     * @param object
     *            The same object that was returned by instantiateItem(View, int).
     */
    @Override
    public native void destroyItem(View container, int position, Object object);

    /**
     * Create the page for the given position. The adapter is responsible for
     * adding the view to the container given here, although it only must ensure
     * this is done by the time it returns from finishUpdate(ViewGroup).
     *
     * @param container
     *            The containing View in which the page will be shown.
     * @param position
     *            The page position to be instantiated.
     * @return Returns an Object representing the new page. This does not need
     *         to be a View, but can be some other container of the page.
     */
    @Override
    public native Object instantiateItem(View container, int position);

    /**
     * Called to tell the pager to update its content.
     *
     * @param container
     *            of the pager whose contents are displayed to the user
     */
    @Override
    public native void startUpdate(View container);

    /**
     * Like the overrides above, this has no Java body.
     */
    @Override
    public native void finishUpdate(View container);

    @Override
    public native void restoreState(Parcelable state, ClassLoader loader);

    @Override
    public native Parcelable saveState();

    /**
     * The adapter is its own click listener, so every attached view shares this one handler.
     */
    @Override
    public native void onClick(View v);

}
