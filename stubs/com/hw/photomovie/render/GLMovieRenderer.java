// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): keeps the movie and the filter it would draw with.
package com.hw.photomovie.render;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.filter.IMovieFilter;

public class GLMovieRenderer {

    private IMovieFilter filter;
    private PhotoMovie movie;

    GLMovieRenderer() {
    }

    public GLMovieRenderer(GLMovieRenderer other) {
        filter = other.filter;
    }

    public void setMovieFilter(IMovieFilter filter) {
        this.filter = filter;
    }

    public IMovieFilter getMovieFilter() {
        return filter;
    }

    public void setPhotoMovie(PhotoMovie movie) {
        this.movie = movie;
    }

    public PhotoMovie getPhotoMovie() {
        return movie;
    }
}
