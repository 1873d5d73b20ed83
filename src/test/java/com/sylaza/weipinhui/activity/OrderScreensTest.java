/*
 * Drives the main screen's mine tab and the screens it leads to under Robolectric, checking the
 * figures and lists they fill in from the test server's seeded data. Most tests start from
 * openMineTab, which logs in, builds MainActivity, switches to page 1 of its pager and keeps both
 * the activity and that page's root view in fields. The order tests then follow the started
 * OrderActivity and reach each tab's fragment by the tag its pager gives it. Data arrives
 * asynchronously, so each check waits with idleUntil for the views to be filled before asserting.
 * Some tests change the server's data or domain before opening the screen, so that order of steps
 * matters.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.util.Contents;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab, the order tabs, one order, the customers. */
public class OrderScreensTest extends AppTestBase {

    /**
     * Set by openMineTab and used as the starting point when following activities that the mine
     * tab starts.
     */
    private MainActivity host;
    private View mine;

    /** The main screen after login, on its mine tab (page 1). */
    private void openMineTab() throws Exception {
        loginAs(ZHANGSAN);
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.layout_tabs_mine).performClick();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so after
        // the tab click this looks up the mine page at position 1 without needing the adapter.
        mine = host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_container_main + ":1").getView();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if root does not contain the id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Uses the same pager tag scheme, this time on the OrderActivity pager; tab is the 0-based
     * page position, so 0 is the all-orders tab and 4 the closed tab in the order the tests use.
     */
    private static Fragment page(OrderActivity orders, int tab) {
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vPages + ":" + tab);
    }

    /**
     * The pull-to-refresh widget wraps the real ListView, and rows(...) is applied to that inner
     * list.
     */
    private static ListView list(Fragment page) {
        return ((PullToRefreshListView) page.getView().findViewById(R.id.pull_ref_list)).getRefreshableView();
    }

    @Test
    public void mineTabShowsNameProfitAndOrderCounts() throws Exception {
        openMineTab();
        // Waits for all three fields instead of one, so that no assertion runs before any of them
        // is filled.
        idleUntil(() -> text(mine, R.id.tv_commodity_order_manage_num_mine).length() > 0
                && text(mine, R.id.profit).length() > 0 && text(mine, R.id.tv_name).length() > 0);

        assertEquals("张三", text(mine, R.id.tv_name));
        assertEquals("18.00", text(mine, R.id.profit));
        assertEquals("2", text(mine, R.id.tv_sales_order_manage_handled_num_mine));
        assertEquals("1", text(mine, R.id.tv_sales_order_manage_not_handle_num_mine));
        assertEquals("4", text(mine, R.id.tv_commodity_order_manage_num_mine));
        assertEquals("16.00", text(mine, R.id.tv_my_profit_detail));
    }

    @Test
    public void mineTabWithoutNetworkSaysSoAndShowsNoProfit() throws Exception {
        // With nothing listening on port 1 of the loopback address, every request the tab makes
        // fails to connect; the profit field then falls back to "0" and the name stays empty.
        Contents.setDomain("http://127.0.0.1:1/");
        openMineTab();
        // Waits on the profit fallback rather than on a non-empty name, because the name never
        // arrives in this case.
        idleUntil(() -> "0".equals(text(mine, R.id.profit)));
        assertEquals("", text(mine, R.id.tv_name));
    }

    @Test
    public void eachOrderTabListsItsOrdersAndAnEmptyTabSaysSo() throws Exception {
        openMineTab();
        mine.findViewById(R.id.order_had_paid).performClick();
        final OrderActivity orders = follow(host, OrderActivity.class);
        // The paid entry opens the order screen with tab extra 2, the same index that page() uses.
        assertEquals(2, orders.getIntent().getIntExtra(OrderActivity.INTENT_KEY_TAB, -1));

        // counts[t] is the expected row count of tabs[t]: 4 orders in all, split into 1 not paid,
        // 2 paid, 1 in return and 0 closed.
        int[] counts = {4, 1, 2, 1, 0};
        int[] tabs = {R.id.tab_all, R.id.tab_not_paid, R.id.tab_paid, R.id.tab_return, R.id.tab_close};
        for (int t = 0; t < tabs.length; t++) {
            orders.findViewById(tabs[t]).performClick();
            final Fragment page = page(orders, t);
            final int expected = counts[t];
            // A row count of 0 can already hold before loading finishes, so for the empty closed
            // tab the wait also needs the empty-state layout ll_null to be visible.
            idleUntil(() -> page.getView() != null && rows(list(page)) != null && rows(list(page)).getCount() == expected
                    && (expected > 0 || page.getView().findViewById(R.id.ll_null).getVisibility() == View.VISIBLE));
        }
        // Calling getView with a null convertView inflates a fresh row for position 0, so its
        // fields can be read without the list having laid it out.
        View notPaid = rows(list(page(orders, 1))).getView(0, null, list(page(orders, 1)));
        assertEquals("赵六", ((TextView) notPaid.findViewById(R.id.tv_consignee)).getText().toString());
        assertEquals(View.VISIBLE, page(orders, 4).getView().findViewById(R.id.ll_null).getVisibility());
        // A tab that has orders must hide the empty-state layout.
        assertEquals(View.GONE, page(orders, 2).getView().findViewById(R.id.ll_null).getVisibility());
    }

    /** The mine tab once its order figures are in (the order entries read their counts from them). */
    private void openMineTabWithItsCounts() throws Exception {
        openMineTab();
        idleUntil(() -> text(mine, R.id.tv_commodity_order_manage_num_mine).length() > 0);
    }

    @Test
    public void theOrderEntriesOpenTheOrderScreenAtTheirTabAndReturnsListTheReturnOrder() throws Exception {
        openMineTabWithItsCounts();
        // 待付款 and 已付款 have orders (1 and 2): still the order screen, at their tab
        int[] entries = {R.id.order_not_paid, R.id.order_had_paid};
        // Entry t must open tab t + 1, so not paid opens tab 1 and paid opens tab 2.
        for (int t = 0; t < entries.length; t++) {
            mine.findViewById(entries[t]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each loop pass checks only
            // the intent its own click started.
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(t + 1, next.getIntExtra(OrderActivity.INTENT_KEY_TAB, -1));
        }
        // The return entry is followed into a real OrderActivity because its list content is
        // checked, not just the intent.
        mine.findViewById(R.id.order_return).performClick();
        final OrderActivity orders = follow(host, OrderActivity.class);
        assertEquals(3, orders.getIntent().getIntExtra(OrderActivity.INTENT_KEY_TAB, -1));
        final Fragment returns = page(orders, 3);
        idleUntil(() -> returns.getView() != null && rows(list(returns)) != null && rows(list(returns)).getCount() == 1);
        View order = rows(list(returns)).getView(0, null, list(returns));
        assertEquals("王五", ((TextView) order.findViewById(R.id.tv_consignee)).getText().toString());
    }

    @Test
    public void theReturnEntryDoesNothingWithoutReturnOrders() throws Exception {
        // Setting the single return order's status to 4 leaves no return orders, so tapping the
        // entry must start nothing.
        server.findBy("orders", "id", 5003).put("status", 4); // the one return order is closed
        openMineTabWithItsCounts();
        mine.findViewById(R.id.order_return).performClick();
        // Runs pending main-looper tasks so that any start the click would post has already
        // happened before the test checks that there is none.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownStartsOver() throws Exception {
        JSONArray seeded = server.db.getJSONArray("orders");
        // Adds eight copies of the first seeded order with ids 6001 to 6008 and distinct order
        // times, giving 12 orders; the first page shows 10, so 2 remain for the next page.
        for (int i = 1; i <= 8; i++) {
            seeded.put(new JSONObject(seeded.getJSONObject(0).toString()).put("id", 6000 + i)
                    .put("orderedTime", "2026-10-0" + i + " 08:00:00"));
        }
        openMineTab();
        mine.findViewById(R.id.order_manage).performClick();
        OrderActivity orders = follow(host, OrderActivity.class);
        final Fragment all = page(orders, 0);
        // Ten rows means the first page is full and the two extra orders are not loaded yet.
        idleUntil(() -> all.getView() != null && rows(list(all)).getCount() == 10);
        PullToRefreshListView ptr = (PullToRefreshListView) all.getView().findViewById(R.id.pull_ref_list);

        // The listener is called directly, and the mode set just before it picks the direction:
        // pulling from the end appends the next page (10 + 2 = 12), and pulling from the start
        // reloads page one (back to 10).
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        new OrderListRefreshListener((OrderFragment) all).onRefresh(ptr);
        idleUntil(() -> rows(list(all)).getCount() == 12);
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        new OrderListRefreshListener((OrderFragment) all).onRefresh(ptr);
        idleUntil(() -> rows(list(all)).getCount() == 10);
    }

    @Test
    public void anOrderShowsItsDetailCopiesItsNumberAndContactsTheConsignee() throws Exception {
        openMineTab();
        mine.findViewById(R.id.order_manage).performClick();
        OrderActivity orders = follow(host, OrderActivity.class);
        final Fragment all = page(orders, 0);
        idleUntil(() -> all.getView() != null && rows(list(all)).getCount() == 4);
        // 最新的一笔在前：5004 赵六
        rows(list(all)).getView(0, null, list(all)).findViewById(R.id.ll_info).performClick();
        // ll_info in the first row opens OrderInfoActivity for that order, and follow picks up the
        // activity that orders started.
        final OrderInfoActivity info = follow(orders, OrderInfoActivity.class);
        idleUntil(() -> text(info, R.id.tv_orderCode).length() > 0);

        assertEquals("D202611250004", text(info, R.id.tv_orderCode));
        assertEquals("赵六", text(info, R.id.tv_consignee));
        assertEquals("已付款", text(info, R.id.tv_type_title));
        // The goods section is a plain ViewGroup of inflated rows, so the first product is its
        // child 0.
        View goods = ((android.view.ViewGroup) info.findViewById(R.id.ll_poduct_goods)).getChildAt(0);
        assertEquals("补水面膜10片装", ((TextView) goods.findViewById(R.id.tv_productName)).getText().toString());
        // A long click copies the order code, which is then read back from the system
        // ClipboardManager.
        info.findViewById(R.id.tv_orderCode).performLongClick();
        ClipboardManager clip = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("D202611250004", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // 点电话联系收货人：发短信
        info.findViewById(R.id.tv_phoneNumber).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        // The smsto: URI carries the consignee's phone number.
        assertEquals("smsto:13900000002", shadowOf(info).getNextStartedActivity().getDataString());
    }

    @Test
    public void anOrderIsSharedWithItsPriceAndRebate() throws Exception {
        openMineTab();
        // The not-paid entry opens tab 1, which holds the single order shared below.
        mine.findViewById(R.id.order_not_paid).performClick();
        OrderActivity orders = follow(host, OrderActivity.class);
        final Fragment notPaid = page(orders, 1);
        idleUntil(() -> notPaid.getView() != null && rows(list(notPaid)).getCount() == 1);
        rows(list(notPaid)).getView(0, null, list(notPaid)).findViewById(R.id.btn_share).performClick();
        final OrderShareActivity share = follow(orders, OrderShareActivity.class);
        idleUntil(() -> text(share, R.id.tv_order_price).length() > 0);

        assertEquals("每日坚果750克", text(share, R.id.tv_order_info));
        // Price and rebate are shown with two decimals inside fixed labels.
        assertEquals("订单金额：89.00元", text(share, R.id.tv_order_price));
        assertEquals("本单收益：10.00元", text(share, R.id.tv_order_rebate));
        share.findViewById(R.id.tv_order_share).performClick();
        // Picking a platform on the share panel shows an alert whose message is the text to be
        // sent: the product info, a space, then the product page URL on the test server.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx_f).performClick();
        assertEquals("每日坚果750克 " + server.url() + "page/product/102.html",
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aCustomerShowsTheirOrdersAndCanBeCalled() throws Exception {
        loginAs(ZHANGSAN);
        // CustomerActivity is built directly after login, not reached from the mine tab.
        final CustomerActivity customers = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        final ListView lv = (ListView) customers.findViewById(R.id.listview);
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        lv.getAdapter().getView(0, null, lv).performClick();
        final CustomerInfoActivity info = follow(customers, CustomerInfoActivity.class);
        idleUntil(() -> text(info, R.id.tv_name).length() > 0);

        assertEquals("王五", text(info, R.id.tv_name));
        // The sales line combines the customer's order count and total spend.
        assertEquals("共2笔订单，消费237.00元", text(info, R.id.tv_sales));
        assertEquals("老客户，喜欢面膜", text(info, R.id.et_add_remark));
        ListView orders = (ListView) info.findViewById(R.id.customer_info_listview);
        assertEquals(2, orders.getAdapter().getCount());
        info.findViewById(R.id.img_call).performClick();
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        // Clicking the first order row starts an activity whose int extra "orderid" carries that
        // order's id.
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        assertTrue(shadowOf(info).getNextStartedActivity().getIntExtra("orderid", 0) == 5003);
    }
}
