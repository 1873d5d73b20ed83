package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The funds ledger, withdrawal and bank account screens. */
public class MoneyScreensTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static ListAdapter rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static ListView ledger(NewProfitDetailActivity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.pull_ref_list)).getRefreshableView();
    }

    private static String cell(ListView lv, int row, int id) {
        return ((TextView) rows(lv).getView(row, null, lv).findViewById(id)).getText().toString();
    }

    /** The ledger as the mine tab opens it (its profit row). */
    private NewProfitDetailActivity openLedger() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.findViewById(R.id.myProfitLayout).performClick();
        return follow(host, NewProfitDetailActivity.class);
    }

    private WithdrawActivity openWithdraw() {
        return Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(app, WithdrawActivity.class).putExtra(WithdrawActivity.KEY_CASH_AMOUNT, 15.0)).setup().get();
    }

    @Test
    public void ledgerListsAllEntriesAndFiltersIncome() throws Exception {
        loginAs(ZHANGSAN);
        final NewProfitDetailActivity ledger = openLedger();
        idleUntil(() -> rows(ledger(ledger)).getCount() == 3);
        assertEquals("-3.00", cell(ledger(ledger), 0, R.id.amount));

        ledger.findViewById(R.id.profit_income).performClick();
        idleUntil(() -> rows(ledger(ledger)).getCount() == 2);
        assertEquals("+10.00", cell(ledger(ledger), 0, R.id.amount));
        assertEquals("每日坚果750克 佣金", cell(ledger(ledger), 0, R.id.title));
        assertEquals("+8.00", cell(ledger(ledger), 1, R.id.amount));
    }

    @Test
    public void withdrawPartOfTheBalanceShowsInTheLedger() throws Exception {
        loginAs(ZHANGSAN);
        final WithdrawActivity w = openWithdraw();
        idleUntil(() -> text(w, R.id.bank_info).contains("尾号0123"));
        assertEquals("可提现金额：15.00", text(w, R.id.remainder_profit_amount));
        ((EditText) w.findViewById(R.id.cash_input)).setText("10");
        w.findViewById(R.id.withdraw).performClick();
        idleUntil(w::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        final NewProfitDetailActivity ledger = openLedger();
        ledger.findViewById(R.id.profit_withdraw).performClick();
        idleUntil(() -> rows(ledger(ledger)).getCount() == 1);
        assertEquals("-10.00", cell(ledger(ledger), 0, R.id.amount));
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
        idleUntil(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!w.isFinishing() && w.findViewById(R.id.withdraw).isEnabled());
        assertEquals(1, server.db.getJSONArray("capitals").length());
    }

    @Test
    public void bindABankAccountFromTheWithdrawScreen() throws Exception {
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
        account.getOnFocusChangeListener().onFocusChange(account, false);
        idleUntil(() -> "建设银行".equals(text(bind, R.id.bank_name)));

        // 省份列表，再城市列表
        bind.findViewById(R.id.city_bank_in).performClick();
        pick(bind, "广东省");
        pick(bind, "深圳市");
        assertEquals("广东省 深圳市", text(bind, R.id.city_bank_in));

        bind.findViewById(R.id.bind_bank_account).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_common_dialog_positive).performClick();
        idleUntil(bind::isFinishing);
        JSONObject saved = server.findBy("bankAccounts", "userId", 2);
        assertEquals("建设银行", saved.getString("bankName"));
        assertEquals("深圳市", saved.getString("bankCity"));
        assertEquals("6227001234567890", saved.getString("bankAccount"));
    }

    @Test
    public void aWrongIdCardIsNotSent() throws Exception {
        loginAs(LISI);
        SetBankAccountActivity bind = Robolectric.buildActivity(SetBankAccountActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.person_name)).setText("李四");
        ((EditText) bind.findViewById(R.id.shenfenzheng)).setText("12345");
        bind.findViewById(R.id.bind_bank_account).performClick();
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void pick(SetBankAccountActivity bind, final String item) throws Exception {
        idleUntil(() -> popup() != null
                && popup().isShowing()
                && list(popup()).getCount() > 0
                && index(list(popup()), item) >= 0);
        ListView lv = list(popup());
        int i = index(lv, item);
        lv.performItemClick(lv.getChildAt(i), i, i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private static ListView list(PopupWindow p) {
        return (ListView) p.getContentView().findViewById(R.id.listview);
    }

    private static int index(ListView lv, String item) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (item.equals(lv.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
