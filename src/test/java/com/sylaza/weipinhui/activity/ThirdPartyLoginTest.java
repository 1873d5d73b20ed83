/*
 * Signs in through the third-party buttons of AllLoginActivity and follows where each click leads,
 * checking which user owns the token stored afterwards. An unknown QQ openid first opens
 * BindPhoneActivity, which binds a phone with an SMS code that the test reads from the server.
 * Only after that is the hub's result handled and the main screen started; a later QQ sign-in goes
 * straight to the main screen. Weibo and WeChat ids are linked on the server beforehand, so those
 * buttons go straight to the main screen.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Third-party sign-in from the login hub: a new account binds a phone, a known one goes straight in. */
public class ThirdPartyLoginTest extends AppTestBase {

    private static final String PHONE = "13900000066";

    /**
     * `checkedPerformClick` fails unless the button can really be clicked. Sign-in starts its next
     * screen asynchronously, hence the wait before the intent is popped.
     */
    private Intent clickAndWait(ActivityController<AllLoginActivity> hub, int button) throws Exception {
        AllLoginActivity a = hub.get();
        assertTrue(shadowOf((android.view.View) a.findViewById(button)).checkedPerformClick());
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void firstQqSignInBindsAPhoneThenTheNextGoesStraightIn() throws Exception {
        ActivityController<AllLoginActivity> hub = Robolectric.buildActivity(AllLoginActivity.class).setup();
        Intent toBind = clickAndWait(hub, R.id.login_with_qq);
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());
        assertEquals("qq-test-openid", toBind.getStringExtra(BindPhoneActivity.INTENT_KEY_OPENID));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        ((TextView) bind.findViewById(R.id.phone_input)).setText(PHONE);
        bind.findViewById(R.id.get_security_code).performClick();
        idleUntil(() -> server.smsCode(PHONE) != null);
        // Next stays disabled until a code has been typed in.
        assertFalse(bind.findViewById(R.id.next).isEnabled());
        ((TextView) bind.findViewById(R.id.security_code_input)).setText(server.smsCode(PHONE));
        assertTrue(shadowOf((android.view.View) bind.findViewById(R.id.next)).checkedPerformClick());
        // The token is stored by the time the bind screen finishes, so it is read here.
        idleUntil(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        String token = storedToken();
        assertEquals(PHONE, server.tokenUser(token).getString("phone"));

        // Hands the bind result to the hub by hand, which then opens the main screen.
        shadowOf(hub.get()).receiveResult(toBind, Activity.RESULT_OK, new Intent());
        assertEquals(MainActivity.class.getName(),
                shadowOf(hub.get()).getNextStartedActivity().getComponent().getClassName());

        // A fresh hub proves that the openid itself is now bound, not any state left in the first
        // hub.
        ActivityController<AllLoginActivity> again = Robolectric.buildActivity(AllLoginActivity.class).setup();
        assertEquals(MainActivity.class.getName(),
                clickAndWait(again, R.id.login_with_qq).getComponent().getClassName());
        assertEquals(PHONE, server.tokenUser(storedToken()).getString("phone"));
    }

    /** Weibo and WeChat accounts already bound to 张三: each button signs in and opens the main screen. */
    @Test
    public void weiboAndWechatSignInsOpenTheMainScreen() throws Exception {
        // As this code shows, `openid2` holds the Weibo id and `openid1` the WeChat id.
        server.findBy("users", "phone", ZHANGSAN).put("openid2", "weibo-test-uid").put("openid1", "wechat-test-openid");
        for (int button : new int[]{R.id.login_with_weibo, R.id.login_with_wechat}) {
            // Blanks the saved token, so the token checked at the end of each round was stored by
            // that round's sign-in.
            new com.sylaza.weipinhui.added.SharedPreferencesUtil(app).putString("access_token", "");
            assertEquals(MainActivity.class.getName(), clickAndWait(Robolectric.buildActivity(AllLoginActivity.class)
                    .setup(), button).getComponent().getClassName());
            assertEquals(ZHANGSAN, server.tokenUser(storedToken()).getString("phone"));
        }
    }
}
