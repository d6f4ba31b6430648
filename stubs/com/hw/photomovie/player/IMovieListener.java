// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): playback events.
package com.hw.photomovie.player;

public interface IMovieListener {
    void onMovieStarted();

    void onMoviePaused();

    void onMovieUpdate(int elapsedTime);

    void onMovieResumed();

    void onMovieEnd();
}
