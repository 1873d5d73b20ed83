package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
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
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Older-version screens, each started as its caller would start it. */
public class OldScreensTest extends AppTestBase {

    private static ListView list(Activity a) {
        return list(a, R.id.ll_pullview);
    }

    private static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** Sales fragment shows the total profit; its profit row lists the months; a month lists its rows; withdrawing marks settled rows. */
    @Test
    public void salesProfitMonthsAndWithdraw() throws Exception {
        loginAs(ZHANGSAN);
        final MySalesFragment f = host(new MySalesFragment());
        f.resumeView();
        idleUntil(() -> "18.00".equals(((TextView) f.getView().findViewById(R.id.tv_my_sales_profit)).getText().toString()));
        f.getView().findViewById(R.id.ll_total_profit).performClick();
        ProfitActivity months = follow(f.getActivity(), ProfitActivity.class);
        ListView lv = list(months);
        assertEquals(1, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        TextView month = (TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_profitime);
        assertEquals("2026-11", month.getText().toString());
        ((android.view.View) month.getParent()).performClick();
        final ProfitDetailActivity detail = follow(months, ProfitDetailActivity.class);
        idleUntil(() -> list(detail).getAdapter() != null && list(detail).getAdapter().getCount() == 4);
        detail.findViewById(R.id.ll_bg_profit).performClick();
        idleUntil(() -> "3".equals(server.findBy("profits", "id", 1).getString("status")));
        assertEquals("1", server.findBy("profits", "id", 2).getString("status"));
    }

    /** A user's pull from the end: the list shows it is refreshing, and its listener loads. */
    private static void pull(PullToRefreshListView ptr) {
        ptr.setRefreshing(false);
        ReflectionHelpers.<PullToRefreshBase.OnRefreshListener<ListView>>getField(ptr, "mOnRefreshListener").onRefresh(ptr);
    }

    /** A month with 12 profit rows shows 10, then all 12 after a pull; a pull that fails ends the pull. */
    @Test
    public void profitMonthPagesAndEndsAFailedPull() throws Exception {
        loginAs(ZHANGSAN);
        JSONArray profits = server.db.getJSONArray("profits");
        for (int i = 0; i < 10; i++) {
            profits.put(new JSONObject(profits.getJSONObject(0).toString()).put("id", 10 + i));
        }
        final ProfitDetailActivity detail = Robolectric.buildActivity(ProfitDetailActivity.class,
                new Intent().putExtra("month", "2026-11")).setup().get();
        final ListView lv = list(detail);
        idleUntil(() -> lv.getAdapter() != null && count(lv) == 10);
        final PullToRefreshListView ptr = (PullToRefreshListView) detail.findViewById(R.id.ll_pullview);
        pull(ptr);
        idleUntil(() -> !ptr.isRefreshing());
        assertEquals(12, lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        Contents.setDomain("http://127.0.0.1:1/");
        pull(ptr);
        idleUntil(() -> !ptr.isRefreshing());
    }

    /** A bank account given with a space after its number keeps every digit. */
    @Test
    public void bankCardNumberBeforeASpace() throws Exception {
        loginAs(ZHANGSAN);
        server.findBy("bankAccounts", "userId", 1).put("bankAccount", "6222021234567890123 工商银行");
        final MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        final ListView lv = (ListView) cards.findViewById(R.id.listview);
        idleUntil(() -> lv.getAdapter() != null);
        assertEquals("62220212345****0123",
                ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_bank_number)).getText().toString());
    }

    /** A sales page asked to load its info without an id shows no page; back closes it. */
    @Test
    public void salesPageWithoutAnIdClosesOnBack() throws Exception {
        WebActivity a = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("sharesales", true)
                .putExtra("load_info", true).putExtra("id", "")).setup().get();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** My bank card shows the bound card masked; the change screen saves another bank and branch. */
    @Test
    public void bankCardShownAndChanged() throws Exception {
        loginAs(ZHANGSAN);
        final MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        idleUntil(() -> ((ListView) cards.findViewById(R.id.listview)).getAdapter() != null);
        ListView lv = (ListView) cards.findViewById(R.id.listview);
        assertEquals("62220212345****0123",
                ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_bank_number)).getText().toString());
        cards.findViewById(R.id.tv_add_bank).performClick();
        final AddBankNumActivity add = follow(cards, AddBankNumActivity.class);
        idleUntil(() -> "6222021234567890123".equals(text(add, R.id.et_bank_num)));
        add.findViewById(R.id.account_bank_view).performClick();
        ListView banks = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        banks.performItemClick(null, 1, 1);
        ((EditText) add.findViewById(R.id.et_bank_branch)).setText("朝阳支行");
        ((EditText) add.findViewById(R.id.et_bank_num_retype)).setText("6222021234567890123");
        add.findViewById(R.id.tv_save_info).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_positive).performClick();
        idleUntil(() -> "建设银行 朝阳支行".equals(server.findBy("bankAccounts", "userId", 1).getString("bankName")));
    }

    /** The old login screen logs in with phone and password: the token is kept and the screen closes. */
    @Test
    public void oldLogin() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username_login)).setText(ZHANGSAN);
        ((EditText) login.findViewById(R.id.et_password_login)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        idleUntil(() -> login.isFinishing());
        assertEquals(server.findBy("users", "phone", ZHANGSAN).getInt("id"), server.tokenUser(storedToken()).getInt("id"));
    }

    /** Create shop: a cropped picture from the album, a name and a WeChat id make the user's store. */
    @Test
    public void createShop() throws Exception {
        loginAs(LISI);
        new java.io.File(com.sylaza.weipinhui.util.Contents.imagepath).mkdirs();
        final CreateShopActivity a = Robolectric.buildActivity(CreateShopActivity.class).setup().get();
        a.findViewById(R.id.btn_add_store_create_ic).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new java.io.File("/sdcard/p.jpg"))));
        Intent crop = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888)));
        ((EditText) a.findViewById(R.id.et_store_name)).setText("李四小铺");
        ((EditText) a.findViewById(R.id.et_wechat_id)).setText("lisi66");
        a.findViewById(R.id.btn_reg_shop_next).performClick();
        idleUntil(() -> a.isFinishing());
        assertEquals("lisi66", server.findBy("stores", "storeName", "李四小铺").getString("weixinNum"));
    }

    /** Edit shop: filled from the store info it is given; a new name is saved and the screen closes with RESULT_OK. */
    @Test
    public void editShop() throws Exception {
        loginAs(ZHANGSAN);
        String info = "{\"id\":1,\"storeName\":\"张三的小店\",\"WeixinNum\":\"zhangsan88\",\"operatingTime\":\"\",\"storeUrl\":\"\","
                + "\"storeLogo\":\"images/store1.png\",\"otherContacts\":\"\",\"isShowPhoneNo\":1,\"themeId\":\"1\"}";
        final EditShopActivity a = Robolectric.buildActivity(EditShopActivity.class,
                new Intent().putExtra("storeinfo", info)).setup().get();
        assertEquals("zhangsan88", text(a, R.id.edit_shop_weixin));
        ((EditText) a.findViewById(R.id.edit_shop_store_name)).setText("三哥小店");
        a.findViewById(R.id.edit_shop_save).performClick();
        idleUntil(() -> a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("三哥小店", server.findBy("stores", "id", 1).getString("storeName"));
        assertEquals("张三", server.findBy("stores", "id", 1).getString("masterName"));
    }

    /** Goods edit: shows the goods it is given (an added time of just a date too); a new description is saved and handed back. */
    @Test
    public void editGoodsDescription() throws Exception {
        loginAs(ZHANGSAN);
        org.json.JSONObject goods = new org.json.JSONObject(server.findBy("products", "id", 101).toString()).put("url", "").put("addedTime", "2026-11-02");
        final GoodsEditActivity a = Robolectric.buildActivity(GoodsEditActivity.class,
                new Intent().putExtra("jsongoods", goods.toString())).setup().get();
        assertEquals(goods.getString("productName"), text(a, R.id.tv_goods_name));
        assertEquals(true, text(a, R.id.tv_addedTime).endsWith("2026-11-02"));
        ((EditText) a.findViewById(R.id.et_goods_description)).setText("新的描述");
        a.findViewById(R.id.edit_goods_save).performClick();
        idleUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shadowOf(a).getResultIntent() != null);
        assertEquals(101, shadowOf(a).getResultIntent().getIntExtra("id", 0));
        assertEquals("新的描述", server.findBy("products", "id", 101).getString("productDescription"));
    }

    /** An empty reply ("anyType{}") to create shop, edit shop or goods edit shows as a network failure. */
    @Test
    public void oldEditScreensOnEmptyReply() throws Exception {
        loginAs(ZHANGSAN);
        CreateShopActivity create = Robolectric.buildActivity(CreateShopActivity.class).setup().get();
        create.handler.obtainMessage(19, "anyType{}").sendToTarget();
        idleUntil(() -> "网络超时，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        EditShopActivity edit = Robolectric.buildActivity(EditShopActivity.class, new Intent().putExtra("storeinfo", "")).setup().get();
        edit.handler.obtainMessage(37, "anyType{}").sendToTarget();
        idleUntil(() -> "网络超时，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        GoodsEditActivity goods = Robolectric.buildActivity(GoodsEditActivity.class,
                new Intent().putExtra("jsongoods", server.findBy("products", "id", 101).toString())).setup().get();
        goods.handler.obtainMessage(38, "anyType{}").sendToTarget();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("网络超时，请稍后再试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(false, create.isFinishing() || edit.isFinishing() || goods.isFinishing());
    }

    private static <T extends android.support.v4.app.Fragment> T host(T f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        return f;
    }

    /** Pulls the add-goods list up for its next page. */
    private static void pullUp(Activity a) {
        PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.pull_ref_add_list);
        PullToRefreshBase.OnRefreshListener<ListView> pull = ReflectionHelpers.getField(ptr, "mOnRefreshListener");
        pull.onRefresh(ptr);
    }

    private static int count(ListView lv) {
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static android.view.View row(ListView lv, int i) {
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    private static String name(android.view.View row) {
        return ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString().trim();
    }

    /** Old shop tab: the store and its goods; 销量 in the right menu lists the preferred goods by sales, in the left one the store's. */
    @Test
    public void oldShopTab() throws Exception {
        loginAs(ZHANGSAN);
        final MyShopFragment f = host(new MyShopFragment());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // 店铺头部先显示，再刷新
        f.resumeView();
        final ListView lv = ((PullToRefreshListView) f.getView().findViewById(R.id.pull_ref_add_shoplist)).getRefreshableView();
        idleUntil(() -> count(lv) == 3);
        assertEquals("张三的小店", ((TextView) f.getView().findViewById(R.id.tv_shop_name)).getText().toString());
        f.getView().findViewById(R.id.buton_layout_right).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_preference_sales).performClick();
        idleUntil(() -> "婴儿湿巾80抽".equals(name(row(lv, 1).findViewById(R.id.item_shop_good_list_left))));
        f.getView().findViewById(R.id.buton_layout_left).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_myshop_sales).performClick();
        idleUntil(() -> "每日坚果750克".equals(name(row(lv, 1).findViewById(R.id.item_shop_good_list_left))));
    }

    /** Old shop tab: a failed pull-up page is asked for again; offline, a search filters the kept goods, and copy and delete act on the goods shown. */
    @Test
    public void oldShopPagesAndFilteredGoods() throws Exception {
        loginAs(ZHANGSAN);
        server.findBy("stores", "id", 1).put("productIds", new JSONArray("[101,102,103,104,105,106,107,108]"));
        final MyShopFragment f = host(new MyShopFragment());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        f.resumeView();
        final PullToRefreshListView ptr = (PullToRefreshListView) f.getView().findViewById(R.id.pull_ref_add_shoplist);
        final ListView lv = ptr.getRefreshableView();
        idleUntil(() -> count(lv) == 3); // 第一页 4 件
        Contents.setDomain("http://127.0.0.1:1/");
        pull(ptr);
        idleUntil(() -> "刷新失败".equals(ShadowToast.getTextOfLatestToast()));
        Contents.setDomain(server.url());
        pull(ptr);
        idleUntil(() -> count(lv) == 5); // 第二页 4 件
        Contents.setDomain("http://127.0.0.1:1/");
        ((EditText) f.getView().findViewById(R.id.et_shop_search)).setText("坚果");
        f.getView().findViewById(R.id.iv_shop_search_go).performClick();
        idleUntil(() -> count(lv) == 2);
        android.view.View left = row(lv, 1).findViewById(R.id.item_shop_good_list_left);
        assertEquals("每日坚果750克", name(left));
        Contents.setDomain(server.url());
        left.findViewById(R.id.ll_shop_good_delete).performClick();
        f.onCopy();
        assertEquals(server.url() + "product/102.html", ((android.text.ClipboardManager) f.getActivity()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
        idleUntil(() -> "[101,103,104,105,106,107,108]".equals(server.findBy("stores", "id", 1).getJSONArray("productIds").toString()));
    }

    /** Old today-recommend tab: a product not yet in the shop is added from its row and then offers sharing. */
    @Test
    public void oldRecommendAdd() throws Exception {
        loginAs(ZHANGSAN);
        final RecommendFragment f = host(new RecommendFragment());
        final ListView lv = ((PullToRefreshListView) f.getView().findViewById(R.id.pull_ref_add_shoplist)).getRefreshableView();
        idleUntil(() -> count(lv) == 6);
        android.view.View row = row(lv, 2); // 上新在前：玫瑰精油
        assertEquals("玫瑰精油10毫升", name(row));
        row.findViewById(R.id.img_recommend_add).performClick();
        idleUntil(() -> row(lv, 2).findViewById(R.id.img_recommend_share).getVisibility() == android.view.View.VISIBLE);
        assertEquals(true, server.findBy("stores", "id", 1).getJSONArray("productIds").toString().contains("108"));
    }

    /** Old today-recommend tab: a pull loads page 2; a failed or unreadable pull ends; after a delete the list is page 1 again. */
    @Test
    public void oldRecommendPagesAndReloadsFromTheFirstPage() throws Exception {
        loginAs(ZHANGSAN);
        final RecommendFragment f = host(new RecommendFragment());
        final PullToRefreshListView ptr = (PullToRefreshListView) f.getView().findViewById(R.id.pull_ref_add_shoplist);
        final ListView lv = ptr.getRefreshableView();
        idleUntil(() -> count(lv) == 6);
        pull(ptr);
        idleUntil(() -> count(lv) > 6 && !ptr.isRefreshing());
        Contents.setDomain("http://127.0.0.1:1/");
        pull(ptr);
        idleUntil(() -> !ptr.isRefreshing());
        Contents.setDomain(server.url());
        server.revokeToken(storedToken()); // 应答成了"没有登录"
        pull(ptr);
        idleUntil(() -> !ptr.isRefreshing());
        loginAs(ZHANGSAN);
        RecommendFragment.deleteGoodSuccess();
        f.resumeView();
        idleUntil(() -> count(lv) == 6);
    }

    /** Old today-recommend tab before its store is known (no network): the search button opens nothing. */
    @Test
    public void oldRecommendSearchWaitsForTheStore() throws Exception {
        loginAs(ZHANGSAN);
        // the preferences helper is app-wide (static): no store cached by an earlier test
        com.sylaza.weipinhui.util.SharedPreferencesHelper.getInstance(app).putStringValue("myshop", "");
        Contents.setDomain("http://127.0.0.1:1/");
        RecommendFragment f = host(new RecommendFragment());
        ListView lv = ((PullToRefreshListView) f.getView().findViewById(R.id.pull_ref_add_shoplist)).getRefreshableView();
        row(lv, 1).findViewById(R.id.iv_recommed_search_go).performClick();
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
    }

    /**
     * Add goods (as the shop tab opens it): sorting after a search pulls up the sorted library; a brand from the menu,
     * pulled up, stays that brand's; select all, confirm adds those goods to the store and says so.
     */
    @Test
    public void addGoodsByBrand() throws Exception {
        loginAs(ZHANGSAN);
        final AddGoodsActivity a = Robolectric.buildActivity(AddGoodsActivity.class,
                new Intent().putExtra("addgoods", 2).putExtra("storeId", 1)).setup().get();
        final ListView menu = (ListView) a.findViewById(R.id.list_menu_parents);
        final ListView goods = list(a, R.id.pull_ref_add_list);
        idleUntil(() -> goods.getAdapter() != null);
        ((EditText) a.findViewById(R.id.edit_view)).setText("克");
        a.findViewById(R.id.tv_search).performClick();
        idleUntil(() -> count(goods) == 3);
        a.findViewById(R.id.tv_price).performClick(); // 按价格排的是整个商品库
        idleUntil(() -> count(goods) == 4);
        pullUp(a);
        idleUntil(() -> count(goods) == 8);

        a.findViewById(R.id.title_layout_right).performClick();
        idleUntil(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 2);
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1); // 果仁铺
        idleUntil(() -> count(goods) == 2);
        pullUp(a);
        idleUntil(() -> a.getString(R.string.addgoods_nomore_goods).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count(goods));
        a.findViewById(R.id.tv_select_all).performClick();
        assertEquals("已选2件商品", text(a, R.id.tv_bottom_num));
        a.findViewById(R.id.tv_bottom_confirm).performClick();
        idleUntil(() -> a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("添加成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("[101,102,104,105]", server.findBy("stores", "id", 1).getJSONArray("productIds").toString());
    }

    /** Add goods for the cart: a goods passed in as picked shows as added, and a tap drops it from the pick. */
    @Test
    public void addGoodsForTheCartDropsAGoodsPassedIn() throws Exception {
        loginAs(ZHANGSAN);
        final AddGoodsActivity a = Robolectric.buildActivity(AddGoodsActivity.class, new Intent().putExtra("addgoods", 1)
                .putExtra("storeId", 1).putExtra("jsongoods", "{product: [{id: 101, productName: '补水面膜10片装'}]}")).setup().get();
        final ListView goods = list(a, R.id.pull_ref_add_list);
        idleUntil(() -> goods.getAdapter() != null && count(goods) == 3);
        android.view.View first = row(goods, 0);
        assertEquals("补水面膜10片装", name(first));
        assertEquals(android.view.View.VISIBLE, first.findViewById(R.id.text_product_add).getVisibility());
        first.findViewById(R.id.ll_munu_img).performClick();
        assertEquals("已选0件商品", text(a, R.id.tv_bottom_num));
    }

    /** Web page of a library product (as add goods opens it): the add button puts it in the store; back hands its id back. */
    @Test
    public void webPageAddsGoods() throws Exception {
        loginAs(ZHANGSAN);
        final WebActivity a = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", server.url() + "product/103.html")
                .putExtra("addgoods", true).putExtra("productId", "103")).setup().get();
        a.findViewById(R.id.img_add).performClick();
        idleUntil(() -> a.findViewById(R.id.img_add).getVisibility() != android.view.View.VISIBLE);
        assertEquals(true, server.findBy("stores", "id", 1).getJSONArray("productIds").toString().contains("103"));
        a.onBackPressed();
        assertEquals("103", shadowOf(a).getResultIntent().getStringExtra("add_goods_id"));
    }
}
