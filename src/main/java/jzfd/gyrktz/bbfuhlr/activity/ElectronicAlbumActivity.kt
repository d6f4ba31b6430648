/*
 * Lets the user pick pictures and an optional audio file, previews them as a PhotoMovie on
 * glsf_view, and records the result to an MP4 under the app's save path. One result launcher
 * serves both kinds of pick, and onPickResult routes each result by its requestCode: image picks
 * append to elements and build a movie in applyElements, while audio picks update musicPath. The
 * filter list changes the shared renderer and the transition list changes transitionType, which
 * rebuildMovie applies to the current photos. The fields movie, elements, transitionType and
 * musicPath are state that applyElements, rebuildMovie and saveVideo all read. saveVideo needs
 * movie to exist, and the empty check in onDoneClick ensures that, because applyElements always
 * runs right after photos are added.
 */
package jzfd.gyrktz.bbfuhlr.activity

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.hw.photomovie.PhotoMovieFactory
import com.hw.photomovie.PhotoMovie
import com.hw.photomovie.PhotoMoviePlayer
import com.hw.photomovie.model.PhotoSource
import com.hw.photomovie.timer.IMovieTimer
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.quexin.pickmedialib.FileUtils
import com.quexin.pickmedialib.MediaUtils
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.quexin.pickmedialib.PickerMediaResult

import java.io.File

import app.photo.album.App
import cleaner.tool.app.ad.AdActivity
import app.photo.album.adapter.AlbumFilterAdapter
import app.photo.album.adapter.AlbumTurnAdapter
import jzfd.gyrktz.bbfuhlr.entity.album.AlbumFilterModel

import app.album.main.R

import kotlinx.android.synthetic.main.activity_album_electronic.*

class ElectronicAlbumActivity : AdActivity(), IMovieTimer.MovieListener {

    private var movie: PhotoMovie<Any>? = null
    private var movieView: PhotoMoviePlayer? = null
    // Collects every picked image across all picks and is cleared only in onDestroy. Whether it is
    // empty decides if playback, rebuilds and saving go ahead.
    private val elements = ArrayList<com.hw.photomovie.model.PhotoData>()
    private var renderer: com.hw.photomovie.render.GLSurfaceMovieRenderer? = null
    // Read each time a movie is generated, so a change made before any photos are picked still
    // applies to the first movie.
    private var transitionType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS
    // Stays null until an audio pick. applyElements and rebuildMovie pass it on only if the file
    // exists, while saveVideo checks only that it is non-empty.
    private var musicPath: String? = null
    private var pickLauncher: ActivityResultLauncher<PickerMediaParameter>? = null
    // Set by onAddClick so that the onResume after an image pick skips its own l()/p() check and
    // leaves the movie to onPickResult.
    private var isPicking = false

    override fun getLayoutId(): Int = R.layout.activity_album_electronic

    override fun initView() {
        top_bar.setTitle("回忆录制作").setTextColor(Color.WHITE)
        top_bar.addLeftBackImageButton().setOnClickListener(::onBackClick)
        val right = top_bar.addRightImageButton(R.mipmap.album_ic_complete, R.id.top_bar_right_image)
        right.scaleType = ImageView.ScaleType.CENTER_INSIDE
        right.setOnClickListener(::onDoneClick)

        // Audio and image picks share this launcher; the requestCode set on each
        // PickerMediaParameter is what tells onPickResult which pick came back.
        pickLauncher = registerForActivityResult(PickerMediaContract(), ::onPickResult)

        initMovieView()
        initRecyclers()
        bindClicks()
    }

    private fun onPickResult(pickMedia: PickerMediaResult) {
        // Results where isPicker is false are ignored, so nothing changes when a pick is
        // cancelled.
        if (pickMedia.isPicker) {
            when (pickMedia.requestCode) {
                R.id.qib_add -> {
                    // D() is called only when a movie already exists, that is, when earlier photos
                    // were loaded.
                    if (elements.isNotEmpty()) movieView?.D()
                    image_view.visibility = View.GONE
                    // New pictures go after the earlier ones, so picking 3 images and then 2 more
                    // gives a movie of 5 photos.
                    for (item in pickMedia.resultData) {
                        elements.add(com.hw.photomovie.model.SimplePhotoData(this, item.path, 2))
                    }
                    applyElements()
                }
                R.id.qib_music -> {
                    // Only the first result is used, and the line relies on resultData holding at
                    // least one item.
                    val musicPath = pickMedia.resultData[0].path
                    this.musicPath = musicPath
                    movieView?.z(musicPath)
                    // p() is skipped when no photos exist yet, because no movie has been built to
                    // go with the music.
                    if (elements.isNotEmpty()) movieView?.p()
                }
            }
        }
    }

    private fun onBackClick(v: View) = finish()

    private fun onDoneClick(v: View) {
        if (elements.isEmpty()) {
            showTip(top_bar, "未选择图片")
        } else {
            startRecording()
        }
    }

    override fun handleBackPressed() {
        // Back closes an open list instead of leaving the screen; if both lists are visible, the
        // filter list is the one closed.
        if (recycler_filter.visibility == View.VISIBLE || recycler_turn.visibility == View.VISIBLE) {
            val list = if (recycler_filter.visibility == View.VISIBLE) recycler_filter else recycler_turn
            showPanelAnimated(list)
        } else {
            super.handleBackPressed()
        }
    }

    private fun initMovieView() {
        // The preview, the filter choice (through s) and saveVideo's recording renderer all go
        // through this one renderer instance.
        renderer = com.hw.photomovie.render.GLTextureMovieRender(glsf_view)
        movieView = PhotoMoviePlayer(App.getContext()).apply {
            y(renderer)
            x(this@ElectronicAlbumActivity)
            w(true)
            A(object : PhotoMoviePlayer.OnPreparedListener {
                override fun b(movieWrapper: PhotoMoviePlayer) {}

                override fun a(movie: PhotoMoviePlayer, to: Int, total: Int) {
                    // runOnUiThread makes C() run on the main thread, whatever thread delivers
                    // a(...).
                    runOnUiThread { movieView?.C() }
                }

                override fun c(movie: PhotoMoviePlayer, progress: Float) {
                }
            })
        }
    }

    private fun initRecyclers() {
        val filterAdapter = AlbumFilterAdapter(AlbumFilterModel.getAlbumModel())
        filterAdapter.setOnItemClickListener { _, _, pos ->
            if (filterAdapter.selectFilter(pos)) {
                renderer?.s(
                    AlbumFilterModel.initFilter(
                        filterAdapter.getItem(pos).icon
                    )
                )
            }
        }
        recycler_filter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_filter.adapter = filterAdapter
        (recycler_filter.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

        val turnAdapter = AlbumTurnAdapter()
        turnAdapter.setOnItemClickListener { _, _, pos ->
            if (turnAdapter.selectTurn(pos)) {
                transitionType =
                    turnAdapter.getItem(pos).type
                // With no photos yet, only transitionType is stored, and applyElements uses it
                // later.
                if (elements.isNotEmpty()) {
                    rebuildMovie()
                }
            }
        }
        recycler_turn.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_turn.adapter = turnAdapter
        (recycler_turn.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
    }

    private fun bindClicks() {
        // Closes whichever list is open; does nothing when both are hidden
        iv_arrow.setOnClickListener {
            if (recycler_filter.visibility == View.VISIBLE || recycler_turn.visibility == View.VISIBLE) {
                val list = if (recycler_filter.visibility == View.VISIBLE) recycler_filter else recycler_turn
                showPanelAnimated(list)
            }
        }
        qib_filter.setOnClickListener(::onFilterButtonClick)
        qib_portrsit.setOnClickListener(::onTurnButtonClick)
        qib_music.setOnClickListener(::onMusicClick)
        qib_add.setOnClickListener(::onAddClick)
    }

    private fun onAddClick(v: View) {
        isPicking = true
        pickLauncher?.launch(PickerMediaParameter().apply {
            picture()
            // The limit of 20 applies to each pick; elements can grow past 20 across several
            // picks.
            max(20)
            requestCode(R.id.qib_add)
        })
    }

    private fun onFilterButtonClick(v: View) {
        hidePanelAnimated(recycler_filter)
    }

    private fun onTurnButtonClick(v: View) {
        hidePanelAnimated(recycler_turn)
    }

    private fun onMusicClick(v: View) {
        pickLauncher?.launch(PickerMediaParameter().apply {
            audio()
            requestCode(R.id.qib_music)
        })
    }

    // Slides the given list out top-to-bottom over 200 ms and brings back ll_make_album only once
    // the animation ends.
    private fun showPanelAnimated(list: View) {
        QMUIViewHelper.slideOut(list, 200, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                ll_make_album.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }, true, QMUIDirection.TOP_TO_BOTTOM)
    }

    private fun hidePanelAnimated(list: View) {
        // ll_make_album is hidden at once, before the list slides in bottom-to-top over 200 ms.
        ll_make_album.visibility = View.GONE
        QMUIViewHelper.slideIn(list, 200, null, true, QMUIDirection.BOTTOM_TO_TOP)
    }

    private fun applyElements() {
        // A new movie is built from the whole elements list on every call, not only from the
        // photos just added.
        movie = PhotoMovieFactory.generatePhotoMovie(PhotoSource(elements), transitionType)
        movieView?.v(movie)
        if (!TextUtils.isEmpty(musicPath) && File(musicPath!!).exists())
            movieView?.z(musicPath)
        movieView?.p()
    }

    private fun rebuildMovie() {
        movieView?.D()
        // Reuses the current movie's photo source with the new transition. movie!! depends on an
        // earlier applyElements, which the caller's elements check ensures.
        movie = PhotoMovieFactory.generatePhotoMovie(movie!!.getPhotoSource(), transitionType)
        movieView?.v(movie)
        if (!TextUtils.isEmpty(musicPath) && File(musicPath!!).exists())
            movieView?.z(musicPath)
        movieView?.p()
    }

    override fun onMovieStarted() {}

    override fun onMoviedPaused() {}

    override fun onMovieUpdate(i: Int) {}

    override fun onMovieResumed() {}

    override fun onMovieEnd() {}

    override fun onResume() {
        super.onResume()
        glsf_view.onResume()
        // Runs only if photos exist, no image pick is returning and l() reports false on the
        // player.
        if (elements.isNotEmpty() && !isPicking && movieView?.l() == false) movieView?.p()
        isPicking = false
    }

    override fun onPause() {
        super.onPause()
        glsf_view.onPause()
    }

    override fun onDestroy() {
        elements.clear()
        super.onDestroy()
    }

    override fun startRecording() {
        super.startRecording()
        // Posting onto top_bar's queue runs saveVideo after super.startRecording returns and the
        // current UI work is done.
        top_bar.post { saveVideo(this) }
    }

    private fun saveVideo(activity: Activity) {
        movieView?.o()
        showLoading("正在保存相册作品...")
        val videoRecorder = com.hw.photomovie.record.GLMovieRecorder(activity)
        // A timestamp in the file name gives each save its own MP4.
        val outputFile = FileUtils.createFile(App.getContext().getSavePath() + "/video_" + FileUtils.getTimeStamp() + ".mp4")

        var outputWidth = glsf_view.width
        var outputHeight = glsf_view.height

        val maxW = 1088
        val maxH = 1920

        // Cap the output size; the bitrate follows the view's own pixel count
        outputWidth = if (outputWidth > maxW) maxW else outputWidth
        // Each side is capped on its own: a 1440×2560 view records at 1088×1920, while a 1080×1920
        // view stays 1080×1920.
        outputHeight = if (outputHeight > maxH) maxH else outputHeight

        // Bitrate uses the uncapped size: 1080×1920 is 2,073,600 pixels, above 1,500,000, so
        // 8,000,000; a 720×1280 view (921,600) gets 4,000,000.
        videoRecorder.b(
            outputWidth,
            outputHeight,
            if (glsf_view.width * glsf_view.height > 750 * 1000 * 2) 8_000_000 else 4_000_000,
            30,
            1,
            outputFile.absolutePath
        )
        // The recording gets its own movie and renderer built from the same photos and transition,
        // separate from the preview objects.
        val recordMovie = PhotoMovieFactory.generatePhotoMovie(movie!!.getPhotoSource(), transitionType)
        val recordRenderer = com.hw.photomovie.render.GLSurfaceMovieRenderer(renderer)
        recordRenderer.k(recordMovie)
        if (!TextUtils.isEmpty(musicPath)) {
            videoRecorder.k(musicPath)
        }
        videoRecorder.j(recordRenderer)
        videoRecorder.l(object : com.hw.photomovie.record.GLMovieRecorder.OnRecordListener {
            override fun b(completed: Boolean) {
                // runAd is called on every outcome, before success or failure is checked.
                runAd()
                // A non-null f() counts as failure even when completed is true; only a null f()
                // together with completed refreshes the media store and closes the screen.
                if (videoRecorder.f() != null) {
                    showTip(top_bar, "视频创建失败")
                } else {
                    if (completed) {
                        MediaUtils.refreshSystemMedia(appContext, outputFile.absolutePath)
                        Toast.makeText(activity, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        showTip(top_bar, "视频创建失败")
                    }
                }
            }

            override fun a(timeMs: Int, durationMs: Int) {
                // For example, timeMs 1500 of durationMs 6000 gives 25. A zero duration gives
                // Infinity or NaN in float math, which toInt turns into Int.MAX_VALUE or 0.
                val progress = (timeMs.toFloat() / durationMs * 100).toInt()
                println("onRecordProgress: $progress")
            }
        })
    }
}
