/*
 * Robolectric tests for the media cleaner screen, run against a content provider registered under
 * the media authority, so MediaStore URIs resolve to one in-memory SQLite table. Each test writes
 * real files under the external storage root, registers them through media(), and opens
 * ClearActivity for type 1, 2 or 3. It then checks the list, the files on disk and the provider
 * rows. Screens come from FileToolsTest.launch and are destroyed after each test, and storage
 * access is toggled through FileToolsTest.allFilesAccess.
 */
package cleaner.tool.app;

import static jzfd.gyrktz.bbfuhlr.Screens.clickDialog;
import static jzfd.gyrktz.bbfuhlr.Screens.findText;
import static jzfd.gyrktz.bbfuhlr.Screens.idle;
import static cleaner.tool.app.FileToolsTest.launch;
import static cleaner.tool.app.FileToolsTest.row;
import static cleaner.tool.app.FileToolsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cleaner.tool.app.activity.fileclear.ClearActivity;
import jzfd.gyrktz.bbfuhlr.activity.SimplePlayer;

@RunWith(RobolectricTestRunner.class)
public class ClearActivityTest {

    /** A MediaStore stand-in: one files table, the images/video/audio URIs filter it by media_type. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database, so each registered provider starts with an
            // empty table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                    + " date_added INTEGER, media_type TEXT)");
            return true;
        }

        private static String type(Uri uri) {
            int i = Arrays.asList("images", "audio", "video").indexOf(uri.getPathSegments().get(1));
            return i < 0 ? null : String.valueOf(i + 1);
        }

        private static String where(Uri uri, String selection) {
            // The kind filter is joined with the caller's selection, which is parenthesised so
            // that its own OR terms cannot escape it; a video URI with selection _id=? becomes
            // media_type=? AND (_id=?).
            return type(uri) == null ? selection : "media_type=?" + (selection == null ? "" : " AND (" + selection + ")");
        }

        private static String[] args(Uri uri, String[] args) {
            List<String> all = new ArrayList<>();
            // The kind argument goes first to match the leading media_type placeholder that where
            // adds.
            if (type(uri) != null) all.add(type(uri));
            if (args != null) all.addAll(Arrays.asList(args));
            return all.toArray(new String[0]);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Rows take their media_type from the URI they are inserted through, and the returned
            // URI ends in the new row id.
            values.put("media_type", type(uri));
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete("files", where(uri, selection), args(uri, selectionArgs));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private File root;
    /**
     * Counter for date_added, so each inserted file is newer than the one before it.
     */
    private long added;

    @After
    public void tearDown() {
        FileToolsTest.destroyScreens();
    }

    @Before
    public void setUp() {
        root = Environment.getExternalStorageDirectory();
        // Registering under the media authority routes every ContentResolver call on a MediaStore
        // URI to MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /**
     * Creates the file with four bytes of text, then inserts a row through the given kind's URI
     * whose path and size match it.
     */
    private File media(Uri uri, String path) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            w.write("data");
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        v.put(MediaStore.MediaColumns.SIZE, f.length());
        v.put(MediaStore.MediaColumns.DATE_ADDED, ++added);
        app.getContentResolver().insert(uri, v);
        return f;
    }

    private int rows(Uri uri) {
        // With no selection, this counts every row of the URI's kind.
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /**
     * ClearActivity.start2 is called from a plain host so that the intent, extras included, is the
     * one the app builds; that intent is then taken from the host's started activities and
     * launched.
     */
    private ClearActivity start(int type) {
        Activity host = launch(Activity.class, null);
        ClearActivity.start2(host, type);
        return launch(ClearActivity.class, shadowOf(host).getNextStartedActivity());
    }

    private ClearActivity open(int type, int items) throws Exception {
        ClearActivity a = start(type);
        RecyclerView list = a.findViewById(R.id.list);
        // The adapter may not be set yet when the screen is up, so this polls until it exists and
        // holds the expected count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == items);
        return a;
    }

    private void grantStorage() {
        FileToolsTest.allFilesAccess(true);
    }

    @Test
    public void imagesAreListedAndSelectAllClearDeletesThem() throws Exception {
        grantStorage();
        File a = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/a.jpg");
        File b = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/b.png");
        File v = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/v.mp4");
        // Type 1 shows only the two images; b.png was inserted later and so carries the larger
        // date_added, and the test expects it at row 0.
        ClearActivity c = open(1, 2);
        assertEquals("照片管理", ((QMUITopBarLayout) c.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        RecyclerView list = c.findViewById(R.id.list);
        assertNotNull(findText(row(list, 0), "b.png"));

        c.findViewById(R.id.qib_all_check).performClick();
        c.findViewById(R.id.btn_clear).performClick();
        idle();
        // Deletion waits for confirmation in a dialog, and the toast then marks the end of
        // clearing.
        clickDialog("确定");
        waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(a.exists() || b.exists());
        assertEquals(0, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        // The video shares the same table, so its surviving row shows that the delete was limited
        // to the images kind.
        assertTrue(v.exists());
        assertEquals(1, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertTrue(((QMUIEmptyView) c.findViewById(R.id.empty_large_file)).isShowing());
    }

    @Test
    public void clearWithNothingSelectedOnlyTips() throws Exception {
        grantStorage();
        File a = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/a.jpg");
        ClearActivity c = open(1, 1);
        c.findViewById(R.id.btn_clear).performClick();
        idle();
        assertEquals("未选择文件！", ShadowToast.getTextOfLatestToast());
        // With nothing selected, the screen only shows a toast: no confirmation dialog is created
        // and the file stays.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(a.exists());
    }

    @Test
    public void withoutPermissionTheEmptyViewOffersTheGrant() throws Exception {
        FileToolsTest.allFilesAccess(false);
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/s.mp3");
        // start is used instead of open because, without access, no list rows are expected.
        ClearActivity c = start(3);
        QMUIEmptyView empty = c.findViewById(R.id.empty_large_file);
        assertTrue(empty.isShowing());
        findText(empty, "去授权").performClick();
        idle();
        ShadowActivity.IntentForResult asked = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        grantStorage();
        // The grant is switched on before the result arrives and result code 0 is delivered, yet
        // the test expects the single audio row to load.
        shadowOf(c).receiveResult(asked.intent, 0, null);
        RecyclerView list = c.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertFalse(empty.isShowing());
    }

    @Test
    public void videoTapPlaysInSimplePlayerWithItsTitle() throws Exception {
        grantStorage();
        File v = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/v.mp4");
        ClearActivity c = open(2, 1);
        // The intent started by tapping the row's image is launched as a real player to check the
        // title and source it received.
        row(c.findViewById(R.id.list), 0).findViewById(R.id.img).performClick();
        Intent play = shadowOf(c).getNextStartedActivity();
        SimplePlayer p = launch(SimplePlayer.class, play);
        assertFalse(p.isFinishing());
        assertEquals("v.mp4", ((QMUITopBarLayout) p.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        VideoView video = (VideoView) ((ViewGroup) p.findViewById(R.id.videoPlayer)).getChildAt(0);
        // The VideoView keeps its source in the private mUri field, which is read here by
        // reflection.
        assertEquals(v.getAbsolutePath(), ReflectionHelpers.getField(video, "mUri").toString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // Without an intent, the player finishes at once.
        SimplePlayer none = launch(SimplePlayer.class, null);
        assertTrue(none.isFinishing());
    }
}
