// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): keeps the player state and reports through the
// listeners; nothing is drawn or played.
package com.hw.photomovie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.player.IMovieListener;
import com.hw.photomovie.render.GLMovieRenderer;

public class PhotoMoviePlayer {

    public interface OnPreparedListener {
        void onPreparing(PhotoMoviePlayer player, float progress);

        void onPrepared(PhotoMoviePlayer player, int prepared, int total);

        void onError(PhotoMoviePlayer player);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private GLMovieRenderer renderer;
    private IMovieListener movieListener;
    private OnPreparedListener preparedListener;
    private PhotoMovie movie;
    private String musicPath;
    private boolean loop;
    private boolean playing;

    public PhotoMoviePlayer(Context context) {
        this.context = context;
    }

    public void setMovieRenderer(GLMovieRenderer renderer) {
        this.renderer = renderer;
    }

    public void setMovieListener(IMovieListener listener) {
        movieListener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setDataSource(PhotoMovie movie) {
        this.movie = movie;
        if (renderer != null) renderer.setPhotoMovie(movie);
    }

    public PhotoMovie getDataSource() {
        return movie;
    }

    public void setMusic(String path) {
        musicPath = path;
    }

    public void prepare() {
        final PhotoMovie source = movie;
        handler.post(() -> {
            if (preparedListener == null) return;
            if (source == null) {
                preparedListener.onError(this);
                return;
            }
            int total = source.getPhotoSource().size();
            for (int i = 1; i <= total; i++) preparedListener.onPreparing(this, (float) i / total);
            preparedListener.onPrepared(this, total, total);
        });
    }

    public void start() {
        playing = true;
        if (movieListener != null) movieListener.onMovieStarted();
    }

    public void pause() {
        playing = false;
        if (movieListener != null) movieListener.onMoviePaused();
    }

    public void stop() {
        playing = false;
        if (movieListener != null) movieListener.onMovieEnd();
    }

    public boolean isPlaying() {
        return playing;
    }
}
