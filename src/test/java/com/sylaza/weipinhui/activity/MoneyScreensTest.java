/*
 * Robolectric tests for the funds screens: the sales summary, the ledger, withdrawals and bank
 * account binding, each driven as a user would drive it. Each test logs in, seeds or edits rows in
 * the fake server's JSON tables, and opens a screen from the mine tab or builds it directly. It
 * then waits with idleUntil for the asynchronous loads before asserting on view text, toasts,
 * dialogs and the server rows written afterwards. List contents are read by rendering adapter
 * rows, and pick drives the popup lists that the bank screen opens one after another.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;

import org.json.JSONArray;
import org.json.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The funds ledger, withdrawal and bank account screens. */
public class MoneyScreensTest extends AppTestBase {

    /**
     * The ledger list sits inside the pull-to-refresh wrapper; getRefreshableView returns the
     * inner ListView that rows() and cell() read.
     */
    private static ListView ledger(NewProfitDetailActivity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.pull_ref_list)).getRefreshableView();
    }

    /**
     * Asks rows(lv) for a fresh view of the row (no view to reuse), so any row can be read whether
     * or not it is laid out on screen, then takes the text of the TextView with the given id.
     */
    private static String cell(ListView lv, int row, int id) {
        return ((TextView) rows(lv).getView(row, null, lv).findViewById(id)).getText().toString();
    }

    /**
     * Both callers log in first, because the screen loads the logged-in user's entries.
     */
    private NewProfitDetailActivity openLedger() throws Exception {
        return fromMineTab(R.id.myProfitLayout, NewProfitDetailActivity.class);
    }

    /** This week's sales: orders 5004 today and 5001 yesterday (补水面膜 59.00, profit 8.00 each), 7 visits today. */
    private SaleActivity openSales() throws Exception {
        loginAs(ZHANGSAN);
        // Dates use the yyyy-MM-dd form the seeded rows use; the time part is appended separately.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = f.format(new Date());
        server.findBy("orders", "id", 5004).put("orderedTime", today + " 08:00:00");
        // 86400000 ms is one day, so order 5001 lands yesterday and 5004 today, both inside the
        // seven days the screen sums.
        server.findBy("orders", "id", 5001).put("orderedTime", f.format(new Date(System.currentTimeMillis() - 86400000L)) + " 08:00:00");
        // A visits row for user 1 today with count 7; it is what the visit tab and the detail's
        // first row later show.
        server.db.getJSONArray("visits").put(new JSONObject().put("userId", 1).put("date", today).put("count", 7));
        final SaleActivity sales = fromMineTab(R.id.sales_data, SaleActivity.class);
        // A non-empty tag means the first load has filled the summary; asserting earlier would
        // race the load.
        idleUntil(() -> text(sales, R.id.tv_sale_info_tag).length() > 0);
        return sales;
    }

    @Test
    public void salesScreenShowsTheWeekAndOneSeriesDayByDay() throws Exception {
        SaleActivity sales = openSales();
        // Two seeded orders give 共 2 单, and the week's profit is 2 × 8.00 = 16.00.
        assertEquals("共 2 单", text(sales, R.id.tv_sale_info_tag));
        assertTrue(text(sales, R.id.tvProfit).startsWith("近7天收益：16.00元"));
        // Column 7 is today, which holds one order (5004); yesterday's order sits in column 6.
        assertEquals("1", text(sales, R.id.ll_my_sales_text7));
        assertEquals("今天", text(sales, R.id.ll_my_sales_date7));
        sales.findViewById(R.id.ll_my_sales_amount).performClick();
        // The amount tab sums the two orders: 2 × 59.00 = 118.00.
        assertEquals("共 118.00 元", text(sales, R.id.tv_sale_info_tag));
        sales.findViewById(R.id.ll_my_sales_visit).performClick();
        assertEquals("共 7 人次", text(sales, R.id.tv_sale_info_tag));

        sales.findViewById(R.id.ll_my_sales_detail).performClick();
        final SaleDetailActivity detail = follow(sales, SaleDetailActivity.class);
        final ListView days = (ListView) detail.findViewById(R.id.listview);
        // The detail lists seven days; row 0 is today with the 7 visits, row 1 (yesterday) has
        // none.
        idleUntil(() -> days.getAdapter().getCount() == 7);
        assertEquals("访客：7", text(detail, R.id.tv_sale_info_tag));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), cell(days, 0, R.id.tv_time));
        assertEquals("7", cell(days, 0, R.id.tv_sales));
        assertEquals("0", cell(days, 1, R.id.tv_sales));
    }

    @Test
    public void storeRankingLeadsToMyGoodsSold() throws Exception {
        SaleActivity sales = openSales();
        // This user's store ranks second, so its row is index 1 in the three-store list below.
        assertEquals("店铺销售排行：第2名 ＞", text(sales, R.id.ll_sales_order));
        sales.findViewById(R.id.ll_sales_order).performClick();
        SalesOrderActivity rank = follow(sales, SalesOrderActivity.class);
        ListView stores = (ListView) rank.findViewById(R.id.listview);
        assertEquals(3, stores.getAdapter().getCount());
        assertEquals("1  小美的店", cell(stores, 0, R.id.tv_name));
        View mine = stores.getAdapter().getView(1, null, stores);
        assertEquals("118.00", ((TextView) mine.findViewById(R.id.tv_sale_money)).getText().toString());
        // Tapping one's own store row opens the goods that store sold.
        mine.performClick();
        final SaleCompanyActivity goods = follow(rank, SaleCompanyActivity.class);
        final ListView sold = (ListView) goods.findViewById(R.id.listview);
        idleUntil(() -> sold.getAdapter().getCount() == 1);
        assertEquals("1  补水面膜10片装", cell(sold, 0, R.id.tv_name));
        // Both seeded orders are the same goods, so it shows one row with 2 sold.
        assertEquals("2", cell(sold, 0, R.id.tv_sales_num));
    }

    private WithdrawActivity openWithdraw() throws Exception {
        return fromMineTab(R.id.withdraw_layout, WithdrawActivity.class);
    }

    @Test
    public void ledgerListsAllEntriesAndFiltersIncome() throws Exception {
        loginAs(ZHANGSAN);
        final NewProfitDetailActivity ledger = openLedger();
        // The seed data gives this user three entries, the first being -3.00.
        idleUntil(() -> rows(ledger(ledger)).getCount() == 3);
        assertEquals("-3.00", cell(ledger(ledger), 0, R.id.amount));

        // The income filter keeps only positive entries: +10.00, then +8.00.
        ledger.findViewById(R.id.profit_income).performClick();
        idleUntil(() -> rows(ledger(ledger)).getCount() == 2);
        assertEquals("+10.00", cell(ledger(ledger), 0, R.id.amount));
        assertEquals("每日坚果750克 佣金", cell(ledger(ledger), 0, R.id.title));
        assertEquals("+8.00", cell(ledger(ledger), 1, R.id.amount));
    }

    @Test
    public void ledgerPagesOnPullUpUntilThereIsNoMore() throws Exception {
        loginAs(ZHANGSAN);
        JSONArray capitals = server.db.getJSONArray("capitals");
        // Adds ten expense rows with ids 10 to 19; the string "2026-10-1" + i gives days 10 to 19.
        for (int i = 0; i < 10; i++) {
            capitals.put(new JSONObject().put("id", 10 + i).put("userId", 1).put("type", "2").put("title", "消费" + i)
                    .put("amount", 1.0).put("createtime", "2026-10-1" + i + " 10:00:00"));
        }
        final NewProfitDetailActivity ledger = openLedger();
        // The first page shows 10 of the now 13 entries.
        idleUntil(() -> rows(ledger(ledger)).getCount() == 10);
        PullToRefreshListView ptr = (PullToRefreshListView) ledger.findViewById(R.id.pull_ref_list);
        // The mode is set to pull from the end before the listener is called, so the call stands
        // for a pull-up.
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The listener is read from the private field by reflection and called directly instead of
        // faking a touch gesture.
        PullToRefreshBase.OnRefreshListener<ListView> pull = ReflectionHelpers.getField(ptr, "mOnRefreshListener");
        pull.onRefresh(ptr);
        // 10 + 3 = 13; row 12 holds 消费0, whose createtime 2026-10-10 is the earliest of the added
        // rows.
        idleUntil(() -> rows(ledger(ledger)).getCount() == 13);
        assertEquals("消费0", cell(ledger(ledger), 12, R.id.title));
        pull.onRefresh(ptr);
        // A further pull finds nothing; the toast says so and the count stays at 13.
        idleUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, rows(ledger(ledger)).getCount());
    }

    @Test
    public void withdrawPartOfTheBalanceShowsInTheLedger() throws Exception {
        loginAs(ZHANGSAN);
        final WithdrawActivity w = openWithdraw();
        // The bank line appears only once the account has loaded, and the balance loads with it.
        idleUntil(() -> text(w, R.id.bank_info).contains("尾号0123"));
        assertEquals("可提现金额：15.00", text(w, R.id.remainder_profit_amount));
        ((EditText) w.findViewById(R.id.cash_input)).setText("10");
        w.findViewById(R.id.withdraw).performClick();
        // A successful submit finishes the screen; the toast is checked afterwards.
        idleUntil(w::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        final NewProfitDetailActivity ledger = openLedger();
        // The withdrawal filter leaves only the new -10.00 entry.
        ledger.findViewById(R.id.profit_withdraw).performClick();
        idleUntil(() -> rows(ledger(ledger)).getCount() == 1);
        assertEquals("-10.00", cell(ledger(ledger), 0, R.id.amount));
        // The click goes to the row's listview_item_whole view, which opens the withdrawal detail.
        rows(ledger(ledger)).getView(0, null, ledger(ledger)).findViewById(R.id.listview_item_whole).performClick();
        ProfitWithdrawDetailActivity detail = follow(ledger, ProfitWithdrawDetailActivity.class);
        assertEquals("提现金额：10.00元", text(detail, R.id.withdraw_amount));
        assertEquals("提现到：工商银行(尾号0123)", text(detail, R.id.withdraw_way));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() throws Exception {
        loginAs(ZHANGSAN);
        final WithdrawActivity w = openWithdraw();
        idleUntil(() -> text(w, R.id.bank_info).contains("尾号0123"));
        ((EditText) w.findViewById(R.id.cash_input)).setText("15.01");
        w.findViewById(R.id.withdraw).performClick();
        // 15.01 is one cent above the 15.00 balance.
        idleUntil(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!w.isFinishing() && w.findViewById(R.id.withdraw).isEnabled());
        // The capitals table still has one row, so no withdrawal was written.
        assertEquals(1, server.db.getJSONArray("capitals").length());
    }

    @Test
    public void bindABankAccountFromTheWithdrawScreen() throws Exception {
        // LISI has no bound account, so the bank line offers 绑定银行卡.
        loginAs(LISI);
        final WithdrawActivity w = openWithdraw();
        idleUntil(() -> "绑定银行卡".equals(text(w, R.id.bank_info)));
        w.findViewById(R.id.bank_info).performClick();
        final SetBankAccountActivity bind = follow(w, SetBankAccountActivity.class);
        ((EditText) bind.findViewById(R.id.person_name)).setText("李四");
        ((EditText) bind.findViewById(R.id.shenfenzheng)).setText("44010619900101123X");
        EditText account = (EditText) bind.findViewById(R.id.bank_account);
        account.setText("6227001234567890");
        ((EditText) bind.findViewById(R.id.confirm_bank_account)).setText("6227001234567890");
        // The focus-loss listener is called directly; leaving the account field looks up the bank,
        // which fills bank_name.
        account.getOnFocusChangeListener().onFocusChange(account, false);
        idleUntil(() -> "建设银行".equals(text(bind, R.id.bank_name)));

        // 省份列表，再城市列表
        bind.findViewById(R.id.city_bank_in).performClick();
        // The city field opens a province popup, and picking a province opens a city popup; pick
        // waits for each in turn.
        pick(bind, "广东省");
        pick(bind, "深圳市");
        assertEquals("广东省 深圳市", text(bind, R.id.city_bank_in));

        bind.findViewById(R.id.bind_bank_account).performClick();
        // Binding asks for confirmation first; the positive button sends the request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_common_dialog_positive).performClick();
        idleUntil(bind::isFinishing);
        // The saved row for userId 2 carries the looked-up bank, the picked city and the account
        // number.
        JSONObject saved = server.findBy("bankAccounts", "userId", 2);
        assertEquals("建设银行", saved.getString("bankName"));
        assertEquals("深圳市", saved.getString("bankCity"));
        assertEquals("6227001234567890", saved.getString("bankAccount"));
    }

    @Test
    public void aWrongIdCardIsNotSent() throws Exception {
        loginAs(LISI);
        // Built directly rather than reached from the withdraw screen.
        SetBankAccountActivity bind = Robolectric.buildActivity(SetBankAccountActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.person_name)).setText("李四");
        ((EditText) bind.findViewById(R.id.shenfenzheng)).setText("12345");
        bind.findViewById(R.id.bind_bank_account).performClick();
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        // No dialog was shown, so the bad id number stopped the flow before the confirmation step.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Polls until the latest popup is showing and lists the item, then clicks it by position. It
     * idles the main looper so the work posted by the click, such as opening the next popup, runs
     * before returning.
     */
    private void pick(SetBankAccountActivity bind, final String item) throws Exception {
        idleUntil(() -> popup() != null
                && popup().isShowing()
                && list(popup()).getCount() > 0
                && index(list(popup()), item) >= 0);
        ListView lv = list(popup());
        int i = index(lv, item);
        // The item's position is passed as both position and id.
        lv.performItemClick(lv.getChildAt(i), i, i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private PopupWindow popup() {
        // The latest popup from the application shadow, so after a click opens a new popup this
        // returns the new one.
        return shadowOf(app).getLatestPopupWindow();
    }

    private static ListView list(PopupWindow p) {
        return (ListView) p.getContentView().findViewById(R.id.listview);
    }

    /**
     * Linear search with equals, so the adapter's items must be Strings equal to the label;
     * returning -1 when absent keeps pick waiting.
     */
    private static int index(ListView lv, String item) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (item.equals(lv.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
