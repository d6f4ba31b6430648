// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): builds a movie of the given transition type
// (c = generate).
package com.hw.photomovie;

import com.hw.photomovie.e.d_2;

public class PhotoMovieFactory {

    public enum PhotoMovieType { HORIZONTAL_TRANS, VERTICAL_TRANS, SCALE_TRANS, WINDOW, GRADIENT, SCALE, THAW }

    public static a<Object> c(d_2 source, PhotoMovieType type) {
        return new a<>(source, type);
    }
}
