/*
 * Walks the goods screens from the main screen: home-tab subjects and categories, shop-tab
 * categories, search, the category picker and the cart. Each check covers both the list rows and
 * the productIds of store 1 on the server. Rows are read by asking each list's adapter for fresh
 * views (findIn, names, row), so checks do not depend on what is laid out or scrolled into view. A
 * screen started by a click is rebuilt from its intent with open. Waits go through idleUntil with
 * conditions such as shows.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Subject, category and search goods, the category picker and the cart. */
public class GoodsScreensTest extends AppTestBase {

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass fills in the component, so a hand-made intent with no target can also build the
        // screen.
        intent.setClass(app, cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The main screen, as the launcher leaves a logged-in user on it. */
    private MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main screen on its home tab, once the home list is there. */
    private MainActivity openHome() throws Exception {
        MainActivity main = openMain();
        // Clicking the home tab loads its list into ll_pullview, the same list that list() reads.
        main.findViewById(R.id.layout_tabs_recomend).performClick();
        final ListView homeList = list(main);
        // The home list is ready once some row holds a goods name.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return findIn(homeList, R.id.tv_goods_name) != null;
            }
        });
        return main;
    }

    /** What the main screen's search box opens for this keyword. */
    private SearchGoodsResultActivity search(String keyword) {
        MainActivity main = openMain();
        ((TextView) main.findViewById(R.id.layout_search)).setText(keyword);
        main.findViewById(R.id.btn_search_search).performClick();
        // The search screen is built from the intent the main screen queued, so it receives the
        // typed keyword.
        return open(SearchGoodsResultActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** The first view with this id in a list's rows (built as the list builds them), or null. */
    private static View findIn(ListView list, int id) {
        // The adapter is null before data arrives; the loop then ends and null is returned. Each
        // getView call with a null convertView builds a new row, but its children keep their click
        // listeners.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, list).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View homeView(Activity home, int id) {
        return findIn(list(home), id);
    }

    private static ListView list(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.ll_pullview)).getRefreshableView();
    }

    /** The goods names the list shows (header and footer rows left out). */
    private static ArrayList<String> names(Activity a) {
        ListAdapter adapter = list(a).getAdapter();
        ArrayList<String> out = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // ListView gives header and footer rows a negative view type, so they are skipped.
            // Every other row must hold tv_goods_name, otherwise this throws a
            // NullPointerException.
            if (adapter.getItemViewType(i) < 0) {
                continue;
            }
            View row = adapter.getView(i, null, list(a));
            out.add(((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        }
        return out;
    }

    private static View row(Activity a, String name) {
        ListAdapter adapter = list(a).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemViewType(i) < 0) {
                continue;
            }
            View row = adapter.getView(i, null, list(a));
            TextView tv = (TextView) row.findViewById(R.id.tv_goods_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return row;
            }
        }
        // Fails the test when no goods row has this exact name.
        throw new AssertionError("no row " + name);
    }

    /**
     * True only when the list shows exactly this many goods rows. For example, shows(a, 4) is
     * false at 3 rows and also at 5.
     */
    private Callable<Boolean> shows(final Activity a, final int rows) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return names(a).size() == rows;
            }
        };
    }

    private JSONArray storeGoods() throws Exception {
        // The productIds array of the stores record with id 1, which the shop checks below read.
        return server.findBy("stores", "id", 1).getJSONArray("productIds");
    }

    /**
     * Linear scan; an empty array gives false.
     */
    private static boolean has(JSONArray a, int id) throws Exception {
        for (int i = 0; i < a.length(); i++) {
            if (a.getInt(i) == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void subjectFromTheHomeTabShowsItsGoodsAndAddsOneToTheShop() throws Exception {
        loginAs(ZHANGSAN);
        MainActivity home = openHome();
        homeView(home, R.id.homepage_list_item_imgview2).performClick(); // the second subject
        // Read as a for-result start so the same intent, with its request code, can be returned to
        // the home screen later.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        final ShowSubjectGoodsActivity a = open(ShowSubjectGoodsActivity.class, started.intent);
        idleUntil(shows(a, 2));
        assertEquals("年货零食节", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("[每日坚果750克, 有机纯牛奶12盒]", names(a).toString());
        View milk = row(a, "有机纯牛奶12盒");
        // A hidden delete button means the goods item is not yet in the shop; after buying, the
        // button becomes visible.
        assertEquals(View.GONE, milk.findViewById(R.id.delete_product).getVisibility());

        milk.findViewById(R.id.purchase).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return row(a, "有机纯牛奶12盒").findViewById(R.id.delete_product).getVisibility() == View.VISIBLE;
            }
        });
        // 105 is the milk's goods id, the same id the long-press test expects for it.
        assertTrue(has(storeGoods(), 105));
        // back on the home tab, which reloads and shows the goods in the shop
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getIntegerArrayListExtra("add_goods_ids").contains(105));
        // Handing the result back makes the home tab reload. The wait then checks that the milk
        // row on the home list shows its delete button.
        shadowOf(home).receiveResult(started.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        final MainActivity h = home;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return row(h, "有机纯牛奶12盒").findViewById(R.id.delete_product).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void categoryFromTheHomeTabLoadsItsSecondPageOnPullUp() throws Exception {
        loginAs(ZHANGSAN);
        MainActivity home = openHome();
        ViewPager categories = (ViewPager) homeView(home, R.id.homepage_list_item_category_viewpager);
        // instantiateItem builds the first category page directly, with no swiping; its first
        // child is the first category.
        ViewGroup page = (ViewGroup) categories.getAdapter().instantiateItem(categories, 0);
        page.getChildAt(0).performClick(); // 美妆个护
        ShowCategoryGoodsActivity a = open(ShowCategoryGoodsActivity.class, shadowOf(home).getNextStartedActivity());
        idleUntil(shows(a, 4));
        assertEquals("美妆个护", ((TextView) a.findViewById(R.id.title)).getText().toString());

        // The first page holds 4 rows. Pulling up adds the second page's single row, for 5 in all.
        pullUp(a);
        idleUntil(shows(a, 5));
        assertTrue(names(a).contains("玫瑰精油10毫升"));
        // nothing past the last page: the list stays and says so
        pullUp(a);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "没有更多商品了".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
        assertEquals(5, names(a).size());
    }

    @Test
    public void categoryFromTheShopTabShowsOnlyMyGoods() throws Exception {
        loginAs(ZHANGSAN);
        MainActivity host = openMain();
        host.findViewById(R.id.layout_tabs_myshop).performClick();
        final ListView shopList = ((PullToRefreshListView) host.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return findIn(shopList, R.id.shoppage_list_item_category_viewpager) != null;
            }
        }, 60000);
        ViewPager categories = (ViewPager) findIn(shopList, R.id.shoppage_list_item_category_viewpager);
        ViewGroup page = (ViewGroup) categories.getAdapter().instantiateItem(categories, 0);
        page.getChildAt(0).performClick(); // 美妆个护
        ShowCategoryGoodsActivity a = open(ShowCategoryGoodsActivity.class, shadowOf(host).getNextStartedActivity());
        // The same category lists only 2 goods here, the ones in this user's shop.
        idleUntil(shows(a, 2));
        assertEquals("[补水面膜10片装, 洗面奶120克]", names(a).toString());
        // deleting from the shop takes the row away
        row(a, "洗面奶120克").findViewById(R.id.delete_product).performClick();
        idleUntil(shows(a, 1));
        // 104 is the face wash's goods id, so the server's store no longer lists it.
        assertFalse(has(storeGoods(), 104));
    }

    /** Pulls the list up, as a user does to ask for the next page. */
    private void pullUp(ShowCategoryGoodsActivity a) {
        PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.ll_pullview);
        // No touch gesture is simulated. The mode is set to the end side and the listener is
        // called directly, so the refresh counts as a pull-up.
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        new ShowCategoryGoodsRefreshListener(a).onRefresh(ptr);
    }

    @Test
    public void searchShowsWhatMatchesAndDeletesFromTheShop() throws Exception {
        loginAs(ZHANGSAN);
        SearchGoodsResultActivity a = search("面膜");
        idleUntil(shows(a, 1));
        assertEquals("[补水面膜10片装]", names(a).toString());
        assertEquals(View.GONE, a.findViewById(R.id.no_data_layout).getVisibility());

        row(a, "补水面膜10片装").findViewById(R.id.delete_product).performClick();
        final SearchGoodsResultActivity act = a;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Once deleted, the row switches back to showing its purchase button.
                return row(act, "补水面膜10片装").findViewById(R.id.purchase).getVisibility() == View.VISIBLE;
            }
        });
        assertFalse(has(storeGoods(), 101));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** A long press on the goods row opens that goods item's page, as the home tab does. */
    private void longPressPreviews(Activity list, String name, int goodsId) {
        assertTrue(row(list, name).performLongClick());
        Webview2Activity page = follow(list, Webview2Activity.class);
        // The page URL is built from the server's base URL and the goods id; for id 105 it ends in
        // "product/105.html".
        assertEquals(server.url() + "product/" + goodsId + ".html", page.getIntent().getStringExtra(Webview2Activity.PAGE_URL));
        assertEquals(name, ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aLongPressOnARowOfTheSubjectCategoryAndSearchListsPreviewsThatGoods() throws Exception {
        loginAs(ZHANGSAN);
        MainActivity home = openHome();
        homeView(home, R.id.homepage_list_item_imgview2).performClick(); // the second subject
        ShowSubjectGoodsActivity subject = open(ShowSubjectGoodsActivity.class, shadowOf(home).getNextStartedActivity());
        idleUntil(shows(subject, 2));
        longPressPreviews(subject, "有机纯牛奶12盒", 105);

        // The same home screen is reused: its first category page is built again for the second
        // list.
        ViewPager categories = (ViewPager) homeView(home, R.id.homepage_list_item_category_viewpager);
        ((ViewGroup) categories.getAdapter().instantiateItem(categories, 0)).getChildAt(0).performClick(); // 美妆个护
        ShowCategoryGoodsActivity category = open(ShowCategoryGoodsActivity.class, shadowOf(home).getNextStartedActivity());
        idleUntil(shows(category, 4));
        longPressPreviews(category, "洗面奶120克", 104);

        SearchGoodsResultActivity search = search("面膜");
        idleUntil(shows(search, 1));
        longPressPreviews(search, "补水面膜10片装", 101);
    }

    @Test
    public void searchWithNoMatchSaysSo() throws Exception {
        loginAs(ZHANGSAN);
        final SearchGoodsResultActivity a = search("手机");
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, names(a).size());
        assertEquals("没有找到相关商品", ((TextView) a.findViewById(R.id.no_data_layout)).getText().toString());
    }

    @Test
    public void addingWithoutAShopIsRefused() throws Exception {
        // LISI has no shop, so adding is refused with a toast and store 1 stays unchanged.
        loginAs(LISI);
        SearchGoodsResultActivity a = open(SearchGoodsResultActivity.class,
                new Intent().putExtra("detail_info_main_search", "牛奶"));
        idleUntil(shows(a, 1));
        row(a, "有机纯牛奶12盒").findViewById(R.id.purchase).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "您还没有开店".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
        assertFalse(has(storeGoods(), 105));
    }

    @Test
    public void pickingACategoryHandsItBack() throws Exception {
        loginAs(ZHANGSAN);
        final SelectCategoryActivity a = open(SelectCategoryActivity.class, new Intent());
        final GridView grid = (GridView) a.findViewById(R.id.gridview);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The picker is ready once the server's three categories are in the grid.
                return grid.getAdapter().getCount() == 3;
            }
        });
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("食品饮料", ((TextView) second).getText().toString());
        // The item at position 1 hands back category id "2", not its position, together with its
        // name.
        grid.performItemClick(second, 1, 1);
        assertTrue(a.isFinishing());
        assertEquals("2", shadowOf(a).getResultIntent().getStringExtra(ShowCategoryGoodsActivity.INTENT_KEY_CATEGORY_ID));
        assertEquals("食品饮料", shadowOf(a).getResultIntent().getStringExtra(ShowCategoryGoodsActivity.INTENT_KEY_CATEGORY_NAME));
    }

    @Test
    public void cartShowsWhatTheServerHolds() throws Exception {
        loginAs(ZHANGSAN);
        MainActivity main = openMain();
        main.findViewById(R.id.iv_shopcar_main).performClick();
        final ShopCatrActivity a = open(ShopCatrActivity.class, shadowOf(main).getNextStartedActivity());
        final ListView listView = (ListView) a.findViewById(R.id.listview);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return listView.getAdapter() != null;
            }
        });
        // The count line sums quantities, 3 items across 2 rows; the first row shows price times
        // quantity, ¥89.00 x 2.
        assertEquals("共3件商品", ((TextView) a.findViewById(R.id.cart_num)).getText().toString());
        assertEquals(2, listView.getAdapter().getCount());
        View first = listView.getAdapter().getView(0, null, listView);
        assertEquals("每日坚果750克", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("¥89.00 x 2", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());
    }
}
