package com.sylaza.weipinhui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sylaza.weipinhui.added.SharedPreferencesUtil;
import com.sylaza.weipinhui.http.CommonHttpUtil;
import com.sylaza.weipinhui.util.Contents;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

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
    public void setUpServer() {
        if (server == null) {
            server = StubServer.start();
        }
        server.reset();
        Contents.setDomain(server.url());
        CommonHttpUtil.tempFlag = false;
        app = RuntimeEnvironment.getApplication();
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
}
