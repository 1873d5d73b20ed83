/*
 * Tests the share flows. A goods row on the home tab opens the share panel, a platform is chosen,
 * and a reply dialog sends or cancels; a completed share shows a toast and adds one record to the
 * server's shares list. Other tests cover the invite screen's share buttons, a panel built
 * directly with OnekeyShare, and the device token sent when the first page starts. sharePanelTo
 * stores the shared item's id in goodsId, which assertShared later compares with the server
 * record, so sharePanelTo must run first.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.AppTestBase;
import com.solvitec.shareandlogin.sinaweibo.SinaWeiboShareActivity;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.onekeyshare.MySharePlatformView;
import com.sylaza.weipinhui.onekeyshare.OnekeyShare;
import com.sylaza.weipinhui.util.Contents;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** Sharing a goods item from the home tab through the share panel; inviting friends; the push token at start. */
public class ShareTest extends AppTestBase {

    /**
     * Set by sharePanelTo from the share button's tag and read by assertShared.
     */
    private String goodsId;

    /** The home tab's first goods row: tap share, then a platform on the panel. */
    private Dialog sharePanelTo(int platform) throws Exception {
        loginAs(ZHANGSAN);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.layout_tabs_recomend).performClick();
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.ll_pullview)).getRefreshableView();
        // The index of a row with a share button is not known ahead of time, so the wait lasts
        // until row finds one.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return row(list) >= 0;
            }
        });
        android.view.View row = list.getAdapter().getView(row(list), null, list);
        // The share button carries the goods JSON as a tag under the key ll_goods_main, and its id
        // field is kept for checking the server record.
        goodsId = ((JSONObject) row.findViewById(R.id.share_product).getTag(R.id.ll_goods_main)).getString("id");
        row.findViewById(R.id.share_product).performClick();
        // The share panel is the latest dialog, and the given platform view is clicked on it.
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(platform).performClick();
        return panel;
    }

    private static int row(ListView list) {
        ListAdapter a = list.getAdapter();
        // Inflates each row afresh with a null convertView and returns the first index whose view
        // has a share button, or -1 when the adapter is null or no row has one.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (a.getView(i, null, list).findViewById(R.id.share_product) != null) return i;
        }
        return -1;
    }

    /** The stand-in's target app: send or cancel. */
    private void answer(int button) {
        // The chosen button sends or cancels; idling afterwards runs the queued main-looper tasks
        // so the result toast has been posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void assertShared(final String platform) throws Exception {
        // The toast is checked at once, while the single server record is awaited.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return server.db.has("shares") && server.db.getJSONArray("shares").length() == 1;
            }
        });
        JSONObject rec = server.db.getJSONArray("shares").getJSONObject(0);
        assertEquals(platform, rec.getString("platform"));
        assertEquals(goodsId, rec.getString("productId"));
        // The record must belong to the logged-in account, whose id is 1 in the seeded data.
        assertEquals(1, rec.getInt("userId"));
    }

    @Test
    public void shareToWechatFriends() throws Exception {
        Dialog panel = sharePanelTo(R.id.ll_share_wx_f);
        // The platform label sits next to the icon in the same parent, at child index 1.
        android.view.ViewGroup button = (android.view.ViewGroup) panel.findViewById(R.id.ll_share_wx_f).getParent();
        assertEquals("微信好友", ((TextView) button.getChildAt(1)).getText().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertShared("Wechat");
    }

    @Test
    public void shareToWeiboGoesThroughTheEditPage() throws Exception {
        sharePanelTo(R.id.ll_share_xl);
        Dialog edit = ShadowDialog.getLatestDialog();
        // A Weibo share first shows an edit dialog, and its send button leads on to the reply
        // dialog.
        edit.findViewById(R.id.share_btn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertShared("SinaWeibo");
    }

    @Test
    public void aCancelledShareIsNotRecorded() throws Exception {
        sharePanelTo(R.id.ll_share_wx_f);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        // Checking has("shares") first avoids the JSONException that getJSONArray throws when the
        // key is missing.
        assertFalse(server.db.has("shares") && server.db.getJSONArray("shares").length() > 0);
    }

    @Test
    public void theDeviceTokenReachesTheServerAtStart() throws Exception {
        // Building FirstPageActivity is enough; the token registration is then awaited on the
        // server.
        Robolectric.buildActivity(FirstPageActivity.class).setup();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return server.db.has("deviceTokens") && server.db.getJSONArray("deviceTokens").length() == 1;
            }
        });
        JSONArray tokens = server.db.getJSONArray("deviceTokens");
        // The token sent must equal the one stored in the push preferences file under "token".
        assertEquals(app.getSharedPreferences("xg_push_stand_in", 0).getString("token", null),
                tokens.getJSONObject(0).getString("deviceToken"));
    }

    /** The invite screen (shop tab) once its share texts are in; taps one share button. */
    private InviteFriendActivity invite(int button) throws Exception {
        loginAs(ZHANGSAN);
        final InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A filled total_amount shows that the share texts have loaded, and only then is
                // the button clicked.
                return ((TextView) invite.findViewById(R.id.total_amount)).getText().length() > 0;
            }
        });
        invite.findViewById(button).performClick();
        return invite;
    }

    /** Without the share texts (no reply from the server) the invite buttons share nothing and do not crash. */
    @Test
    public void inviteButtonsWaitForTheTexts() throws Exception {
        loginAs(ZHANGSAN);
        // Login runs before the domain moves to the closed port, so only the invite screen's own
        // requests fail.
        Contents.setDomain("http://127.0.0.1:1/");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        // Every share button is tapped while no texts are present, and none of them may start an
        // activity or finish the screen.
        for (int b : new int[] {R.id.share_via_wechat, R.id.share_via_wechat_zone, R.id.share_via_qq, R.id.share_via_qzone, R.id.share_via_sina}) {
            invite.findViewById(b).performClick();
        }
        assertNull(shadowOf(invite).getNextStartedActivity());
        assertFalse(invite.isFinishing());
    }

    /** The panel with its extra buttons hidden opens; one built without a listener still shares. */
    @Test
    public void sharePanelWithHiddenButtonsOrNoListener() throws Exception {
        android.app.Activity a = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        OnekeyShare oks = new OnekeyShare();
        // All four extra buttons are hidden before show, so the panel must still open without
        // them.
        oks.setBtnCopyInfoHidden(true);
        oks.setBtnPreHidden(true);
        oks.setBtnEditHidden(true);
        oks.setBtnDelHidden(true);
        oks.show(a);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // finish closes the panel before the platform view is built on its own.
        oks.finish();
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("text", "看看这件");
        // A MySharePlatformView built directly over the same data map writes the chosen platform
        // into it, here "Wechat".
        new MySharePlatformView(a, oks, false, data).findViewById(R.id.ll_share_wx_f).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Wechat", data.get("platform"));
    }

    @Test
    public void inviteToQQ() throws Exception {
        invite(R.id.share_via_qq);
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteToWechatCarriesTheCode() throws Exception {
        invite(R.id.share_via_wechat);
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // WeChatShare.sentText holds the text passed to WeChat, which must carry the invite code.
        assertEquals("邀请码0001，一起来开微店", com.tencent.mm.sdk.WeChatShare.sentText);
    }

    @Test
    public void inviteToWechatMoments() throws Exception {
        invite(R.id.share_via_wechat_zone);
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteToSinaWeiboAuthorisesThenPosts() throws Exception {
        InviteFriendActivity invite = invite(R.id.share_via_sina);
        // A Weibo invite goes through SinaWeiboShareActivity, started with the invite text as its
        // title extra; the test waits for that activity to finish before checking the toast.
        final SinaWeiboShareActivity weibo = follow(invite, SinaWeiboShareActivity.class);
        assertEquals("邀请码0001，一起来开微店", weibo.getIntent().getStringExtra(SinaWeiboShareActivity.INTENT_KEY_TITLE));
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return weibo.isFinishing();
            }
        });
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
