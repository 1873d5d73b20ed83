/*
 * Drives the launcher the way a first-run user would and records what each screen shows. It builds
 * FirstPageActivity, confirms the data dialog if one is showing, then follows each activity the
 * current screen starts, for at most five hops. show prints a screen's visible text through texts
 * and renders it to a PNG through save. idle moves the paused main looper's clock forward so the
 * launcher's timed steps run. The loop ends when no activity was started, when the started class
 * cannot be loaded, or after the fifth hop.
 */
package com.sylaza.weipinhui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylaza.weipinhui.activity.FirstPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): `mvn -q test -Dtest=LaunchApp`. Starts the server stand-in (AppTestBase), the
 * Application and the launcher as a
 * first-time user would, answers the mobile-data dialog, taps through the guide, follows the app to the
 * screen it opens, prints what each screen shows and saves screenshots under target/screenshots/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() throws Exception {
        // setup() runs create, start and resume, so the splash and any dialog raised while
        // starting already exist here.
        Activity screen = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        show(screen, "launch-splash");
        // getLatestDialog returns null when the launcher showed no dialog, for example when the
        // data-charge flag is already stored; the flow then goes straight to the loop.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView(), new StringBuilder()));
            // FirstPageActivityTest checks that the guide stays hidden while this dialog is open,
            // so the positive button must be clicked before anything moves on.
            dialog.findViewById(R.id.btn_common_dialog_positive).performClick();
        }
        // The five-hop bound keeps screens that keep starting one another from looping forever.
        for (int hop = 0; hop < 5; hop++) {
            // Three seconds of looper time gets past the splash delay; the returning-user test
            // also needs a 3 s idle before the main screen starts.
            idle(3);
            View guide = screen.findViewById(R.id.guidePages);
            if (guide != null && guide.getVisibility() == View.VISIBLE) {
                show(screen, "launch-guide");
                android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide;
                // Only a click on the last guide page leaves the launcher, so the pager jumps
                // there. With four pages that is item 3.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                idle(1);
                // Guide pages are tagged with their position, so the last page is found by the tag
                // count - 1.
                pager.findViewWithTag(pager.getAdapter().getCount() - 1).performClick();
            }
            // getNextStartedActivity removes the intent from the queue, so each hop sees only the
            // newest start.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            String name = next.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("next screen " + name + " is not in the build yet");
                break;
            }
            // Building from the intent itself passes its extras to the next screen.
            screen = Robolectric.buildActivity(cls, next).setup().get();
            idle(2);
            show(screen, "launch");
        }
        System.out.println("screen shown: " + screen.getClass().getName());
        save(screen, "launch");
    }

    /**
     * idleFor runs every main-looper task that falls due within the given span.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void show(Activity a, String png) throws Exception {
        System.out.println("== " + a.getClass().getSimpleName() + ": "
                + texts(a.getWindow().getDecorView(), new StringBuilder()));
        save(a, png);
    }

    /**
     * Walks the tree depth first and appends each non-empty TextView text in brackets. Views that
     * are not VISIBLE are skipped together with their whole subtree. Every call writes into the
     * same builder, so the recursive calls' return values are not needed.
     */
    private static String texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return sb.toString();
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
        return sb.toString();
    }

    private static void save(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // 720 x 1280 px is the 360 x 640 dp screen from @Config at xhdpi's 2x density.
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Real pixels come from NATIVE graphics mode; the view is measured and laid out first so
        // it has a size to draw.
        root.draw(new Canvas(bmp));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        FileOutputStream fos = new FileOutputStream(out);
        // PNG is lossless, so the quality value has no effect. show and the final save both use
        // the name "launch", so that file ends up holding only the last screen.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
        System.out.println("screenshot: " + out.getPath());
    }
}
