/*
 * Plays one video file with a NiceVideoPlayer and a TxVideoPlayerController and shows a title in
 * the top bar. Launcher.launch starts it, passing the title and path as the "title" and "VIDEO"
 * extras. initView reads them, finishes at once when the path is missing or empty, and otherwise
 * sets up the player, starts playback and loads the banners. Every view is found through
 * findViewCached, which the lifecycle methods share: pause and stop pause the player, destroy
 * releases it, and back leaves full screen before it closes the activity.
 */
package jzfd.gyrktz.bbfuhlr.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import cleaner.tool.app.R;
import cleaner.tool.app.ad.AdActivity;

public final class SimplePlayer extends AdActivity {

    /**
     * Its constructor is private, so this field is the only Launcher there is.
     */
    public static final Launcher launcher = new Launcher();
    private String mPath;
    private String title;
    /**
     * Maps a view id to the view found for it; only successful lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private static final void onBackClicked(SimplePlayer simplePlayer, View view) {
        simplePlayer.finish();
    }

    @Override
    protected int getLayoutId() {
        return media.manager.res.R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(view -> onBackClicked(this, view));
        String stringExtra = getIntent().getStringExtra("VIDEO");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.mPath = stringExtra;
        // A missing extra was turned into "" just above, so both cases end the activity before any
        // player setup.
        if (stringExtra.length() == 0) {
            finish();
        } else {
            String titleExtra = getIntent().getStringExtra("title");
            if (titleExtra == null) {
                titleExtra = "";
            }
            this.title = titleExtra;
            QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) findViewCached(R.id.topBar);
            String titleText = this.title;
            qMUITopBarLayout.setTitle(titleText);
            NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) findViewCached(R.id.videoPlayer);
            String videoPath = this.mPath;
            niceVideoPlayer.setUp(videoPath, null);
            TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(this);
            // The controller gets an empty title; the name is shown only in the top bar.
            txVideoPlayerController.setTitle("");
            ((NiceVideoPlayer) findViewCached(R.id.videoPlayer)).setController(txVideoPlayerController);
            ((NiceVideoPlayer) findViewCached(R.id.videoPlayer)).start();
            loadBanners((FrameLayout) findViewCached(R.id.bannerView), (FrameLayout) findViewCached(R.id.bannerView2));
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void launch(Context context, String title, String path) {
            // With a null context nothing is launched and no error is raised.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, SimplePlayer.class, new Pair[]{TuplesKt.to("title", title), TuplesKt.to("VIDEO", path)});
            }
        }
    }

    public View findViewCached(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        // A miss falls back to findViewById; a null result is not cached, so a later call tries
        // again.
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            map.put(id, findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        // Null-checked because findViewCached returns null when the layout has no such view.
        NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) findViewCached(R.id.videoPlayer);
        if (niceVideoPlayer != null) {
            niceVideoPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // onStop pauses again below, so playback stays paused through both steps.
        super.onPause();
        ((NiceVideoPlayer) findViewCached(R.id.videoPlayer)).pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((NiceVideoPlayer) findViewCached(R.id.videoPlayer)).pause();
    }

    @Override
    protected void handleBackPressed() {
        // While the player reports isFullScreen(), back is routed to the player's exitFullScreen()
        // and consumed there; only otherwise does back close the activity.
        NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) findViewCached(R.id.videoPlayer);
        if (niceVideoPlayer != null && niceVideoPlayer.isFullScreen()) {
            NiceVideoPlayer niceVideoPlayer2 = (NiceVideoPlayer) findViewCached(R.id.videoPlayer);
            if (niceVideoPlayer2 != null) {
                niceVideoPlayer2.exitFullScreen();
                return;
            }
            return;
        }
        super.handleBackPressed();
    }
}
