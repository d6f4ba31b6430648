/*
 * Robolectric tests for the start screen's consent dialog and for the launcher shell. They check
 * that agreeing or refusing starts or skips the launcher, that a later run skips the dialog, that
 * all eight tabs open their pages, and that the selected tab and its pages survive recreation. A
 * last test checks that an ad event from one page's action does not trigger another page's
 * handler. Launchers built through launcher() or added to screens are destroyed after each test.
 */
package jzfd.gyrktz.bbfuhlr.activity;

import static jzfd.gyrktz.bbfuhlr.Screens.clickDialog;
import static jzfd.gyrktz.bbfuhlr.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jzfd.gyrktz.bbfuhlr.R;
import jzfd.gyrktz.bbfuhlr.fragment.ArticleFragment;
import jzfd.gyrktz.bbfuhlr.fragment.DemoFragment;
import jzfd.gyrktz.bbfuhlr.fragment.HomeFragment;
import jzfd.gyrktz.bbfuhlr.fragment.MineFragment;
import jzfd.gyrktz.bbfuhlr.fragment.Tab2Fragment;
import jzfd.gyrktz.bbfuhlr.fragment.Tab3Fragment;
import jzfd.gyrktz.bbfuhlr.fragment.TestFragment;
import jzfd.gyrktz.bbfuhlr.fragment.tool_fileclear.WjFragment;
import tool.file.clear.adapter.WjAdapter;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    /**
     * Holds launcher controllers to destroy. The StartActivity screens built in the tests are not
     * added.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    // Pages stay registered on the shared EventBus until their screen is destroyed.
    @After
    public void destroyScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private LauncherActivity launcher() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        screens.add(controller);
        return controller.get();
    }

    private static Fragment showTab(LauncherActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(index).select();
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isVisible needs the fragment added, not hidden and with a visible view. The first
            // such fragment is returned, or null if none qualifies.
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void firstRunAgreeOpensLauncherAndLaterRunsSkipTheDialog() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // On first run the consent dialog shows before anything else is started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(first).getNextStartedActivity());
        clickDialog("同意");
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Clears the recorded dialogs. A null latest dialog then proves the second start showed
        // none, because the agreement was remembered.
        ShadowDialog.reset();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeOnlyFinishes() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        clickDialog("不同意");
        // Refusing finishes the screen and starts nothing.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(start.isFinishing());
    }

    @Test
    public void launcherOpensEveryPage() {
        LauncherActivity activity = launcher();
        Class<?>[] pages = {HomeFragment.class, ArticleFragment.class, Tab2Fragment.class, Tab3Fragment.class,
                WjFragment.class, DemoFragment.class, TestFragment.class, MineFragment.class};
        // Tabs are visited from last to first. Tab 0 is selected from the start, so selecting it
        // first would only be a reselect, not a change.
        for (int i = pages.length - 1; i >= 0; i--) {
            Fragment page = showTab(activity, i);
            assertEquals(pages[i], page.getClass());
            assertNotNull(page.getView());
        }
    }

    @Test
    public void recreatedLauncherKeepsItsTabAndShowsRestoredPagesOnce() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        screens.add(controller);
        showTab(controller.get(), 4);
        controller.recreate();
        idle();
        assertEquals(4, ((TabLayout) controller.get().findViewById(R.id.tabs)).getSelectedTabPosition());
        // Restored pages are found by their "page" plus index tags. Tab 4's page is visible and
        // tab 0's page is hidden.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("page4").isVisible());
        assertFalse(controller.get().getSupportFragmentManager().findFragmentByTag("page0").isVisible());
        int pages = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            pages += fragment.getTag() != null && fragment.getTag().startsWith("page") ? 1 : 0;
        }
        // Only page0 and page4 exist, so recreation restored the old pages instead of adding a
        // second set.
        assertEquals(2, pages);
        assertEquals(HomeFragment.class, showTab(controller.get(), 0).getClass());
    }

    @Test
    public void showAdRunsOnlyTheCallingPagesAction() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "note.txt");
        file.getParentFile().mkdirs();
        // Puts a file in external storage so the file list has at least one row. The assertion
        // fails if the file already exists.
        assertTrue(file.createNewFile());
        LauncherActivity activity = launcher();
        Fragment wj = showTab(activity, 4);
        RecyclerView list = wj.getView().findViewById(R.id.recycler_view);
        WjAdapter adapter = (WjAdapter) list.getAdapter();
        // The list fills asynchronously. The loop polls up to 100 × 20 ms, 2 seconds in all,
        // draining the looper each time.
        for (int i = 0; i < 100 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Measures and lays out the list by hand, because without a layout pass no view holders
        // exist and the lookup below gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_home_file_check).performClick();
        // Checking the first row makes position 0 the selected one.
        assertEquals(0, adapter.getSelectedPosition());

        Fragment home = showTab(activity, 0);
        ((ImageView) home.getView().findViewById(R.id.qib1)).performClick();
        idle();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(AskActivity.class.getName(), ask.getComponent().getClassName());
        // Only the Home page's action ran. No second screen was started, and the file page's
        // selection stays put.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // WjFragment's onAdClosed would have cleared its selection.
        assertEquals(0, adapter.getSelectedPosition());
    }
}
