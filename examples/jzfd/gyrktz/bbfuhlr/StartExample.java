/*
 * Drives a first launch under Robolectric with native graphics: it builds the start screen,
 * captures the latest dialog, clicks the view whose text is "同意", then builds the launcher from
 * the intent the start screen fired and selects each tab in turn. After each step, show() walks
 * the view tree, prints the non-empty texts that are shown, and renders the root into an ARGB_8888
 * bitmap saved as a PNG. Queued main-looper tasks only run when idle() drains them, so idle()
 * follows each click or tab change before anything is read.
 */
package jzfd.gyrktz.bbfuhlr;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jzfd.gyrktz.bbfuhlr.activity.LauncherActivity;
import jzfd.gyrktz.bbfuhlr.activity.StartActivity;

/**
 * Starts the app as a new user would: the privacy dialog, "同意", then every page of the main
 * screen. Prints what each shows and saves a screenshot of each to target/screenshots/.
 * Run: mvn -B -q test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so a dialog it shows during
        // those steps is the one getLatestDialog returns.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        show("Privacy dialog", dialog, "start-dialog");
        // find returns null when no TextView has exactly this text, so a changed button label
        // makes this call throw a NullPointerException.
        find(dialog, "同意").performClick();
        idle();

        // The launcher is built from the intent the start screen fired after the agree click, so
        // the test follows the app's own navigation.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        TabLayout tabs = launcher.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Ten rounds of a 50 ms sleep plus idle give work posted from other threads about half
            // a second to reach the main looper before the capture.
            for (int wait = 0; wait < 10; wait++) {
                Thread.sleep(50);
                idle();
            }
            show("Page " + tabs.getTabAt(i).getText(), launcher.getWindow().getDecorView(), "page-" + i);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String title, View root, String file) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(title + ": " + String.join(" | ", texts));
        // The root must already be laid out, because createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + file + ".png");
        // mkdirs creates target/screenshots on first use and does nothing when the folder already
        // exists.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  saved " + out);
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so hidden branches and
        // all their texts are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        // contentEquals compares the CharSequence as text, so styled labels match too. The search
        // is depth first, returns the first hit, and does not skip hidden views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
