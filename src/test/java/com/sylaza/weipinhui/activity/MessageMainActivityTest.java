/*
 * Opens the message grid as a logged-in user and checks the first message's title and time. A tap
 * must start the detail page with the message image's URL built on the server base, and the server
 * must then record the message as read.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageMainActivityTest extends AppTestBase {

    @Test
    public void theGridShowsTheMessagesAndATapOpensOneAndMarksItRead() throws Exception {
        loginAs(ZHANGSAN);
        MessageMainActivity messages = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        final GridView grid = (GridView) messages.findViewById(R.id.gv_mes);
        // The grid fills after a request, so the count of 2 is awaited.
        idleUntil(() -> grid.getAdapter().getCount() == 2);
        android.view.View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("双十二活动报名开始了", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-01 10:00", ((TextView) first.findViewById(R.id.tv_effectiveTime)).getText().toString());

        first.performClick();
        Intent page = shadowOf(messages).getNextStartedActivity();
        assertEquals(ActiveDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "images/m1.png", page.getStringExtra(ActiveDetailActivity.KEY_URL));
        // The read flag is polled because it is set after the tap has returned.
        idleUntil(() -> server.db.getJSONArray("messages").getJSONObject(0).getInt("read") == 1);
    }
}
