/*
 * Runs account flows end to end against the server that AppTestBase provides: register, log out,
 * password and SMS login, password reset, forgotten password and profile edits. Screens are built
 * with Robolectric and filled through type and click. Activities a screen starts are opened with
 * follow. Results are handed back with receiveResult, because separately built activities do not
 * pass results to one another. Checks read both the screens (toasts, finishing) and the server
 * (users, tokens, SMS codes). passwordLogin and backToHub are shared by the tests that end in a
 * login.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.LogoutAsyncTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Account jobs: register, log out, password and SMS login, reset password, profile. */
public class AccountTest extends AppTestBase {

    /**
     * The number the registration test signs up and then logs in with.
     */
    private static final String NEW_PHONE = "13900000009";

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * checkedPerformClick fails unless the view is visible and enabled. It returns true only when
     * a click listener handled the click, so the assertion also catches a button with no listener.
     */
    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(shadowOf(v).checkedPerformClick());
    }

    /** Asks for a code on the screen, waits until the SMS stand-in holds it, types it. */
    private String getCode(Activity a, String phone, int phoneId, int getId, int codeId) throws Exception {
        type(a, phoneId, phone);
        click(a, getId);
        // Waits for both the code held by the server and the screen's "sent" toast. This way the
        // screen's request has come back before the code is typed.
        idleUntil(() -> server.smsCode(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(a, codeId, server.smsCode(phone));
        return server.smsCode(phone);
    }

    /** The login hub hands a step's RESULT_OK back to itself; it then opens the main screen. */
    private static void backToHub(AllLoginActivity hub, Intent toStep, Activity step) {
        // The intent the hub started with is passed back, so the hub's onActivityResult sees its
        // own request code together with the step's RESULT_OK data.
        shadowOf(hub).receiveResult(toStep, Activity.RESULT_OK, shadowOf(step).getResultIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    private void passwordLogin(String phone, String password) throws Exception {
        // Clearing old toasts keeps a toast left from an earlier step from ending the wait below
        // at once.
        ShadowToast.reset();
        AllLoginActivity hub = Robolectric.buildActivity(AllLoginActivity.class).setup().get();
        click(hub, R.id.login_with_phone);
        // peek leaves the intent queued so follow can still open the login screen; this copy is
        // kept for backToHub.
        Intent toLogin = shadowOf(hub).peekNextStartedActivity();
        LoginActivity2 login = follow(hub, LoginActivity2.class);
        type(login, R.id.ed_username_login, phone);
        type(login, R.id.ed_password_login, password);
        click(login, R.id.login_textview);
        // The wait stops on either finishing or any toast, so a refused login fails at the next
        // assertion instead of hanging.
        idleUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        backToHub(hub, toLogin, login);
    }

    @Test
    public void registerLogOutAndLogInWithThePassword() throws Exception {
        AllLoginActivity hub = Robolectric.buildActivity(AllLoginActivity.class).setup().get();
        click(hub, R.id.register);
        Intent toRegister = shadowOf(hub).peekNextStartedActivity();
        RegisterActivity register = follow(hub, RegisterActivity.class);
        getCode(register, NEW_PHONE, R.id.phone_input, R.id.get_security_code, R.id.security_code_input);
        click(register, R.id.next);
        Intent toStep2 = shadowOf(register).peekNextStartedActivity();
        RegisterNextActivity step2 = follow(register, RegisterNextActivity.class);
        type(step2, R.id.input_pwd, "secret88");
        type(step2, R.id.input_again, "secret88");
        click(step2, R.id.finish);
        idleUntil(step2::isFinishing);

        // The token stored on the device must map, on the server, to the new phone, and the user
        // record must hold the typed password.
        String token = storedToken();
        assertEquals(NEW_PHONE, server.tokenUser(token).getString("phone"));
        assertEquals("secret88", server.findBy("users", "phone", NEW_PHONE).getString("password"));
        // Step 2's result goes to the register screen first; register then finishes, and its own
        // result goes to the hub.
        shadowOf(register).receiveResult(toStep2, Activity.RESULT_OK,
                shadowOf(step2).getResultIntent());
        assertTrue(register.isFinishing());
        backToHub(hub, toRegister, register);

        // Logging out is run as the task directly, with no screen. The wait ends once the stored
        // token is empty, and the server must no longer know the old token.
        new LogoutAsyncTask(app, null).execute();
        idleUntil(() -> storedToken().isEmpty());
        assertNull(server.tokenUser(token));

        // Logging back in with the registered password proves the account survives the logout.
        passwordLogin(NEW_PHONE, "secret88");
        assertEquals(NEW_PHONE, server.tokenUser(storedToken()).getString("phone"));
    }

    @Test
    public void logInWithAnSmsCode() throws Exception {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.quick_login_text);
        getCode(login, LISI, R.id.quick_ed_username_login, R.id.quick_get_security_code_text,
                R.id.quick_ed_security_code_login);
        click(login, R.id.quick_login_textview);
        idleUntil(login::isFinishing);

        assertEquals(LISI, server.tokenUser(storedToken()).getString("phone"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        type(login, R.id.ed_username_login, ZHANGSAN);
        type(login, R.id.ed_password_login, "wrong1");
        click(login, R.id.login_textview);
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        // The toast carries the server's wording, the screen stays open and no token is stored.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", storedToken());
    }

    @Test
    public void emptyPhoneNumberIsCaughtByTheScreen() throws Exception {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.quick_login_text);
        type(login, R.id.quick_ed_username_login, "");
        // No idling is done before the check, so the empty phone number is rejected on the click
        // itself.
        click(login, R.id.quick_get_security_code_text);

        assertEquals(app.getString(R.string.please_input_phone_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetThePasswordAndLogInWithTheNewOne() throws Exception {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        getCode(change, ZHANGSAN, R.id.phone_input, R.id.get_security_code, R.id.security_code_input);
        click(change, R.id.next);
        ChangePasswordNextActivity step2 = follow(change, ChangePasswordNextActivity.class);
        type(step2, R.id.input_new_pwd, "newpass1");
        type(step2, R.id.input_again, "newpass2");
        click(step2, R.id.finish);
        // The mismatch toast is asserted without idling, so the screen catches it on the click.
        assertEquals(app.getString(R.string.RegActivity_two_password_dif), ShadowToast.getTextOfLatestToast());

        type(step2, R.id.input_again, "newpass1");
        click(step2, R.id.finish);
        idleUntil(step2::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        passwordLogin(ZHANGSAN, "newpass1");
    }

    @Test
    public void forgotPasswordOpensThePageTheServerServes() throws Exception {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.forget_pwd_text);
        Webview2Activity web = follow(login, Webview2Activity.class);

        assertEquals(app.getString(R.string.forget_password_title), ((TextView) web.findViewById(R.id.title)).getText());
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // Opening the URL the web view loaded confirms that the server really serves that page,
        // with status 200.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
    }

    @Test
    public void changeTheProfile() throws Exception {
        // loginAs comes before the profile screen is built so the screen loads that user. The wait
        // on the male box marks the moment the profile data has arrived.
        loginAs(ZHANGSAN);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        CheckBox male = (CheckBox) profile.findViewById(R.id.male_cb);
        CheckBox female = (CheckBox) profile.findViewById(R.id.female_cb);
        idleUntil(male::isChecked);

        click(profile, R.id.female);
        click(profile, R.id.save);
        // After the save toast, both boxes must have swapped and the server's user record must
        // hold "female".
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(female.isChecked() && !male.isChecked());
        assertEquals("female", server.findBy("users", "phone", ZHANGSAN).getString("gender"));
    }
}
