/*
 * Robolectric tests for the media picker buttons on launcher tabs 5 and 6, and for the electronic
 * album editor. pick() taps a button and checks that it sent an ACTION_GET_CONTENT request with
 * the expected MIME type. It then answers with file URIs, as plain data for one file or as
 * ClipData for several, and returns the newest toast. field() reads private fields by reflection,
 * so the album test can check the player, the renderer and the movie the screen built. Each
 * launcher a test builds through page() is kept in main and destroyed after the test.
 */
package jzfd.gyrktz.bbfuhlr;

import static jzfd.gyrktz.bbfuhlr.Screens.idle;
import static jzfd.gyrktz.bbfuhlr.Screens.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.filter.LutFilter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.photo.album.App;
import cc.shinichi.library.ImagePreviewActivity;
import jzfd.gyrktz.bbfuhlr.activity.ElectronicAlbumActivity;
import jzfd.gyrktz.bbfuhlr.activity.IcpActivity;
import jzfd.gyrktz.bbfuhlr.activity.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class MediaAlbumTest {

    /**
     * Set by page(). It stays null in tests that never call page(), which is why closeMain checks
     * for null.
     */
    private ActivityController<LauncherActivity> main;

    @After
    public void closeMain() {
        if (main != null) main.pause().stop().destroy();
    }

    private View page(int tab) {
        main = Robolectric.buildActivity(LauncherActivity.class).setup();
        ((TabLayout) main.get().findViewById(R.id.tabs)).getTabAt(tab).select();
        idle();
        // The first fragment that is not hidden is taken as the selected tab's page. null is
        // returned when every fragment is hidden.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.requireView();
        }
        return null;
    }

    /** Taps the button, answers the platform picker it opens with file uris and returns the tip shown. */
    private static String pick(Activity a, View button, String mime, String... paths) {
        button.performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals(mime, request.intent.getType());
        Intent data = new Intent();
        // A single path goes in as the intent data. For more than one path, a ClipData is built
        // whose first item comes from newRawUri with an empty label, and each further path is
        // added as an item. So three paths give a three-item clip and no data URI.
        if (paths.length == 1) {
            data.setData(Uri.fromFile(new File(paths[0])));
        } else {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(paths[0])));
            for (int i = 1; i < paths.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
            data.setClipData(clip);
        }
        // The result is matched to the pending request through its intent, so the same request
        // intent is passed back.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
        // This is the newest toast overall. If the screen showed none, it can be left over from an
        // earlier call.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's exact runtime class, not its superclasses,
        // and throws NoSuchFieldException if the name is not declared there.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void demoPagePicksMediaAndPreviews() {
        View page = page(5);
        Activity a = main.get();
        // The toast counts the returned URIs, for example two image paths give "选择了2张图片".
        assertEquals("选择了2张图片", pick(a, page.findViewById(R.id.btn_picker2), "image/*", "/sdcard/a.jpg", "/sdcard/b.jpg"));
        assertEquals("选择了3个视频", pick(a, page.findViewById(R.id.btn_picker3), "video/*", "/v/1.mp4", "/v/2.mp4", "/v/3.mp4"));
        assertEquals("选择了1个音频", pick(a, page.findViewById(R.id.btn_picker4), "audio/*", "/m/1.mp3"));

        View select = page.findViewById(R.id.top_bar_right_image);
        // Before CAMERA is granted, the first tap only asks for permissions and opens no picker.
        select.performClick();
        idle();
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        ShadowEnvironment.addExternalDir("sdcard"); // Environment.isExternalStorageManager() reads the first one
        // With CAMERA and storage management granted, the same button opens the picker. A single
        // image then toasts its own path.
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        assertEquals("/sdcard/one.jpg", pick(a, select, "image/*", "/sdcard/one.jpg"));

        // The ICP button only opens the ICP page; the next image tap still previews.
        page.findViewById(R.id.btn_picker1).performClick();
        assertEquals(IcpActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After the ICP button's start intent is consumed, a tap on the image starts
        // ImagePreviewActivity.
        page.findViewById(R.id.img).performClick();
        idle();
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testPagePicksMedia() {
        View page = page(6);
        Activity a = main.get();
        // On this page a single image also toasts its path, while multiple picks toast a count.
        assertEquals("/sdcard/one.jpg", pick(a, page.findViewById(R.id.c), "image/*", "/sdcard/one.jpg"));
        assertEquals("选择了2张图片", pick(a, page.findViewById(R.id.d), "image/*", "/sdcard/a.jpg", "/sdcard/b.jpg"));
        assertEquals("选择了2个视频", pick(a, page.findViewById(R.id.e), "video/*", "/v/1.mp4", "/v/2.mp4"));
        assertEquals("选择了3个音频", pick(a, page.findViewById(R.id.f), "audio/*", "/m/1.mp3", "/m/2.mp3", "/m/3.mp3"));
    }

    @Test
    public void albumPlaysFiltersTransitionsAndSaves() throws Exception {
        ElectronicAlbumActivity a = Robolectric.buildActivity(ElectronicAlbumActivity.class).setup().get();
        View done = a.findViewById(R.id.top_bar_right_image);
        // With no images chosen, saving only shows "未选择图片".
        done.performClick();
        idle();
        assertEquals("未选择图片", ShadowToast.getTextOfLatestToast());

        pick(a, a.findViewById(R.id.qib_add), "image/*", "/sdcard/a.jpg", "/sdcard/b.jpg");
        // Once two images are loaded, the static image view is hidden. The player taken from
        // movieView must report true from l().
        assertEquals(View.GONE, a.findViewById(R.id.image_view).getVisibility());
        com.hw.photomovie.PhotoMoviePlayer player = (com.hw.photomovie.PhotoMoviePlayer) field(a, "movieView");
        assertTrue(player.l());

        a.findViewById(R.id.qib_filter).performClick();
        // Row 5 of the filter list sets a LUT filter of type A on the renderer.
        tap(a.findViewById(R.id.recycler_filter), 5);
        LutFilter filter = (LutFilter) ((com.hw.photomovie.render.GLSurfaceMovieRenderer) field(a, "renderer")).getMovieFilter();
        assertEquals(LutFilter.LutType.A, filter.getLutType());
        a.findViewById(R.id.qib_portrsit).performClick();
        // Row 2 of the transition list rebuilds the movie as SCALE_TRANS. The player's l() must
        // still return true after the change.
        tap(a.findViewById(R.id.recycler_turn), 2);
        assertEquals(PhotoMovieFactory.PhotoMovieType.SCALE_TRANS,
                ((com.hw.photomovie.PhotoMovie<?>) field(a, "movie")).getMovieType());
        assertTrue(player.l());

        File dir = new File(App.getContext().getSavePath());
        // Lists the save folder before saving so the new file can be found by difference.
        // dir.list() gives null if the folder is missing, so it must already exist.
        List<String> before = Arrays.asList(dir.list());
        done.performClick();
        // Saving runs off the main thread. The loop polls up to 300 × 10 ms, about 3 seconds,
        // draining the looper each time so the finishing callback can run.
        for (int i = 0; i < 300 && !a.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(a.isFinishing());
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast());
        List<String> added = new ArrayList<>(Arrays.asList(dir.list()));
        added.removeAll(before);
        assertEquals(1, added.size());
        assertTrue(added.get(0).endsWith(".mp4"));
        // Exactly one new .mp4 appears, and its lines are the two picked paths in pick order.
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), Files.readAllLines(new File(dir, added.get(0)).toPath()));
    }
}
