// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): a movie (PhotoMovie<T>) is its photos plus the
// transition type; f() = the photo source.
package com.hw.photomovie;

import com.hw.photomovie.e.d_2;

public class a<T> {

    private final d_2 source;
    private final PhotoMovieFactory.PhotoMovieType type;

    a(d_2 source, PhotoMovieFactory.PhotoMovieType type) {
        this.source = source;
        this.type = type;
    }

    public d_2 f() {
        return source;
    }

    public PhotoMovieFactory.PhotoMovieType getMovieType() {
        return type;
    }
}
