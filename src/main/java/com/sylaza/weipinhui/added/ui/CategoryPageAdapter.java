package com.sylaza.weipinhui.added.ui;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.activity.ShowCategoryGoodsActivity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import org.json.JSONArray;

/**
 * Pager adapter for category pages that also handles their clicks.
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
    public int getCount() {
        return categoryJsonArray == null ? 0 : (categoryJsonArray.length() + NUM_PER_PAGE - 1) / NUM_PER_PAGE;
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
        // 每页一行，最多 NUM_PER_PAGE 个分类
        LinearLayout page = new LinearLayout(mContext);
        page.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = position * NUM_PER_PAGE; i < categoryJsonArray.length() && i < (position + 1) * NUM_PER_PAGE; i++) {
            JSONObject category = categoryJsonArray.optJSONObject(i);
            View child = inflater.inflate(R.layout.homepage_category_child, page, false);
            ((TextView) child.findViewById(R.id.text)).setText(category.optString("categoryName"));
            ImageLoader.getInstance().displayImage(category.optString("img"), (ImageView) child.findViewById(R.id.img));
            child.setTag(category);
            child.setOnClickListener(this);
            page.addView(child, new LinearLayout.LayoutParams(screenWidth / NUM_PER_PAGE, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) container).addView(page);
        return page;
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

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * The adapter is its own click listener, so every attached view shares this one handler.
     */
    @Override
    public void onClick(View v) {
        // 点击分类：打开该分类的商品
        JSONObject category = (JSONObject) v.getTag();
        Intent intent = new Intent(mContext, ShowCategoryGoodsActivity.class);
        intent.putExtra(ShowCategoryGoodsActivity.INTENT_KEY_CATEGORY_ID, category.optString("categoryId"));
        intent.putExtra(ShowCategoryGoodsActivity.INTENT_KEY_CATEGORY_NAME, category.optString("categoryName"));
        intent.putExtra(ShowCategoryGoodsActivity.INTENT_KEY_IS_FROM_SHOPPAGE, isFromShoppage);
        mContext.startActivity(intent);
    }

}
