/*
 * Covers the launcher's two paths. A first run on mobile data goes through the data-charge dialog
 * and a four-page guide to the login hub. A logged-in returning user with both preference flags
 * set goes from the splash to the main screen. idle moves the main looper's clock so the splash
 * delay passes. Preferences are read and written through SharedPreferencesHelper with
 * FirstPageActivity's keys.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launcher: splash, mobile-data dialog, guide on first run, then login or main. */
public class FirstPageActivityTest extends AppTestBase {

    private void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void newUserOnMobileDataSeesDialogThenGuideThenLogin() {
        FirstPageActivity a = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        // mobile network: the data-charge dialog comes first, nothing moves on until it is answered
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // The dialog must be up right after setup; a null here fails the test.
        assertTrue(d.isShowing());
        idle(3);
        // Even after the splash delay the guide stays GONE while the dialog is unanswered.
        assertEquals(View.GONE, a.findViewById(R.id.guidePages).getVisibility());
        ((CheckBox) d.findViewById(R.id.checkbox_remind)).setChecked(true);
        d.findViewById(R.id.btn_common_dialog_positive).performClick();
        assertFalse(d.isShowing());
        idle(3);
        ViewPager guide = (ViewPager) a.findViewById(R.id.guidePages);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.start_img).getVisibility());
        assertEquals(4, guide.getAdapter().getCount());
        // Page 0 is tagged 0. A click on any page but the last leaves the launcher open.
        guide.findViewWithTag(0).performClick(); // not the last page: stays
        assertFalse(a.isFinishing());
        guide.setCurrentItem(3);
        // After setCurrentItem(3) the looper is idled so page 3 exists and can be found by its
        // tag.
        idle(1);
        guide.findViewWithTag(3).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.sylaza.weipinhui.activity.AllLoginActivity", next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(a, SharedPreferencesHelper.DEFAULT_NAME);
        // Both flags stay stored, so the next launch skips both the guide and the dialog.
        assertTrue(prefs.getBooleanValue(FirstPageActivity.KEY_GUIDE_SHOWN));
        assertTrue(prefs.getBooleanValue(FirstPageActivity.KEY_NO_DATA_CHARGE_REMIND));
    }

    @Test
    public void returningUserGoesFromSplashToMain() throws Exception {
        // Logging in first sends the splash to the main screen rather than the login hub.
        loginAs(ZHANGSAN);
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(app, SharedPreferencesHelper.DEFAULT_NAME);
        prefs.putBooleanValue(FirstPageActivity.KEY_GUIDE_SHOWN, true);
        prefs.putBooleanValue(FirstPageActivity.KEY_NO_DATA_CHARGE_REMIND, true); // ticked "不再提醒" before
        FirstPageActivity a = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        // No dialog is expected because the no-remind flag was set beforehand.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, a.findViewById(R.id.start_img).getVisibility());
        // Nothing starts until the splash delay has passed.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        idle(3);
        assertEquals(View.GONE, a.findViewById(R.id.guidePages).getVisibility());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
