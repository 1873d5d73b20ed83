/*
 * Drives the shop tab's goods-group and invite screens under Robolectric against the base class's
 * test server, checking both what the screens show and what ends up in server.db. Setup logs in,
 * hosts the shop fragment in a bare FragmentActivity and waits for its list. Tests then find rows
 * through row(), click into the next screen, build it with follow() from the intent the host
 * recorded, and hand results back with returnTo(). follow() stores that intent in request, so each
 * returnTo() must come after the follow() whose screen it closes.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.util.Contents;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/** Goods groups and inviting friends, reached from the shop tab as 张三. */
public class GroupScreensTest extends AppTestBase {

    /**
     * Bare activity that hosts the shop fragment; intents the shop starts are read from its
     * shadow, and results are delivered back to it.
     */
    private FragmentActivity host;
    private MyShopFragmentNew shop;
    /**
     * Intent of the screen most recently opened through follow(); returnTo() answers it, so
     * follow() must run first.
     */
    private Intent request;

    @Before
    public void openShopTab() throws Exception {
        loginAs(ZHANGSAN);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shop = MyShopFragmentNew.newInstance(host);
        // A committed transaction does not run at once, so the shop's view and list only exist
        // after the wait below has idled the main thread.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commit();
        // Header rows report view type -2, the type a ListView's header wrapper gives header and
        // footer views, so this waits for the header that holds the group button.
        waitFor(() -> row(shop.getView(), -2, R.id.iv_shop_group) != null);
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        // Every wait in this class goes through idleUntil with 60000 as its limit argument.
        idleUntil(condition, 60000);
    }

    /** Lets the requests under way finish and their replies reach the screen. */
    private static void settle() throws Exception {
        // The cast exposes the shared AsyncTask executor's active count and queue for polling.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // quiet counts consecutive polls that found no running task and an empty queue, and any
        // busy poll resets it to 0. The loop therefore ends only after three idle checks in a row,
        // at least 60 ms after entry.
        for (int quiet = 0; quiet < 3; quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0) {
            Thread.sleep(20);
        }
        // Runs whatever the finished tasks posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first row of the given view type in the screen's list that holds the view id. */
    private View row(View screen, int type, int id) {
        // An iv_add lookup searches the group editor's list; every other id searches the shop's
        // list.
        ListView list = ((PullToRefreshListView) screen.findViewById(id == R.id.iv_add
                ? R.id.pull_ref_add_group_product_list : R.id.pull_refresh_list)).getRefreshableView();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // -1 matches every row; any other value keeps only rows of that adapter view type,
            // e.g. 0 for the shop's group rows or -2 for header rows.
            if (type == -1 || adapter.getItemViewType(i) == type) {
                // A fresh row is inflated with no convert view on each call, so repeated lookups
                // never share a view.
                View row = adapter.getView(i, null, list);
                if (row.findViewById(id) != null) {
                    return row;
                }
            }
        }
        // null when no row qualifies, which the waits read as not loaded yet.
        return null;
    }

    /**
     * Title of the first group row, or null when the shop shows no group; waits compare against it
     * to see the list refresh.
     */
    private String shopGroupTitle() {
        View row = row(shop.getView(), 0, R.id.group_title);
        return row == null ? null : ((TextView) row.findViewById(R.id.group_title)).getText().toString();
    }

    private <T extends Activity> T follow(Class<T> screen) {
        // Consumes the host's next for-result start, so a test that opened nothing fails here.
        request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(screen, request).setup().get();
    }

    private void returnTo(Activity finished) {
        // Feeds the finished screen's result code and data back to the host as the answer to
        // request.
        shadowOf(host).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private JSONArray groups() throws Exception {
        // Live array from the server's store, edited directly by tests to set up or check group
        // data.
        return server.db.getJSONArray("productGroups");
    }

    /** Picks the goods rows (1 = the first goods) in the group editor. */
    private void pick(AddGroupProductActivity editor, int... rows) throws Exception {
        View content = editor.findViewById(android.R.id.content);
        // The editor loads its goods asynchronously, so clicks wait until a row with the add
        // button exists.
        waitFor(() -> row(content, -1, R.id.iv_add) != null);
        ListView list = ((PullToRefreshListView) content.findViewById(R.id.pull_ref_add_group_product_list)).getRefreshableView();
        for (int i : rows) {
            // Positions are shifted past the ListView's header views, so the numbers count the
            // adapter's own rows. Each click toggles that goods in or out, as the one-goods test
            // relies on.
            list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list).findViewById(R.id.iv_add).performClick();
        }
    }

    @Test
    public void createsRenamesAndDeletesAGroup() throws Exception {
        waitFor(() -> shopGroupTitle() != null);
        // Removes the one seeded group so the tab starts without groups; reload() refetches, and
        // the wait confirms that no group row is left.
        groups().remove(0);
        shop.reload();
        waitFor(() -> shopGroupTitle() == null);

        // 没有分组：点“分组”新建，选三件商品
        row(shop.getView(), -2, R.id.iv_shop_group).findViewById(R.id.iv_shop_group).performClick();
        AddGroupProductActivity editor = follow(AddGroupProductActivity.class);
        pick(editor, 1, 2, 3);
        ((EditText) editor.findViewById(R.id.et_group_name)).setText("人气三件套");
        editor.findViewById(R.id.tv_ok_btn).performClick();
        // The editor's finishing is awaited before groups() is read, so the saved ids are there.
        waitFor(editor::isFinishing);
        // The three picked rows are saved as ids 101, 102 and 104, in list order.
        assertEquals("[101,102,104]", groups().getJSONObject(0).getJSONArray("productIds").toString());
        // Hands the editor's result to the shop before waiting for the new title.
        returnTo(editor);
        waitFor(() -> "人气三件套".equals(shopGroupTitle()));

        // 商品组操作：编辑，改名
        row(shop.getView(), 0, R.id.group_action).findViewById(R.id.group_action).performClick();
        // The group action opens a dialog, and its edit and delete entries are reached through the
        // latest shown dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.group_edit).performClick();
        AddGroupProductActivity modify = follow(AddGroupProductActivity.class);
        ((EditText) modify.findViewById(R.id.et_group_name)).setText("新品三件套");
        modify.findViewById(R.id.tv_ok_btn).performClick();
        waitFor(modify::isFinishing);
        returnTo(modify);
        waitFor(() -> "新品三件套".equals(shopGroupTitle()));
        // Renaming keeps all three ids.
        assertEquals(3, groups().getJSONObject(0).getJSONArray("productIds").length());

        // 删除
        row(shop.getView(), 0, R.id.group_action).findViewById(R.id.group_action).performClick();
        // Delete acts straight from the dialog, with no further confirmation step.
        ShadowDialog.getLatestDialog().findViewById(R.id.group_delete).performClick();
        waitFor(() -> shopGroupTitle() == null);
        assertEquals(0, groups().length());
    }

    @Test
    public void refusesAGroupOfOneGoods() throws Exception {
        waitFor(() -> shopGroupTitle() != null);
        row(shop.getView(), 0, R.id.group_action).findViewById(R.id.group_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.group_edit).performClick();
        AddGroupProductActivity editor = follow(AddGroupProductActivity.class);
        pick(editor, 1); // 面膜 was in the group: now only 洗面奶 is left
        editor.findViewById(R.id.tv_ok_btn).performClick();
        // A group of fewer than two goods is refused with a toast, the editor stays open, and the
        // server keeps both ids.
        assertEquals(editor.getString(R.string.add_group_insufficient_num), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(2, groups().getJSONObject(0).getJSONArray("productIds").length());
    }

    @Test
    public void showsTheInviteQuotaAndAppliesForMore() throws Exception {
        // The invite entry sits in a header row and starts its screen without asking for a result,
        // hence getNextStartedActivity rather than follow().
        row(shop.getView(), -2, R.id.invite_friend).findViewById(R.id.invite_friend).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, intent).setup().get();
        TextView total = invite.findViewById(R.id.total_amount);
        // The total is filled in after a request, so it is awaited before the used amount is read.
        waitFor(() -> total.getText().toString().equals("¥2万"));
        assertEquals("¥5000", ((TextView) invite.findViewById(R.id.has_use_amount)).getText().toString());

        invite.findViewById(R.id.apply_more_amount).performClick();
        ApplyMoreAmountActivity apply = Robolectric.buildActivity(ApplyMoreAmountActivity.class,
                shadowOf(invite).getNextStartedActivity()).setup().get();
        // Committing with empty fields shows the empty-amount hint.
        apply.findViewById(R.id.commit).performClick();
        assertEquals(apply.getString(R.string.empty_apply_numer_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.apply_numer)).setText("10000");
        ((EditText) apply.findViewById(R.id.apply_reason)).setText("好友越来越多");
        apply.findViewById(R.id.commit).performClick();
        waitFor(apply::isFinishing);
        JSONObject quota = server.db.getJSONArray("inviteQuotas").getJSONObject(0);
        // After the valid apply, the first quota record has usable set to 1, and its first apply
        // holds the entered 10000.
        assertEquals(1, quota.getInt("usable"));
        assertEquals(10000, quota.getJSONArray("applies").getJSONObject(0).getInt("amount"));
    }

    @Test
    public void showsOneGroupBuysAllItsGoodsAndOpensItsEditor() throws Exception {
        waitFor(() -> shopGroupTitle() != null);
        // Tapping the group's photo strip opens that group's scan screen.
        row(shop.getView(), 0, R.id.goods_photos_layout).findViewById(R.id.goods_photos_layout).performClick();
        GroupScanActivity scan = follow(GroupScanActivity.class);
        assertEquals("冬季护肤组合", ((TextView) scan.findViewById(R.id.title_text)).getText().toString());
        ListView goods = scan.findViewById(R.id.listview);
        assertEquals(2, goods.getAdapter().getCount());
        View first = goods.getAdapter().getView(0, null, goods);
        assertEquals("补水面膜10片装", ((TextView) first.findViewById(R.id.tv_goods_name)).getText().toString());
        // only the market price is struck through, and both keep their anti-aliasing
        int price = ((TextView) first.findViewById(R.id.tv_price)).getPaintFlags();
        int market = ((TextView) first.findViewById(R.id.tv_market_price)).getPaintFlags();
        // Masking keeps only the anti-alias and strike-through bits. The price must have
        // anti-alias without strike-through and the market price must have both, whatever other
        // flags are set.
        assertEquals(Paint.ANTI_ALIAS_FLAG, price & (Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        assertEquals(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG, market & (Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));

        scan.findViewById(R.id.buy_now_layout).performClick();
        ShopCatrActivity buy = follow(ShopCatrActivity.class);
        ListView bought = buy.findViewById(R.id.listview);
        assertEquals(2, bought.getAdapter().getCount());
        // Cart rows are maps, read here by the name key.
        assertEquals("补水面膜10片装", ((java.util.Map<?, ?>) bought.getAdapter().getItem(0)).get("name"));

        scan.findViewById(R.id.edit_group).performClick();
        // The edit start is read from the scan screen's own shadow; group_info carries the group
        // as a JSON string with id 1.
        Intent edit = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(AddGroupProductActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, new JSONObject(edit.getStringExtra("group_info")).getInt("id"));

        // 改名后回来：分享和再次编辑用新的组
        AddGroupProductActivity editor = Robolectric.buildActivity(AddGroupProductActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_group_name)).setText("新品组合");
        editor.findViewById(R.id.tv_ok_btn).performClick();
        waitFor(editor::isFinishing);
        // Delivers the editor's result straight to the scan screen, which must then show, share
        // and re-edit with the renamed group.
        shadowOf(scan).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("新品组合", ((TextView) scan.findViewById(R.id.title_text)).getText().toString());
        scan.findViewById(R.id.share_btn).performClick();
        assertEquals("新品组合", shadowOf(scan).getNextStartedActivity().getStringExtra("goodsName"));
        scan.findViewById(R.id.edit_group).performClick();
        Intent again = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals("新品组合", new JSONObject(again.getStringExtra("group_info")).getString("title"));
    }

    @Test
    public void groupEditorPullsUpAPageThatFailedAndListsCategoriesInOrder() throws Exception {
        // Widens the store to eight goods so the editor has a second page of four.
        server.db.getJSONArray("stores").getJSONObject(0).put("productIds", new JSONArray("[101,102,103,104,105,106,107,108]"));
        server.findBy("categories", "categoryId", "2").put("categorySortId", "1"); // same as 美妆个护
        waitFor(() -> shopGroupTitle() != null);
        row(shop.getView(), 0, R.id.group_action).findViewById(R.id.group_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.group_edit).performClick();
        AddGroupProductActivity editor = follow(AddGroupProductActivity.class);
        PullToRefreshListView ptr = editor.findViewById(R.id.pull_ref_add_group_product_list);
        Callable<Integer> shown = () -> AppTestBase.rows(ptr.getRefreshableView()).getCount() - 1; // less the sort header
        waitFor(() -> shown.call() == 4);
        // The listener is private in the pull-to-refresh view, so it is read by reflection and
        // called as a pull-up would call it.
        PullToRefreshBase.OnRefreshListener<ListView> pull = ReflectionHelpers.getField(ptr, "mOnRefreshListener");

        // 第二页没有网络：再拉一次还是第二页
        Contents.setDomain("http://127.0.0.1:1/");
        pull.onRefresh(ptr);
        // Waits for the failed task and its reply before the domain is restored, so the retry goes
        // to the real server.
        settle();
        Contents.setDomain(server.url());
        // The second pull must ask for page two again: four plus four gives 8 rows.
        pull.onRefresh(ptr);
        settle();
        assertEquals(8, (int) shown.call());

        // 分类菜单：排序号相同的两类按服务器的顺序
        editor.findViewById(R.id.ll_type).performClick();
        // The category menu is a popup window, found through the application shadow.
        ListView menu = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        assertEquals(4, menu.getAdapter().getCount());
        // Positions 1 and 2 hold the two categories that share sort id 1, kept in the order the
        // server sent them.
        assertEquals("美妆个护", ((JSONObject) menu.getAdapter().getItem(1)).getString("categoryName"));
        assertEquals("食品饮料", ((JSONObject) menu.getAdapter().getItem(2)).getString("categoryName"));
    }

    @Test
    public void listsTheGroupsAndDeletesOne() throws Exception {
        waitFor(() -> shopGroupTitle() != null);
        // Adds a second group with no title to the same store.
        groups().put(new JSONObject("{id: 2, storeId: 1, productIds: [102, 105]}")); // a group without a title
        row(shop.getView(), 0, R.id.see_all_groups).findViewById(R.id.see_all_groups).performClick();
        GroupProductActivity list = follow(GroupProductActivity.class);
        android.widget.GridView grid = list.findViewById(R.id.pull_ref_group_product_list);
        waitFor(() -> grid.getAdapter().getCount() == 3); // the groups and the "new group" cell
        // The untitled group fills the first cell and shows an empty title.
        assertEquals("", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_group_title)).getText().toString());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("冬季护肤组合", ((TextView) cell.findViewById(R.id.tv_group_title)).getText().toString());
        cell.findViewById(R.id.iv_group_delete).performClick();
        // The delete removes the group both from the server and from the grid, leaving the
        // untitled group and the new-group cell.
        waitFor(() -> groups().length() == 1 && grid.getAdapter().getCount() == 2);
        groups().remove(0); // refused: the server no longer has the group
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_group_delete).performClick();
        // The second delete fails on the server, and the screen reports it with the fail toast.
        waitFor(() -> list.getString(R.string.delete_group_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
