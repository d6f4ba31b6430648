// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the renderer (GLMovieRenderer) keeps the movie
// (k) and the filter (s) it would draw with.
package com.hw.photomovie.render;

import com.hw.photomovie.a;
import com.hw.photomovie.filter.IMovieFilter;

public class b_2 {

    private IMovieFilter filter;
    private a movie;

    b_2() {
    }

    public b_2(b_2 other) {
        filter = other.filter;
    }

    public void s(IMovieFilter filter) {
        this.filter = filter;
    }

    public IMovieFilter getMovieFilter() {
        return filter;
    }

    public void k(a movie) {
        this.movie = movie;
    }

    public a getPhotoMovie() {
        return movie;
    }
}
