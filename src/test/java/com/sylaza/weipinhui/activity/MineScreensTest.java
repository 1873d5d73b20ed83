/*
 * Tests lists opened from the mine tab. Each test logs in, opens its screen through the base
 * class's fromMineTab(), and waits for the row count the server's data implies. The address test
 * also checks input validation, and that adds and deletes reach server.db.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's own lists: addresses, collection, crowdfunding. */
public class MineScreensTest extends AppTestBase {

    private <T extends Activity> T openFromMineTab(int entry, Class<T> cls) throws Exception {
        loginAs(ZHANGSAN);
        return fromMineTab(entry, cls);
    }

    /**
     * Returns -1 while the list has no adapter, so a wait for a count never passes on a list that
     * is still loading.
     */
    private static int rows(Activity a) {
        ListView lv = (ListView) a.findViewById(R.id.listview);
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    private int serverAddresses() throws Exception {
        return server.db.getJSONArray("addresses").length();
    }

    @Test
    public void addressesAreAddedAndDeleted() throws Exception {
        final AddressManageActivity a = openFromMineTab(R.id.address_manage, AddressManageActivity.class);
        // The server holds one seeded address.
        idleUntil(() -> rows(a) == 1);
        ((EditText) a.findViewById(R.id.address_name_input)).setText("王五");
        a.findViewById(R.id.address_add).performClick();
        // With only a name filled in, adding is refused by toast and the server keeps its single
        // address.
        idleUntil(() -> "请填写收货人、手机号码和地址".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, serverAddresses());

        ((EditText) a.findViewById(R.id.address_phone_input)).setText("13900000001");
        ((EditText) a.findViewById(R.id.address_detail_input)).setText("北京市朝阳区建国路1号");
        a.findViewById(R.id.address_add).performClick();
        // The new address is appended and becomes the server's second entry.
        idleUntil(() -> rows(a) == 2);
        assertEquals("王五", server.db.getJSONArray("addresses").getJSONObject(1).getString("consignee"));

        ListView lv = (ListView) a.findViewById(R.id.listview);
        // Long-clicking position 0 removes the seeded address, leaving the added consignee as the
        // first entry.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        idleUntil(() -> rows(a) == 1);
        assertEquals(1, serverAddresses());
        assertEquals("王五", server.db.getJSONArray("addresses").getJSONObject(0).getString("consignee"));
    }

    @Test
    public void collectionListsTheCollectedGoods() throws Exception {
        final CollectionActivity c = openFromMineTab(R.id.tv_shop_car_mine, CollectionActivity.class);
        idleUntil(() -> rows(c) == 1);
        ListView lv = (ListView) c.findViewById(R.id.listview);
        TextView name = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_productName);
        // The single collected goods shows its product name.
        assertEquals("每日坚果750克", name.getText().toString());
    }

    @Test
    public void crowdfundingListsProjectsWithTheirProgress() throws Exception {
        final MyCrowdfundingActivity c = openFromMineTab(R.id.groupon, MyCrowdfundingActivity.class);
        idleUntil(() -> rows(c) == 1);
        ListView lv = (ListView) c.findViewById(R.id.listview);
        TextView progress = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_productQuantity);
        // Progress is shown as a percentage.
        assertEquals("30%", progress.getText().toString());
    }
}
