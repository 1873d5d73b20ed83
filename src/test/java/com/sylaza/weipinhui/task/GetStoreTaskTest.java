/*
 * Runs GetStoreTask against the test server and records each message it posts to a handler on the
 * main looper. The cases cover a valid token, an expired token that is refreshed and the call
 * repeated, a revoked token that ends on the login screen with the stored token blanked, and an
 * unreachable server that gives an error with no text. Messages arrive only while the main looper
 * runs, which is why each test waits until one is recorded.
 */
package com.sylaza.weipinhui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.util.Contents;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GetStoreTaskTest extends AppTestBase {

    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The looper recycles a message after `handleMessage` returns, so a copy is kept
            // instead.
            messages.add(Message.obtain(msg));
        }
    };

    @Test
    public void signedCallReachesTheHandlerWithTheUsersStore() throws Exception {
        loginAs(ZHANGSAN);
        new GetStoreTask(app, handler).execute();
        idleUntil(() -> !messages.isEmpty());

        assertEquals(GetStoreTask.STORE_INFO, messages.get(0).what);
        // The reply text nests the store record at `data.store[0]`.
        JSONObject store = new JSONObject((String) messages.get(0).obj)
                .getJSONObject("data").getJSONArray("store").getJSONObject(0);
        assertEquals("张三的小店", store.getString("storeName"));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        String old = loginAs(ZHANGSAN);
        server.expireToken(old);
        new GetStoreTask(app, handler).execute();
        idleUntil(() -> !messages.isEmpty());

        assertEquals(GetStoreTask.STORE_INFO, messages.get(0).what);
        String fresh = storedToken();
        assertNotEquals(old, fresh);
        assertEquals(ZHANGSAN, server.tokenUser(fresh).getString("phone"));
        // After the refresh, the old token no longer resolves to any user.
        assertNull(server.tokenUser(old));
    }

    @Test
    public void lostLoginEndsOnTheLoginScreen() throws Exception {
        String old = loginAs(ZHANGSAN);
        server.revokeToken(old);
        new GetStoreTask(app, handler).execute();
        idleUntil(() -> !messages.isEmpty());

        assertEquals(GetStoreTask.STORE_INFO_ERRORCODE, messages.get(0).what);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.sylaza.weipinhui.activity.AllLoginActivity", started.getComponent().getClassName());
        // Losing the login also blanks the saved token.
        assertEquals("", storedToken());
    }

    @Test
    public void networkFailureReachesTheHandlerAsErrorWithoutText() throws Exception {
        loginAs(ZHANGSAN);
        // Nothing normally listens on port 1, so the connection fails.
        Contents.setDomain("http://127.0.0.1:1/");
        new GetStoreTask(handler, app).execute();
        idleUntil(() -> !messages.isEmpty());

        assertEquals(GetStoreTask.STORE_INFO_ERRORCODE, messages.get(0).what);
        // A failed connection gives no reply text, so `obj` stays null.
        assertNull(messages.get(0).obj);
    }
}
