// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): a movie is its photos plus the
// transition type.
package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

public class PhotoMovie<T> {

    private final PhotoSource source;
    private final PhotoMovieFactory.PhotoMovieType type;

    PhotoMovie(PhotoSource source, PhotoMovieFactory.PhotoMovieType type) {
        this.source = source;
        this.type = type;
    }

    public PhotoSource getPhotoSource() {
        return source;
    }

    public PhotoMovieFactory.PhotoMovieType getMovieType() {
        return type;
    }
}
