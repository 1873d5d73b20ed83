package com.sylaza.weipinhui.added.ui;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.activity.ActiveDetailActivity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.json.JSONObject;

import org.json.JSONArray;

/**
 * Pager adapter that builds banner pages from a JSON array and also handles their clicks.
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
    public int getCount() {
        return actJsonArray == null ? 0 : actJsonArray.length();
    }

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
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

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
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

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
    public Object instantiateItem(View container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.default_banner);
        JSONObject banner = actJsonArray.optJSONObject(position);
        imageView.setTag(banner);
        imageView.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(banner.optString("banner_img"), imageView);
        ((ViewGroup) container).addView(imageView);
        return imageView;
    }

    /**
     * Called to tell the pager to update its content.
     *
     * @param container
     *            of the pager whose contents are displayed to the user
     */
    @Override
    public void startUpdate(View container) {

    }

    /**
     * Nothing to do after an update.
     */
    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    /**
     * Return any existing state needed for the view.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * The adapter is its own click listener, so every view it is attached to shares this one
     * handler.
     */
    @Override
    public void onClick(View v) {
        // 点击轮播图：打开活动页
        JSONObject banner = (JSONObject) v.getTag();
        Intent intent = new Intent(mContext, ActiveDetailActivity.class);
        intent.putExtra(ActiveDetailActivity.KEY_URL, banner.optString("banner_url"));
        mContext.startActivity(intent);
    }
}
