package com.sylaza.weipinhui.added.ui;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.ali.fixHelper;

import org.json.JSONArray;

/**
 * Pager adapter that builds banner pages from a JSON array and also handles their clicks. The
 * static block registers the native bodies of every method below.
 */
public class BannerAdapter extends PagerAdapter implements
		android.view.View.OnClickListener {

	/**
	 * The constructor takes an Activity, not a plain Context, and keeps it as long as the adapter
	 * lives.
	 */
	private Activity mContext;
	/**
	 * The array is stored as passed, not copied, so later changes the caller makes to it reach
	 * this field too.
	 */
	private JSONArray actJsonArray;

	static {
		// registers the native method bodies of this class
		fixHelper.fixfunc(new int[]{2814, 2815, 2816, 2817, 2818, 2819, 2820, 2821, 2822, 2823});
	}

	/**
	 * Neither argument is checked for null.
	 */
	public BannerAdapter(Activity context, JSONArray ads) {
		mContext = context;
		actJsonArray = ads;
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
     * None of the overrides below has a Java body, so their behaviour cannot be changed here.
     */
    @Override
    public native void finishUpdate(View container);

    @Override
    public native void restoreState(Parcelable state, ClassLoader loader);

    /**
     * Return any existing state needed for the view.
     */
    @Override
    public native Parcelable saveState();

    /**
     * The adapter is its own click listener, so every view it is attached to shares this one
     * handler.
     */
    @Override
    public native void onClick(View v);
}
