// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): holds the playback listener.
package com.hw.photomovie.timer;

public interface IMovieTimer {

    interface MovieListener {
        void onMovieStarted();

        void onMoviedPaused();

        void onMovieUpdate(int elapsed);

        void onMovieResumed();

        void onMovieEnd();
    }
}
