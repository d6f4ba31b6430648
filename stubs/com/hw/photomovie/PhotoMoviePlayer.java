// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the player keeps its state and reports
// through the listeners; nothing is drawn or played. y renderer, x listener, w loop, A prepared listener, v data
// source, z music, p prepare, C start, o pause, D stop, l playing; the prepared listener's b error, a prepared,
// c preparing.
package com.hw.photomovie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.render.GLSurfaceMovieRenderer;
import com.hw.photomovie.timer.IMovieTimer;

public class PhotoMoviePlayer {

    public interface OnPreparedListener {
        void b(PhotoMoviePlayer player);

        void a(PhotoMoviePlayer player, int prepared, int total);

        void c(PhotoMoviePlayer player, float progress);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private GLSurfaceMovieRenderer renderer;
    private IMovieTimer.MovieListener movieListener;
    private OnPreparedListener preparedListener;
    private PhotoMovie movie;
    private String musicPath;
    private boolean loop;
    private boolean playing;

    public PhotoMoviePlayer(Context context) {
        this.context = context;
    }

    public void y(GLSurfaceMovieRenderer renderer) {
        this.renderer = renderer;
    }

    public void x(IMovieTimer.MovieListener listener) {
        movieListener = listener;
    }

    public void w(boolean loop) {
        this.loop = loop;
    }

    public void A(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void v(PhotoMovie movie) {
        this.movie = movie;
        if (renderer != null) renderer.k(movie);
    }

    public void z(String path) {
        musicPath = path;
    }

    public void p() {
        final PhotoMovie source = movie;
        handler.post(() -> {
            if (preparedListener == null) return;
            if (source == null) {
                preparedListener.b(this);
                return;
            }
            int total = source.getPhotoSource().getSourceData().size();
            for (int n = 1; n <= total; n++) preparedListener.c(this, (float) n / total);
            preparedListener.a(this, total, total);
        });
    }

    /**
     * Unlike the library, nothing plays: no timer runs, so onMovieUpdate and a natural end never
     * arrive, and loop and music go unused.
     */
    public void C() {
        playing = true;
        if (movieListener != null) movieListener.onMovieStarted();
    }

    public void o() {
        playing = false;
        if (movieListener != null) movieListener.onMoviedPaused();
    }

    public void D() {
        playing = false;
        if (movieListener != null) movieListener.onMovieEnd();
    }

    public boolean l() {
        return playing;
    }
}
