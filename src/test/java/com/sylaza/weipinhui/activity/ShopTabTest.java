/*
 * Drives the main screen's shop tab and the screens it opens under Robolectric, and checks both
 * what the lists show and the store record that the base class's `server` holds. Before each test,
 * setup logs in, clears the fragment's static goods-changed flag, builds MainActivity, opens the
 * tab and waits for the store's three starting goods. Rows are read by inflating them from the
 * list's adapter rather than from laid-out children, so each lookup reflects the current data.
 * `follow` and `returnTo` work as a pair: `follow` keeps the started intent in `request`, and
 * `returnTo` hands the finished screen's result back against that same intent, so each `returnTo`
 * needs a matching `follow` before it in the same test.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.ui.view.DragGridView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's shop tab (MyShopFragmentNew) and the screens it opens, as the logged-in 张三 uses them. */
public class ShopTabTest extends AppTestBase {

    /**
     * Built fresh for every test in `openShopTab`, so no view state carries over between tests.
     */
    private MainActivity host;
    /**
     * Written by `follow` and read by `returnTo`. Robolectric's `receiveResult` finds the request
     * by this intent, so a second `follow` before `returnTo` would send the result for the wrong
     * screen.
     */
    private Intent request;

    @Before
    public void openShopTab() throws Exception {
        // Logging in comes before the activity is built, so the tab's first load already runs as
        // the signed-in user.
        loginAs(ZHANGSAN);
        // addGoodSuccess() is app-wide (static): a goods change in an earlier test must not carry over
        java.lang.reflect.Field changed = MyShopFragmentNew.class.getDeclaredField("mAddGoodSuccess");
        changed.setAccessible(true);
        // The target is null because the field is static; `set` would throw on a null target for
        // an instance field.
        changed.set(null, false);
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.layout_tabs_myshop).performClick();
        // Every test's expected orders and counts start from these three goods, whose ids in the
        // store are 101, 102 and 104.
        waitFor(() -> goodsNames().size() == 3);
    }

    /** The machine is shared: allow the screens a minute. */
    private void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The limit is in milliseconds.
        idleUntil(condition, 60000);
    }

    private ListView list() {
        return ((PullToRefreshListView) host.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /**
     * -2 is the type that a ListView's header wrapper adapter reports for header and footer views.
     * 2 and 4 are the fragment adapter's own types for the sort bar and the goods rows.
     */
    private static final int HEADER = -2, SORT_BAR = 2, GOODS = 4;

    /** Builds the rows of one view type of the list with the screen's adapter. */
    private List<View> rows(int viewType) {
        List<View> rows = new ArrayList<>();
        Adapter adapter = list().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemViewType(i) == viewType) {
                // A null convertView makes the adapter inflate a new row on each call. A row kept
                // from an earlier call does not update, which is why the wait conditions fetch
                // their rows again on every try.
                rows.add(adapter.getView(i, null, list()));
            }
        }
        return rows;
    }

    private List<String> goodsNames() {
        List<String> names = new ArrayList<>();
        for (View row : rows(GOODS)) {
            names.add(((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        }
        return names;
    }

    private View goodsRow(String name) {
        for (View row : rows(GOODS)) {
            TextView t = row.findViewById(R.id.tv_goods_name);
            if (t.getText().toString().equals(name)) {
                return row;
            }
        }
        // An unknown name fails the test with that name instead of returning null.
        throw new AssertionError("no row " + name);
    }

    private View header() {
        for (View row : rows(HEADER)) {
            // More than one row can have the header type, so the shop header is the one that holds
            // the shop name view.
            if (row.findViewById(R.id.tv_shop_name) != null) {
                return row;
            }
        }
        throw new AssertionError("no header");
    }

    private JSONArray storeGoods() throws Exception {
        // The order of `productIds` is the order the shop tab shows.
        return server.findBy("stores", "id", 1).getJSONArray("productIds");
    }

    /** Starts the screen the shop tab asked for, with the intent it used. */
    private <T extends Activity> T follow(Class<T> screen) {
        // Pops the intent from the last `startActivityForResult`; if nothing was started, this is
        // null and the next line fails.
        request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), request.getComponent().getClassName());
        // Built from the same intent, so the screen receives the extras the tab sent.
        return Robolectric.buildActivity(screen, request).setup().get();
    }

    /** Hands the finished screen's result back to the shop tab. */
    private void returnTo(Activity finished) {
        // Fails here if the screen never called `finish`, before any result is handed on.
        assertTrue(finished.isFinishing());
        shadowOf(host).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void listsTheStoresGoodsAndName() throws Exception {
        assertEquals(Arrays.asList("补水面膜10片装", "每日坚果750克", "洗面奶120克"), goodsNames());
        // The shop name loads separately from the goods, so it has its own wait.
        waitFor(() -> ((TextView) header().findViewById(R.id.tv_shop_name)).getText().toString().equals("张三的小店"));

        // 点店铺头像：店铺地址的二维码
        header().findViewById(R.id.iv_shop_image).performClick();
        // Tapping the logo opens a dialog whose image view is filled once the code image is ready,
        // hence the wait below.
        ImageView qrcode = ShadowDialog.getLatestDialog().findViewById(R.id.qrcode_image);
        waitFor(() -> qrcode.getDrawable() != null);
    }

    @Test
    public void addsTwoGoodsFromTheLibrary() throws Exception {
        header().findViewById(R.id.iv_shop_add).performClick();
        AddGoodsActivity2 add = follow(AddGoodsActivity2.class);
        ListView library = ((PullToRefreshListView) add.findViewById(R.id.pull_ref_add_list)).getRefreshableView();
        List<String> picked = new ArrayList<>();
        // The list is recomputed on each try. An enabled add button means the goods item is not
        // yet in the store, so `picked` ends as the first two such rows.
        waitFor(() -> {
            picked.clear();
            for (View row : libraryRows(library)) {
                if (row.findViewById(R.id.add_product).isEnabled() && picked.size() < 2) {
                    picked.add(((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
                }
            }
            return picked.size() == 2;
        });
        for (String name : picked) {
            libraryRow(library, name).findViewById(R.id.add_product).performClick();
            // The second click happens only after the first add has shown as a disabled button.
            waitFor(() -> !libraryRow(library, name).findViewById(R.id.add_product).isEnabled());
        }
        // Going back finishes the screen with its result, which `returnTo` checks.
        add.onBackPressed();
        returnTo(add);

        waitFor(() -> goodsNames().containsAll(picked));
        // 3 starting goods plus the 2 picked gives 5.
        assertEquals(5, storeGoods().length());
    }

    @Test
    public void libraryPullsUpPageByPageUntilNoneAreLeft() throws Exception {
        header().findViewById(R.id.iv_shop_add).performClick();
        AddGoodsActivity2 add = follow(AddGoodsActivity2.class);
        PullToRefreshListView ptr = add.findViewById(R.id.pull_ref_add_list);
        waitFor(() -> libraryRows(ptr.getRefreshableView()).size() > 0);
        // The server's whole product table is the most the library can ever list.
        int total = server.db.getJSONArray("products").length();
        // `onRefresh` is called directly below rather than through a gesture, so the mode tells
        // the listener that this is a pull from the end, which asks for the next page.
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Each round must grow the list or its wait times out, so the loop ends only when every
        // product is shown.
        while (libraryRows(ptr.getRefreshableView()).size() < total) {
            int shown = libraryRows(ptr.getRefreshableView()).size();
            new AddGoodsRefreshListener(add).onRefresh(ptr);
            waitFor(() -> libraryRows(ptr.getRefreshableView()).size() > shown);
        }
        // One more pull after everything is listed should add nothing and report it with a toast.
        new AddGoodsRefreshListener(add).onRefresh(ptr);
        waitFor(() -> "没有更多商品了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(total, libraryRows(ptr.getRefreshableView()).size());
    }

    @Test
    public void goodsAddedOnTheHomeTabShowOnTheShopTab() throws Exception {
        host.findViewById(R.id.layout_tabs_recomend).performClick();
        ListView home = ((PullToRefreshListView) host.findViewById(R.id.ll_pullview)).getRefreshableView();
        String name = "玫瑰精油10毫升";   // the library's newest, not in the store yet
        waitFor(() -> rowOf(home, name) != null);
        rowOf(home, name).findViewById(R.id.purchase).performClick();
        waitFor(() -> rowOf(home, name).findViewById(R.id.purchase).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, rowOf(home, name).findViewById(R.id.delete_product).getVisibility());
        // The 3 starting goods plus this one gives 4.
        assertEquals(4, storeGoods().length());

        host.findViewById(R.id.layout_tabs_myshop).performClick();
        waitFor(() -> goodsNames().contains(name));
    }

    /** The row of a list that shows this goods name, or null. */
    private static View rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView t = row.findViewById(R.id.tv_goods_name);
            if (t != null && t.getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Keeps only rows with a goods name, so header, footer and loading rows drop out of the
     * counts.
     */
    private List<View> libraryRows(ListView library) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < library.getAdapter().getCount(); i++) {
            View row = library.getAdapter().getView(i, null, library);
            if (row.findViewById(R.id.tv_goods_name) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The library's row for a goods item, or null while it is not listed. */
    private View libraryRow(ListView library, String name) {
        for (View row : libraryRows(library)) {
            if (((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void sortBarOrdersByPriceOneWayThenTheOther() throws Exception {
        // The first tap sorts by price one way and the second tap reverses it; the two expected
        // orders are exact mirrors.
        rows(SORT_BAR).get(0).findViewById(R.id.shoppage_by_price).performClick();
        waitFor(() -> goodsNames().equals(Arrays.asList("洗面奶120克", "补水面膜10片装", "每日坚果750克")));
        rows(SORT_BAR).get(0).findViewById(R.id.shoppage_by_price).performClick();
        waitFor(() -> goodsNames().equals(Arrays.asList("每日坚果750克", "补水面膜10片装", "洗面奶120克")));
    }

    @Test
    public void addsAllOfALibraryPageAfterAsking() throws Exception {
        header().findViewById(R.id.iv_shop_add).performClick();
        AddGoodsActivity2 add = follow(AddGoodsActivity2.class);
        ListView library = ((PullToRefreshListView) add.findViewById(R.id.pull_ref_add_list)).getRefreshableView();
        waitFor(() -> libraryRows(library).size() > 0);
        // `page` is the number of goods rows on the first loaded page.
        int page = libraryRows(library).size();
        int before = 0;
        for (View row : libraryRows(library)) {
            // Disabled add buttons mark goods already in the store, which adding them all must not
            // count twice.
            before += row.findViewById(R.id.add_product).isEnabled() ? 0 : 1;
        }
        add.findViewById(R.id.add_all_goods).performClick();
        // Adding all waits for this confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> {
            for (View row : libraryRows(library)) {
                if (row.findViewById(R.id.add_product).isEnabled()) {
                    return false;
                }
            }
            return true;
        });
        // For example, a page of 10 rows with 1 already in the store gives 3 + 10 - 1 = 12.
        assertEquals(3 + page - before, storeGoods().length());
    }

    @Test
    public void setsAGoodsItemOnTop() throws Exception {
        goodsRow("洗面奶120克").findViewById(R.id.set_to_top).performClick();
        waitFor(() -> goodsNames().get(0).equals("洗面奶120克"));
        // The store starts as [101,102,104]. Putting 104 on top moves it to the front, and the
        // unchanged length shows it was moved, not copied.
        assertEquals(104, storeGoods().getInt(0));
        assertEquals(3, storeGoods().length());
    }

    @Test
    public void reordersTheGoodsByDragging() throws Exception {
        header().findViewById(R.id.iv_shop_goods_sort).performClick();
        SortShopGoodsActivity sort = follow(SortShopGoodsActivity.class);
        DragGridView grid = sort.findViewById(R.id.dragGridView);
        waitFor(() -> grid.getAdapter().getCount() == 3);
        // Without measure and layout the grid has no children and every child position is 0, so
        // the touch coordinates below would be meaningless.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1000);

        // 长按第一个商品，拖到第三个上面再松手
        View first = grid.getChildAt(0);
        View third = grid.getChildAt(2);
        touch(grid, MotionEvent.ACTION_DOWN, first);
        // The idle second between down and move lets the long press fire, and dragging starts only
        // after it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(grid, MotionEvent.ACTION_MOVE, third);
        touch(grid, MotionEvent.ACTION_UP, third);
        // Runs what the drop posted before the save is tapped.
        ShadowLooper.idleMainLooper();
        sort.findViewById(R.id.save).performClick();
        waitFor(sort::isFinishing);
        // Dragging 101 from [101,102,104] onto the third cell gives [102,104,101].
        assertEquals("[102,104,101]", storeGoods().toString());

        returnTo(sort);
        waitFor(() -> goodsNames().equals(Arrays.asList("每日坚果750克", "洗面奶120克", "补水面膜10片装")));
    }

    private void touch(View grid, int action, View on) {
        long now = SystemClock.uptimeMillis();
        // Child bounds are in the grid's coordinates, so the centre of the child is a valid point
        // for an event dispatched to the grid.
        float x = (on.getLeft() + on.getRight()) / 2f;
        float y = (on.getTop() + on.getBottom()) / 2f;
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        grid.dispatchTouchEvent(e);
        // The event goes back to the pool after dispatch, so it must not be kept.
        e.recycle();
    }

    @Test
    public void deletesAGoodsItemFromTheStore() throws Exception {
        goodsRow("每日坚果750克").findViewById(R.id.delete_product_from_store).performClick();
        waitFor(() -> goodsNames().equals(Arrays.asList("补水面膜10片装", "洗面奶120克")));
        // Deleting 102 from [101,102,104] leaves [101,104].
        assertEquals("[101,104]", storeGoods().toString());
    }

    private EditStoreInfoActivity openEditStore() throws Exception {
        header().findViewById(R.id.layout_shop_info).performClick();
        EditStoreInfoActivity edit = follow(EditStoreInfoActivity.class);
        EditText name = edit.findViewById(R.id.store_name_input);
        // Waits until the form has loaded the current name, so the edits made later are not
        // overwritten by that load.
        waitFor(() -> name.getText().toString().equals("张三的小店"));
        return edit;
    }

    @Test
    public void renamesTheStoreAndChangesItsLogo() throws Exception {
        EditStoreInfoActivity edit = openEditStore();
        EditText name = edit.findViewById(R.id.store_name_input);

        // 换头像：相册里选一张，裁剪，上传
        edit.findViewById(R.id.logo_view).performClick();
        // Item 0 of the logo dialog is the album; the assertion below checks that it started a
        // pick.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        // After a picked image comes back, the screen starts a crop. The crop result carries the
        // bitmap in the `data` extra.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        name.setText("三哥好物");
        // 背景主题：选第二个
        ListView themes = edit.findViewById(R.id.store_bg_list);
        assertEquals(3, themes.getAdapter().getCount());
        // Index 1 is the second theme, which is stored as themeId "2".
        themes.getAdapter().getView(1, null, themes).performClick();
        edit.findViewById(R.id.commit).performClick();
        waitFor(edit::isFinishing);
        JSONObject store = server.findBy("stores", "id", 1);
        assertEquals("三哥好物", store.getString("storeName"));
        assertTrue(store.getString("storeLogo").endsWith("uploads/1.png"));
        // `served` comes from the base class; a value above 0 is required for the logo path the
        // store now holds.
        assertTrue(served(store.getString("storeLogo")) > 0);
        assertEquals("2", store.getString("themeId"));

        returnTo(edit);
        waitFor(() -> ((TextView) header().findViewById(R.id.tv_shop_name)).getText().toString().equals("三哥好物"));
    }

    @Test
    public void refusesAnEmptyStoreName() throws Exception {
        EditStoreInfoActivity edit = openEditStore();
        ((EditText) edit.findViewById(R.id.store_name_input)).setText("  ");
        edit.findViewById(R.id.commit).performClick();
        // Runs the posted work so the toast, if any, is shown before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("张三的小店", server.findBy("stores", "id", 1).getString("storeName"));
    }
}
