/*
 * Covers store registration for a user without a store. MainActivity finishes itself and starts
 * RegActivity with extra TAG set to 1, and the test builds RegActivity from that intent. The
 * success path feeds the two started activities their results through receiveResult, fills in the
 * name and WeChat id, and checks that the server then holds the store, its uploaded logo and the
 * user's link to it. The failure path leaves out the name and checks that nothing is stored.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Store registration: the home tab sends a user without a store to RegActivity, which opens the store. */
public class RegActivityTest extends AppTestBase {

    /** 李四 has no store: the main screen hands him to RegActivity at the store step. */
    private RegActivity storeStep() throws Exception {
        loginAs(LISI);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The redirect happens on its own; isFinishing shows that MainActivity closed itself
        // rather than staying behind the registration screen.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RegActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("TAG", 0));
        // Building RegActivity from the captured intent gives it the same TAG extra the main
        // screen sent.
        return Robolectric.buildActivity(RegActivity.class, next).setup().get();
    }

    @Test
    public void storelessUserOpensAStoreThenReachesTheMainScreen() throws Exception {
        final RegActivity reg = storeStep();
        reg.findViewById(R.id.btn_add_store_create_ic).performClick();
        // Item 0 of the dialog that the logo button opens is chosen; the picked file URI is
        // delivered as the first result, then a 10 by 10 bitmap in the "data" extra as the second,
        // each to the next intent that reg started.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/sdcard/p.jpg"))));
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        ((EditText) reg.findViewById(R.id.et_store_name)).setText("李四小铺");
        ((EditText) reg.findViewById(R.id.et_wechat_id)).setText("lisi66");
        reg.findViewById(R.id.btn_reg_shop_next).performClick();
        // The screen finishing marks the end of the registration step, after which it must start
        // MainActivity.
        idleUntil(reg::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertEquals("lisi66", server.findBy("stores", "storeName", "李四小铺").getString("weixinNum"));
        // served(...) must be positive for the stored logo path, made absolute by server.abs,
        // which shows the logo was uploaded.
        assertTrue(served(server.abs(server.findBy("stores", "storeName", "李四小铺").getString("storeLogo"))) > 0);
        // The user record's storeId must point at the new store's id.
        assertEquals(server.findBy("stores", "storeName", "李四小铺").getInt("id"),
                server.findBy("users", "phone", LISI).getInt("storeId"));
    }

    @Test
    public void storeStepWithoutANameIsRefused() throws Exception {
        RegActivity reg = storeStep();
        ((EditText) reg.findViewById(R.id.et_wechat_id)).setText("lisi66");
        reg.findViewById(R.id.btn_reg_shop_next).performClick();
        // The refusal shows only as a toast; the server lookup confirms that no store row exists
        // for this user's id.
        assertEquals(reg.getString(R.string.RegActivity_input_shop_info), ShadowToast.getTextOfLatestToast());
        assertNull(server.findBy("stores", "userId", server.findBy("users", "phone", LISI).getInt("id")));
    }
}
