/*
 * Checks MainActivity after login against the test server's data: home list content, paging, the
 * cart badge, tab switching, the back-to-top overlay, the exit and update dialogs, subject and
 * advertisement links, and price sorting. All tests but the update-prompt test open the screen
 * through openHome(), and they read the home list through helpers that inflate each adapter row
 * fresh and walk its views. Expected values come from server.db where possible (newest(),
 * byPrice()), so the assertions follow the seeded data. Private listeners and fields are reached
 * by reflection to trigger paging and scrolling without touch input. Setup clears the cart count's
 * app-wide state before each test.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetCartAmountTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The main screen after login: the home tab, the cart count, the tabs, the update and exit prompts. */
public class MainActivityTest extends AppTestBase {

    private MainActivity activity;
    /**
     * Home list inside the pull-to-refresh view; openHome() sets it and the helpers read it.
     */
    private ListView list;

    @Before
    public void loggedIn() throws Exception {
        loginAs(ZHANGSAN);
        // the cart amount is kept app-wide with a refresh interval: start each test afresh
        Field task = GetCartAmountTask.class.getDeclaredField("mGetCartAmountTask");
        task.setAccessible(true);
        task.set(null, null);
        GetCartAmountTask.setCartAmountInfo(0, 0);
    }

    private void openHome() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.layout_tabs_recomend).performClick();
        list = ((PullToRefreshListView) activity.findViewById(R.id.ll_pullview)).getRefreshableView();
        // Returns once at least one goods row is bound, i.e. the first page has arrived.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return goodsNames().size() > 0;
            }
        });
    }

    /** Every text the home list shows, row by row. */
    private List<String> texts() {
        List<String> out = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // collect walks each freshly inflated row depth first, so the texts come in row order
            // and view order.
            collect(adapter.getView(i, null, list), out);
        }
        return out;
    }

    private List<String> goodsNames() {
        List<String> out = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // Rows with no goods-name view are skipped, so only goods rows count.
            TextView name = (TextView) row.findViewById(R.id.tv_goods_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /** The goods library's newest item (the home list's first row). */
    private JSONObject newest() throws Exception {
        JSONArray all = server.db.getJSONArray("products");
        JSONObject newest = all.getJSONObject(0);
        for (int i = 1; i < all.length(); i++) {
            // addedTime strings are compared lexically, which matches time order only for
            // fixed-width timestamps. An entry wins only when it is strictly later, so ties keep
            // the earlier entry.
            if (all.getJSONObject(i).getString("addedTime").compareTo(newest.getString("addedTime")) > 0) {
                newest = all.getJSONObject(i);
            }
        }
        return newest;
    }

    private static void collect(View v, List<String> out) {
        // Any TextView subclass counts, so button labels are collected too.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private ViewPager pager(int id) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Returns the first row that holds the pager, inflating one row per check.
            View pager = adapter.getView(i, null, list).findViewById(id);
            if (pager != null) {
                return (ViewPager) pager;
            }
        }
        throw new AssertionError("no pager");
    }

    @Test
    public void homePageShowsTheServersBannerSubjectsAndGoods() throws Exception {
        openHome();
        assertEquals(2, pager(R.id.homepage_list_item_banner_viewpager).getAdapter().getCount());
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("冬季护肤专场"));   // subject title row
        assertTrue(texts.toString(), texts.contains("新店开张，首单包邮")); // information ticker
        ViewPager categories = pager(R.id.homepage_list_item_category_viewpager);
        List<String> names = new ArrayList<String>();
        // instantiateItem builds page 0 of the category pager so its texts can be read without
        // scrolling.
        collect((View) categories.getAdapter().instantiateItem(categories, 0), names);
        assertEquals("[美妆个护, 食品饮料, 母婴用品]", names.toString());
        // one page of four goods, the newest first
        assertEquals(4, goodsNames().size());
        assertEquals(newest().getString("productName"), goodsNames().get(0));
    }

    @Test
    public void pullingUpAddsTheNextPageOfGoods() throws Exception {
        openHome();
        PullToRefreshListView ptr = (PullToRefreshListView) activity.findViewById(R.id.ll_pullview);
        // The refresh listener is private in PullToRefreshBase; calling it directly stands in for
        // a pull-up gesture.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        PullToRefreshBase.OnRefreshListener<ListView> l = (PullToRefreshBase.OnRefreshListener<ListView>) f.get(ptr);
        l.onRefresh(ptr);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A second page of four goods joins the first.
                return goodsNames().size() == 8;
            }
        });
    }

    @Test
    public void theCartCountShows() throws Exception {
        server.db.put("carts", new JSONArray().put(new JSONObject().put("userId", 1).put("items", new JSONArray()
                .put(new JSONObject().put("productId", 101).put("quantity", 2))
                .put(new JSONObject().put("productId", 102).put("quantity", 1)))));
        openHome();
        final TextView amount = (TextView) activity.findViewById(R.id.tv_shopcar_amount_main);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The badge shows the summed quantity, 2 + 1 = 3, not the number of cart items.
                return "3".equals(amount.getText().toString());
            }
        });
        assertEquals(View.VISIBLE, amount.getVisibility());
    }

    private Fragment page(int position) {
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>, so
        // this finds the page at that position.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_container_main + ":" + position);
    }

    @Test
    public void switchingTabsShowsTheOtherPages() throws Exception {
        openHome();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_container_main);
        activity.findViewById(R.id.layout_tabs_myshop).performClick();
        // The shop tab is pager page 2, the mine tab page 1, and home page 0.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(page(2) instanceof MyShopFragmentNew);
        assertTrue(page(2).isVisible());
        activity.findViewById(R.id.layout_tabs_mine).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(page(1) instanceof MineFragment);
        // The cart icon is hidden on the mine page and shows again on home.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_shopcar_main).getVisibility());
        activity.findViewById(R.id.layout_tabs_recomend).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_shopcar_main).getVisibility());
    }

    @Test
    public void scrollingPastTheTenthRowShowsBackToTopWhichScrollsUp() throws Exception {
        openHome();
        Field f = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        // The scroll listener is read from AbsListView's private field and called directly with
        // chosen numbers.
        android.widget.AbsListView.OnScrollListener scroll = (android.widget.AbsListView.OnScrollListener) f.get(list);
        Field overlay = FloatOverlayerActivity.class.getDeclaredField("mUpScrollView");
        overlay.setAccessible(true);
        // Back-to-top view declared in FloatOverlayerActivity and read from this activity.
        View upScroll = (View) overlay.get(activity);
        // the overlay's parent is the window it is added to
        scroll.onScroll(list, 5, 5, 20);
        assertEquals(null, upScroll.getParent());
        scroll.onScroll(list, 10, 5, 20);
        assertTrue(upScroll.getParent() != null);
        // Scrolls far enough that the first visible row lies past the headers before the button is
        // tried.
        list.scrollListBy(2000);
        assertTrue(list.getFirstVisiblePosition() > list.getHeaderViewsCount());
        upScroll.findViewById(R.id.up_scroll_click).performClick();
        // Re-measures and lays out the list at its current size, so a position change asked for by
        // the click is applied before positions are read.
        relayout();
        // the first row below the list's pull header
        assertEquals(list.getHeaderViewsCount(), list.getFirstVisiblePosition());
    }

    private void relayout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    @Test
    public void backOnTheHomePageAsksBeforeExit() throws Exception {
        openHome();
        // The first back press shows the quit prompt. Cancel keeps the activity, and a second back
        // followed by confirm finishes it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.common_dialog_quit_msg),
                ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerBringsTheUpdatePrompt() throws Exception {
        // Built without openHome(), so the dialog checked is the one shown on start.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.common_dialog_upgrade_title),
                ((TextView) dialog.findViewById(R.id.tv_dialog_common_title)).getText().toString());
    }

    @Test
    public void theSubjectTitleOpensThatSubject() throws Exception {
        openHome();
        View title = null;
        // Searches rows in order for the subject's more link.
        for (int i = 0; title == null; i++) {
            title = list.getAdapter().getView(i, null, list).findViewById(R.id.homepage_more);
        }
        title.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowSubjectGoodsActivity.class.getName(), next.getComponent().getClassName());
        // The subject id travels as a string extra.
        assertEquals("1", next.getStringExtra("subject_id"));
    }

    @Test
    public void theServersAdvertisementShowsAndOpensItsPage() throws Exception {
        // The image and page paths are relative; the opened page URL is the server base plus the
        // path.
        server.db.getJSONObject("home").put("notice_ads", new JSONObject().put("img", "images/ad.png").put("url", "page/ad.html"));
        openHome();
        // The ad dialog appears after loading, so the wait polls the latest dialog until it has
        // the image view.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ads_img) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ads_img).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActiveDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url() + "page/ad.html", next.getStringExtra(ActiveDetailActivity.KEY_URL));
    }

    private View sortBar(int id) {
        // Returns the first row that holds the sort view.
        for (int i = 0; ; i++) {
            View v = list.getAdapter().getView(i, null, list).findViewById(id);
            if (v != null) {
                return v;
            }
        }
    }

    @Test
    public void priceSortsDearestFirstThenCheapestFirst() throws Exception {
        openHome();
        sortBar(R.id.homepage_by_price).performClick();
        // The first click sorts dearest first and the next one cheapest first; byPrice derives
        // both expectations from the server's goods.
        idleUntil(() -> goodsNames().get(0).equals(byPrice(true)));
        sortBar(R.id.homepage_by_price).performClick();
        idleUntil(() -> goodsNames().get(0).equals(byPrice(false)));
    }

    private String byPrice(boolean dearest) throws Exception {
        JSONArray all = server.db.getJSONArray("products");
        JSONObject best = all.getJSONObject(0);
        for (int i = 1; i < all.length(); i++) {
            // Only a strictly better price replaces best, so among equal prices the earliest entry
            // is the expected first row.
            double d = all.getJSONObject(i).getDouble("productPrice") - best.getDouble("productPrice");
            if (dearest ? d > 0 : d < 0) {
                best = all.getJSONObject(i);
            }
        }
        return best.getString("productName");
    }
}
