// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): holds the playback listener a_2
// (IMovieListener: a started, b paused, e update, g resumed, i end).
package com.hw.photomovie.k;

public class a {

    public interface a_2 {
        void a();

        void b();

        void e(int elapsed);

        void g();

        void i();
    }
}
