/*
 * Robolectric tests for WjFragment on the launcher's fifth tab and for the folder picker
 * SelectActivity, using real files under Robolectric's external storage directory. The static
 * helpers here are shared with ClearActivityTest: they launch screens and record their controllers
 * for teardown, poll with waitFor, lay out a RecyclerView to reach a row, and grant or deny
 * all-files access. setUp repoints StoragePaths, resets the default EventBus and grants access
 * before each test, so tests only create files and drive the screens.
 */
package cleaner.tool.app;

import static jzfd.gyrktz.bbfuhlr.Screens.clickDialog;
import static jzfd.gyrktz.bbfuhlr.Screens.findText;
import static jzfd.gyrktz.bbfuhlr.Screens.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cleaner.tool.app.activity.fileclear.ClearActivity;
import cleaner.tool.app.activity.fileclear.SelectActivity;
import cleaner.tool.app.data.FileRepository;
import jzfd.gyrktz.bbfuhlr.activity.LauncherActivity;
import jzfd.gyrktz.bbfuhlr.fragment.tool_fileclear.WjFragment;
import tool.file.clear.bean.FileBean;
import tool.file.clear.dialog.FileDetailDialog;
import tool.file.clear.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class FileToolsTest {
    private File root;

    @Before
    public void setUp() {
        root = Environment.getExternalStorageDirectory();
        // externalPath is a static set when StoragePaths loads, so it is repointed to this test's
        // storage root before any screen reads it.
        StoragePaths.externalPath = root.getAbsolutePath();
        // Pages left over from earlier tests would otherwise take the ad-close event.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        allFilesAccess(true);
    }

    // Environment.isExternalStorageManager() needs an external dir and reads the MANAGE_EXTERNAL_STORAGE app op.
    static void allFilesAccess(boolean granted) {
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        // The mode is set for this app's uid and package name; denial is recorded as MODE_ERRORED.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    // Every screen is destroyed after the test, so no page stays subscribed to the shared EventBus.
    static final List<ActivityController<?>> screens = new ArrayList<>();

    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // The controller is recorded before setup, so a screen whose startup throws is still
        // destroyed in teardown.
        screens.add(c);
        return c.setup().get();
    }

    @After
    public void tearDown() {
        destroyScreens();
    }

    static void destroyScreens() {
        for (ActivityController<?> c : screens) c.destroy();
        // Clearing the static list keeps one test's controllers from being destroyed again by the
        // next test.
        screens.clear();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each sleep, so one that is already true costs nothing;
        // at most 500 rounds of 10 ms plus idle give about five seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The final assert turns a timeout into a test failure instead of a silent pass.
        assertTrue(done.getAsBoolean());
    }

    static View row(RecyclerView rv, int position) {
        // A RecyclerView in a test has no child views until it is measured and laid out. 1080 by
        // 1920 fixes the viewport, so only positions that fit on it return a holder; any other
        // position makes this line throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private File file(String path, String text) throws IOException {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            w.write(text);
        }
        return f;
    }

    private WjFragment openWj(int files) throws InterruptedException {
        LauncherActivity a = launch(LauncherActivity.class, null);
        ((TabLayout) a.findViewById(jzfd.gyrktz.bbfuhlr.R.id.tabs)).getTabAt(4).select();
        idle();
        // If several WjFragment instances are attached, the last one listed is used.
        WjFragment wj = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof WjFragment) wj = (WjFragment) f;
        }
        // Copied into a final local because the lambda cannot capture wj, which is reassigned in
        // the loop.
        WjFragment page = wj;
        waitFor(() -> page.getMAdapter().getData().size() == files);
        return page;
    }

    private View action(WjFragment wj, int position, int id) {
        RecyclerView rv = wj.requireView().findViewById(R.id.recycler_view);
        // The check icon is tapped first; the row is then fetched again from a fresh layout and
        // must show view c before the action id is clicked.
        row(rv, position).findViewById(R.id.iv_item_home_file_check).performClick();
        View actions = row(rv, position);
        assertEquals(View.VISIBLE, actions.findViewById(R.id.c).getVisibility());
        actions.findViewById(id).performClick();
        idle();
        return actions;
    }

    // Picks folder `folder` (row index) in the SelectActivity that Wj started and hands its result back.
    private void pickFolder(WjFragment wj, int folder) {
        Activity host = wj.requireActivity();
        // Wj starts SelectActivity for a result, so its intent is read from the host and launched
        // as a real screen.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SelectActivity.class.getName(), started.intent.getComponent().getClassName());
        SelectActivity select = launch(SelectActivity.class, started.intent);
        // The chosen row's view h is clicked, then the screen's view o, and the picker's result
        // code and intent are fed back to the host as if it had returned.
        row((RecyclerView) select.findViewCached(R.id.r), folder).findViewById(R.id.h).performClick();
        select.findViewCached(R.id.o).performClick();
        shadowOf(host).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
    }

    @Test
    public void wjListsFilesShowsDetailAndDeletesAfterAsking() throws Exception {
        // Four files are written, but .hidden and .h.txt start with a dot, and the test expects
        // only two rows.
        file("Pictures/p.jpg", "jpg");
        File txt = file("a.txt", "hello");
        file(".hidden/x.txt", "x");
        file(".h.txt", "x");
        WjFragment wj = openWj(2);
        FileBean first = wj.getMAdapter().getItem(0);
        assertEquals("p.jpg", first.getSubtitle());
        assertEquals("图片", first.getLabel());
        assertEquals("文件", wj.getMAdapter().getItem(1).getLabel());
        assertEquals(1, FileRepository.getInstance(wj.requireContext()).getFilesByCategory(1).size());

        action(wj, 1, R.id.qtv5);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof FileDetailDialog);
        View content = detail.getWindow().getDecorView();
        assertNotNull(findText(content, "名称：a.txt"));
        assertNotNull(findText(content, "路径：" + txt.getAbsolutePath()));
        // hello is five bytes, which formatFileSize renders as 5 B.
        assertNotNull(findText(content, "大小：5 B"));
        assertNotNull(findText(content, "修改时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(txt.lastModified())));
        // The dialog takes the screen's width, so the name and date lines are not cut off.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, detail.getWindow().getAttributes().width);
        clickDialog("关闭");
        assertFalse(detail.isShowing());

        action(wj, 1, R.id.qtv4);
        // Tapping qtv4 only asks for confirmation; the file is still there until the dialog is
        // confirmed.
        assertTrue(txt.exists());
        clickDialog("确定");
        assertFalse(txt.exists());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wj.getMAdapter().getData().size());
        assertEquals("p.jpg", wj.getMAdapter().getItem(0).getSubtitle());
    }

    @Test
    public void wjButtonsOpenTheImageVideoAndAudioCleaners() throws Exception {
        file("a.txt", "hello");
        WjFragment wj = openWj(1);
        int[] buttons = {R.id.btn_clean_images, R.id.btn_clean_videos, R.id.btn_clean_audio};
        // Button order maps to type 1 for images, 2 for videos and 3 for audio, which is passed as
        // the type extra.
        for (int type = 1; type <= 3; type++) {
            wj.requireView().findViewById(buttons[type - 1]).performClick();
            Intent started = shadowOf(wj.requireActivity()).getNextStartedActivity();
            assertEquals(ClearActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(type, started.getIntExtra("type", 0));
        }
    }

    @Test
    public void wjCopiesAndMovesIntoTheFolderChosenInSelect() throws Exception {
        File txt = file("a.txt", "hello");
        // The picker lists these two folders; the test takes Copy at row 0 and Move at row 1.
        new File(root, "Copy").mkdirs();
        new File(root, "Move").mkdirs();
        WjFragment wj = openWj(1);

        action(wj, 0, R.id.qtv1);
        pickFolder(wj, 0);
        assertEquals("copy成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(root, "Copy/a.txt").isFile());
        // A copy leaves the source in place.
        assertTrue(txt.exists());

        action(wj, 0, R.id.qtv3);
        pickFolder(wj, 1);
        assertEquals("移动成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(root, "Move/a.txt").isFile());
        assertFalse(txt.exists());
        // A move removes the source, so its row also leaves the list.
        assertEquals(0, wj.getMAdapter().getData().size());
    }

    @Test
    public void selectGoesInAndUpShowsEmptyFolderAndReturnsChoice() throws Exception {
        new File(root, "Docs/Sub").mkdirs();
        new File(root, "Music").mkdirs();
        file("note.txt", "x");
        SelectActivity a = launch(SelectActivity.class, null);
        // Rows reuse the ids h and o, so views come from the screen's own cached lookups.
        RecyclerView rv = (RecyclerView) a.findViewCached(R.id.r);
        TextView path = (TextView) a.findViewCached(R.id.w);
        QMUIEmptyView empty = (QMUIEmptyView) a.findViewCached(R.id.h);
        View ok = a.findViewCached(R.id.o);
        // Only Docs and Music are counted; note.txt, a plain file, adds no row.
        assertEquals(2, rv.getAdapter().getItemCount());
        ok.performClick();
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // The first click in row 0 goes into Docs, and the path label then gains a first line
        // before the folder's path.
        row(rv, 0).findViewById(R.id.i).performClick();
        assertEquals("返回上一级\n" + root + "/Docs", path.getText().toString());
        row(rv, 0).findViewById(R.id.i).performClick();
        // Sub is empty, so the list has no rows and the empty view shows with its own button
        // leading back up.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(empty.isShowing());
        assertNotNull(findText(empty, "空文件夹"));
        findText(empty, "返回上级目录").performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(empty.isShowing());
        // Tapping the path label while in Docs goes up to the root, where the label is the bare
        // path.
        path.performClick();
        assertEquals(root.getAbsolutePath(), path.getText().toString());
        assertEquals(2, rv.getAdapter().getItemCount());

        // After row 0's view h and then o are clicked, the screen finishes with RESULT_OK and the
        // Docs path in the path extra.
        row(rv, 0).findViewById(R.id.h).performClick();
        ok.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(root + "/Docs", shadowOf(a).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void selectWithoutStorageAccessOffersTheGrantAndConfirmOnlyTips() {
        allFilesAccess(false);
        SelectActivity a = launch(SelectActivity.class, null);
        // Without access, the grant text appears inside view h, and clicking o with nothing chosen
        // only shows a toast.
        assertNotNull(findText(a.findViewCached(R.id.h), "去授权"));
        a.findViewCached(R.id.o).performClick();
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wjLoadEndingAfterTheScreenIsGoneDoesNotCrash() throws Exception {
        Throwable[] failure = new Throwable[1];
        Thread[] worker = new Thread[1];
        // The load thread waits on FileRepository.getInstance while this test holds its lock.
        synchronized (FileRepository.class) {
            LauncherActivity main = launch(LauncherActivity.class, null);
            ((TabLayout) main.findViewById(jzfd.gyrktz.bbfuhlr.R.id.tabs)).getTabAt(4).select();
            // The worker is found by scanning every live thread's stack for a frame in WjFragment
            // or one of its nested classes, whose names share that prefix.
            waitFor(() -> {
                for (Thread t : Thread.getAllStackTraces().keySet()) {
                    for (StackTraceElement e : t.getStackTrace()) {
                        if (e.getClassName().startsWith(WjFragment.class.getName())) worker[0] = t;
                    }
                }
                return worker[0] != null;
            });
            // Captures anything the worker throws once it resumes.
            worker[0].setUncaughtExceptionHandler((t, e) -> failure[0] = e);
            // Screens are destroyed while the worker is still blocked, so its load can finish only
            // after the page is gone.
            destroyScreens();
        }
        // Leaving the synchronized block frees the worker; join waits up to five seconds, and idle
        // runs any work it posted to the main looper.
        worker[0].join(5000);
        idle();
        assertFalse(worker[0].isAlive());
        assertNull(failure[0]);
    }

    @Test
    public void selectBackKeyGoesUpAFolderAndClosesAtTheRoot() {
        new File(root, "Docs/Sub").mkdirs();
        SelectActivity a = launch(SelectActivity.class, null);
        RecyclerView rv = (RecyclerView) a.findViewCached(R.id.r);
        TextView path = (TextView) a.findViewCached(R.id.w);
        row(rv, 0).findViewById(R.id.i).performClick();
        row(rv, 0).findViewById(R.id.i).performClick();
        // Each back press goes up one folder; only at the root does it finish the screen.
        a.onBackPressed();
        assertEquals("返回上一级\n" + root + "/Docs", path.getText().toString());
        a.onBackPressed();
        assertEquals(root.getAbsolutePath(), path.getText().toString());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
