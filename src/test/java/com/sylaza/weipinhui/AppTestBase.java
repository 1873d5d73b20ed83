package com.sylaza.weipinhui;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaza.weipinhui.added.SharedPreferencesUtil;
import com.sylaza.weipinhui.http.CommonHttpUtil;
import com.sylaza.weipinhui.util.Contents;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import com.sylaza.weipinhui.activity.MainActivity;

import server.StubServer;

/** Base of the app's tests: one server stand-in per JVM, reset to the seed before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Seeded users (stubs/server/seed.json). */
    public static final String ZHANGSAN = "13800000001"; // password 123456, has store 1
    public static final String LISI = "13800000002";     // password 654321, no store

    protected static StubServer server;
    protected Application app;

    @Before
    public void setUpServer() throws InterruptedException {
        if (server == null) {
            server = StubServer.start();
        }
        server.reset();
        Contents.setDomain(server.url());
        CommonHttpUtil.reLoginPending = false;
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Lets the test's requests finish (one left running would meet the next test's new tokens with its old
     * one, and the server's "not logged in" would send that test's screens back to login); none was badly signed.
     */
    @After
    public void finishRequests() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int quiet = 0, waited = 0; quiet < 3 && waited < 250; waited++) {
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
            Thread.sleep(20);
        }
        assertEquals("calls answered as badly signed", 0, server.badSigns);
    }

    /** The size of what the server answers at this address, or -1 when it answers no 200. */
    protected static int served(String address) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(address).openConnection();
        return c.getResponseCode() == 200 ? c.getInputStream().readAllBytes().length : -1;
    }

    /** Logs a seeded user in: the server issues a token and the app stores it. Returns the token. */
    protected String loginAs(String phone) throws Exception {
        JSONObject user = server.findBy("users", "phone", phone);
        String token = server.issueToken(user);
        new SharedPreferencesUtil(app).putString("access_token", token);
        return token;
    }

    protected String storedToken() {
        return new SharedPreferencesUtil(app).getString("access_token", "");
    }

    /** Runs the main looper until the condition holds; fails after timeoutMs. */
    protected void idleUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            Thread.sleep(20);
        }
    }

    protected void idleUntil(Callable<Boolean> condition) throws Exception {
        idleUntil(condition, 10000);
    }

    /** The screen `from` (an activity, or the app) started last, checked to be cls, built and shown. */
    protected static <T extends Activity> T follow(ContextWrapper from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** A screen as the main screen's mine tab (page 1) opens it from the entry with this id. */
    protected static <T extends Activity> T fromMineTab(int entry, Class<T> cls) {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.layout_tabs_mine).performClick();
        host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_container_main + ":1")
                .getView().findViewById(entry).performClick();
        return follow(host, cls);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A list's own adapter, without its header and footer rows. */
    protected static ListAdapter rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }
}
