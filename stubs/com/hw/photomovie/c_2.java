// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the player (PhotoMoviePlayer) keeps its state
// and reports through the listeners; nothing is drawn or played. y renderer, x listener, w loop, A prepared listener,
// v data source, z music, p prepare, C start, o pause, D stop, l playing.
package com.hw.photomovie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.k.a.a_2;
import com.hw.photomovie.render.b_2;

public class c_2 {

    public interface f_2 {
        void b(c_2 player);

        void a(c_2 player, int prepared, int total);

        void c(c_2 player, float progress);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private b_2 renderer;
    private a_2 movieListener;
    private f_2 preparedListener;
    private a movie;
    private String musicPath;
    private boolean loop;
    private boolean playing;

    public c_2(Context context) {
        this.context = context;
    }

    public void y(b_2 renderer) {
        this.renderer = renderer;
    }

    public void x(a_2 listener) {
        movieListener = listener;
    }

    public void w(boolean loop) {
        this.loop = loop;
    }

    public void A(f_2 listener) {
        preparedListener = listener;
    }

    public void v(a movie) {
        this.movie = movie;
        if (renderer != null) renderer.k(movie);
    }

    public void z(String path) {
        musicPath = path;
    }

    public void p() {
        final a source = movie;
        handler.post(() -> {
            if (preparedListener == null) return;
            if (source == null) {
                preparedListener.b(this);
                return;
            }
            int total = source.f().getSourceData().size();
            for (int n = 1; n <= total; n++) preparedListener.c(this, (float) n / total);
            preparedListener.a(this, total, total);
        });
    }

    public void C() {
        playing = true;
        if (movieListener != null) movieListener.a();
    }

    public void o() {
        playing = false;
        if (movieListener != null) movieListener.b();
    }

    public void D() {
        playing = false;
        if (movieListener != null) movieListener.i();
    }

    public boolean l() {
        return playing;
    }
}
