// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): builds a movie of the given transition type.
package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

public class PhotoMovieFactory {

    public enum PhotoMovieType { HORIZONTAL_TRANS, VERTICAL_TRANS, SCALE_TRANS, WINDOW, GRADIENT, SCALE, THAW }

    public static PhotoMovie<Object> generatePhotoMovie(PhotoSource source, PhotoMovieType type) {
        return new PhotoMovie<>(source, type);
    }
}
