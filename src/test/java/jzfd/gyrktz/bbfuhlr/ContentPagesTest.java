/*
 * Robolectric tests for the launcher's content tabs and the search screen, checked against the
 * entries DataRepository reads and the list ArticleModel.getData returns. page opens a tab and
 * polls until its list holds the expected rows. After each tap, the next started intent is read
 * from the app context's shadow and its activity is launched for real, so each test walks from a
 * list row to the screen that row opens.
 */
package jzfd.gyrktz.bbfuhlr;

import static jzfd.gyrktz.bbfuhlr.Screens.idle;
import static jzfd.gyrktz.bbfuhlr.Screens.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.photo.album.App;
import cc.shinichi.library.ImagePreviewActivity;
import jzfd.gyrktz.bbfuhlr.activity.ElectronicAlbumActivity;
import jzfd.gyrktz.bbfuhlr.activity.LauncherActivity;
import jzfd.gyrktz.bbfuhlr.activity.SearchActivity;
import jzfd.gyrktz.bbfuhlr.adapter.ImageTitleAdapter;
import jzfd.gyrktz.bbfuhlr.data.DataRepository;
import jzfd.gyrktz.bbfuhlr.entity.ArticleModel;
import jzfd.gyrktz.bbfuhlr.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    private ActivityController<LauncherActivity> main;

    @After
    public void closeMain() {
        // pause, stop and destroy run in lifecycle order; tests that never call page leave main
        // null.
        if (main != null) main.pause().stop().destroy();
    }

    /** Opens the main screen on a tab and waits for its list (filled on a worker thread) to hold rows items. */
    private View page(int tab, int rows) throws InterruptedException {
        main = Robolectric.buildActivity(LauncherActivity.class).setup();
        ((TabLayout) main.get().findViewById(R.id.tabs)).getTabAt(tab).select();
        idle();
        View page = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // The visible page is the fragment that is not hidden; if several are visible, the
            // last one in the manager's list wins.
            if (!f.isHidden()) page = f.requireView();
        }
        RecyclerView rv = page.findViewById(R.id.rv);
        // Up to 300 rounds of 10 ms plus idle, about three seconds, before the count is asserted.
        for (int i = 0; i < 300 && rv.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(rows, rv.getAdapter().getItemCount());
        return page;
    }

    private static Intent next() {
        // Returns null when nothing new was started, which the empty-keyword check relies on.
        return shadowOf(App.getContext()).getNextStartedActivity();
    }

    private static Activity launch(Intent intent) throws Exception {
        // The class named in the intent's component is built and set up directly, so any intent
        // the app produced can be followed.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<DataModel> items(Activity a) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(R.id.rv)).getAdapter();
        // Article results put the data file's articles first, then the 攻略 page's.
        if (adapter instanceof ConcatAdapter) adapter = ((ConcatAdapter) adapter).getAdapters().get(0);
        // Only the first adapter's data is returned; rows from the second adapter are counted
        // through getItemCount instead.
        return ((BaseQuickAdapter<DataModel, ?>) adapter).getData();
    }

    @Test
    public void articlePageOpensBodiesAndSearches() throws Exception {
        // Tab 1 lists 13 rows; row 2 opens ArticleModel entry 2, whose body text is the asset at
        // its filePath.
        View page = page(1, 13);
        ArticleModel article = ArticleModel.getData().get(2);
        tap(page.findViewById(R.id.rv), 2);
        Activity detail = launch(next());
        assertEquals(article.title, text(detail, R.id.tv_title));
        assertEquals(DataRepository.readAsset(article.filePath), text(detail, R.id.tv_content));

        page.findViewById(R.id.qib_search).performClick();
        idle();
        // An empty keyword only shows a toast, and next() returning null shows that no search
        // screen was started.
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        ((EditText) page.findViewById(R.id.search)).setText("隐藏要素");
        page.findViewById(R.id.qib_search).performClick();
        idle();
        List<DataModel> found = items(launch(next()));
        assertEquals(11, found.size());
        for (DataModel m : found) assertTrue(m.title, m.title.contains("隐藏要素"));

        // A word from this page's own titles finds those articles after the data file's, and opens their bodies.
        ((EditText) page.findViewById(R.id.search)).setText("模拟器");
        page.findViewById(R.id.qib_search).performClick();
        idle();
        Activity results = launch(next());
        RecyclerView rv = results.findViewById(R.id.rv);
        int singles = items(results).size();
        // Seven results come from the page's own list after the data-file ones, so tapping
        // position singles opens the first of them, ArticleModel entry 3.
        assertEquals(singles + 7, rv.getAdapter().getItemCount());
        tap(rv, singles);
        detail = launch(next());
        ArticleModel guide = ArticleModel.getData().get(3);
        assertEquals(guide.title, text(detail, R.id.tv_title));
        assertEquals(DataRepository.readAsset(guide.filePath), text(detail, R.id.tv_content));
    }

    @Test
    public void everyOfferedArticleHasItsBodyFile() throws Exception {
        // Each of the first 13 entries needs a non-blank asset at its filePath.
        for (ArticleModel m : ArticleModel.getData().subList(0, 13)) {
            assertFalse(m.filePath, DataRepository.readAsset(m.filePath).trim().isEmpty());
        }
    }

    @Test
    public void searchShowsEmptyStateAllArticlesAndImages() throws Exception {
        // Type 4 with a keyword that nothing matches leaves the list empty and shows the empty
        // view.
        Activity none = launch(new Intent(App.getContext(), SearchActivity.class).putExtra("keyword", "不存在").putExtra("type", 4));
        assertTrue(items(none).isEmpty());
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty).getVisibility());

        Activity all = launch(new Intent(App.getContext(), SearchActivity.class).putExtra("type", 3));
        // Type 3 with no keyword lists all 66 data-file articles, followed by the 13 page articles
        // in the same adapter.
        assertEquals(66, items(all).size());
        assertEquals(66 + 13, ((RecyclerView) all.findViewById(R.id.rv)).getAdapter().getItemCount());
        tap(all.findViewById(R.id.rv), 0);
        Activity detail = launch(next());
        // The detail body is the entry's own content field.
        assertEquals(items(all).get(0).content, text(detail, R.id.tv_content));

        Activity images = launch(new Intent(App.getContext(), SearchActivity.class).putExtra("type", 2));
        assertEquals(140, items(images).size());
        tap(images.findViewById(R.id.rv), 1);
        // For images, tapping a cell passes the entry's content value as the image extra.
        assertEquals(items(images).get(1).content, next().getStringExtra("image"));
    }

    @Test
    public void tab2ShowsBannerAndGridAndPreviewsCellContent() throws Exception {
        View page = page(2, 90);
        Banner<?, ?> banner = page.findViewById(R.id.banner);
        assertEquals(5, banner.getRealCount());
        // The first banner page is the 卡通 image at index 25 of that type's list.
        assertEquals(DataRepository.getImages("卡通").get(25).title, ((DataModel) banner.getAdapter().getData(0)).title);
        tap(page.findViewById(R.id.rv), 4);
        Intent preview = next();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Grid cell 4 previews the 游戏 image at index 24, passing its content as the image extra.
        assertEquals(DataRepository.getImages("游戏").get(24).content, preview.getStringExtra("image"));
    }

    @Test
    public void tab3ListsArticlesOpensDetailAndAlbum() throws Exception {
        View page = page(3, 45);
        Banner<?, ?> banner = page.findViewById(R.id.banner);
        assertEquals(6, banner.getRealCount());
        // Tab 3 shows six banner pages through ImageTitleAdapter and 45 rows; row 1 is the 单机
        // article at index 16.
        assertTrue(banner.getAdapter() instanceof ImageTitleAdapter);
        DataModel article = DataRepository.getArticles("单机").get(16);
        tap(page.findViewById(R.id.rv), 1);
        Activity detail = launch(next());
        assertEquals(article.title, text(detail, R.id.tv_title));
        assertEquals(article.content, text(detail, R.id.tv_content));

        page.findViewById(R.id.qib1).performClick();
        idle();
        // qib1 opens ElectronicAlbumActivity.
        assertEquals(ElectronicAlbumActivity.class.getName(), next().getComponent().getClassName());
    }
}
