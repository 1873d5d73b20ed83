/*
 * Exercises the about, feedback, settings and update screens, each built directly with Robolectric
 * or reached from the mine tab or the main menu. Network checks compare what the app loaded or
 * downloaded with what the same URL on the test server returns, fetched with get. The update tests
 * change the server's version record first: a versionCode of 1 makes the app report that it is
 * current, and a changed file path makes each download end in a failure notification.
 */
package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.util.Contents;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

public class SettingsTest extends AppTestBase {

    private static String get(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        // The \\A delimiter matches only at the start of input, so next() returns the whole body;
        // an empty body would make next() throw NoSuchElementException.
        String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        return text;
    }

    @Test
    public void aboutShowsTheVersionAndCopiesTheWechatId() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());

        about.findViewById(R.id.wechat).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The WeChat row copies a fixed id to the clipboard and confirms with a toast.
        assertEquals("wdzs_kefu", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineServicePageLoadsFromTheServer() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.feedback_online).performClick();
        // follow(app, ...) takes the activity that was started through the application context.
        Live800WebActivity live = follow(app, Live800WebActivity.class);

        WebView web = (WebView) live.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL is the configured domain plus a fixed path, and get fetches that URL to
        // check that the server serves the page with the expected title.
        assertEquals(Contents.domain + "page/live800.html", url);
        String page = get(url);
        assertTrue(page, page.contains("<title>在线客服</title>"));
        // the header takes the page's title
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "在线客服 - 小王");
        // Calling the chrome client's onReceivedTitle directly shows that the header follows the
        // page title.
        assertEquals("在线客服 - 小王", ((TextView) live.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void newerVersionIsDownloadedWholeAndHandedToTheInstaller() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.check_version).performClick();
        // The version check replies asynchronously, so the dialog is awaited; its title names
        // version 1.1 from the server.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1", ((TextView) dialog.findViewById(R.id.tv_dialog_common_title)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("已开始下载新版本", ShadowToast.getTextOfLatestToast());

        // When the download completes, the installer is started through the application context.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reads back the file named by the install intent's data URI and compares it, as UTF-8
        // text, with the server's copy, showing the file was downloaded whole.
        byte[] onDisk = Files.readAllBytes(new File(install.getData().getPath()).toPath());
        assertEquals(get(Contents.domain + "download/weipin.apk"), new String(onDisk, "UTF-8"));
    }

    @Test
    public void noNewerVersionSaysSo() throws Exception {
        // With versionCode 1 the app reports that it is current.
        server.db.getJSONObject("version").put("versionCode", 1);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView isNewest = (TextView) settings.findViewById(R.id.is_newest);
        settings.findViewById(R.id.check_version).performClick();
        idleUntil(() -> isNewest.getText().length() > 0);
        assertEquals("已是最新版本", isNewest.getText().toString());
        // No dialog appears; the result shows only in the is_newest text.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        File dir = ImageLoader.getInstance().getDiskCache().getDirectory();
        // Writes an empty file into the image loader's disk cache directory, so that clearing the
        // cache has something to remove.
        File cached = new File(dir, "cached-image");
        new FileOutputStream(cached).close();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.clear_cache).performClick();
        assertTrue(!cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheSessionOnTheLoginScreen() throws Exception {
        // The token is kept so the test can check that the server no longer maps it to a user
        // after logout.
        String token = loginAs(ZHANGSAN);
        SettingsActivity settings = fromMineTab(R.id.settings, SettingsActivity.class);
        settings.findViewById(R.id.logout).performClick();
        // Logout takes effect only through the confirm button of the dialog it opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.sylaza.weipinhui.activity.AllLoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Both sides end the session: the stored token becomes empty, and server.tokenUser returns
        // null for the old token.
        assertEquals("", storedToken());
        assertEquals(null, server.tokenUser(token));
    }

    private String lastNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> all = shadowOf(nm).getAllNotifications();
        // Returns an empty string when there is no notification, so idleUntil can compare without
        // a null check; String.valueOf turns a missing text extra into "null".
        return all.isEmpty() ? "" : String.valueOf(all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void failedDownloadIsReportedAndCanBeStartedAgain() throws Exception {
        server.db.getJSONObject("version").put("file", "download/gone.apk");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Two rounds show that a failed download can be started again: each round reopens the
        // dialog, confirms, waits for the failure notification and cancels it, so the next round's
        // wait cannot pass on the old notification.
        for (int i = 0; i < 2; i++) {
            settings.findViewById(R.id.check_version).performClick();
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            assertEquals("已开始下载新版本", ShadowToast.getTextOfLatestToast());
            idleUntil(() -> lastNotification().equals("下载失败"));
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
        // Neither failed round may start the installer.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void settingsMenuOfTheMainScreenChecksForUpdatesAndOpensOnlineService() throws Exception {
        server.db.getJSONObject("version").put("versionCode", 1);
        loginAs(ZHANGSAN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.setting).performClick();
        // The popup menu sits in the private field pwSetMenu and is read by reflection.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("pwSetMenu");
        field.setAccessible(true);
        SetMenuPopupWindow menu = (SetMenuPopupWindow) field.get(main);
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.set_menu_checkupdate).performClick();
        // Choosing check update closes the menu, and the result then appears in a dialog.
        assertTrue(!menu.isShowing());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertEquals("当前已是最新版本", ((TextView) latest.findViewById(R.id.tv_dialog_common_content)).getText().toString());
        latest.findViewById(R.id.btn_common_dialog_positive).performClick();
        assertTrue(!latest.isShowing());

        // The same menu instance is reused for contact us and about us after the dialog is closed.
        menu.getContentView().findViewById(R.id.contact_us).performClick();
        follow(app, Live800WebActivity.class);

        menu.getContentView().findViewById(R.id.set_menu_aboutus).performClick();
        AboutUsActivity about = follow(app, AboutUsActivity.class);
        assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        about.findViewById(R.id.check_view).performClick();
        // On the about screen the version check reports through a toast rather than a dialog.
        idleUntil(() -> "当前已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
