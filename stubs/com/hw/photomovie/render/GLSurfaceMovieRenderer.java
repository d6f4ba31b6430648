// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the renderer keeps the movie
// (k) and the filter (s) it would draw with.
package com.hw.photomovie.render;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.filter.IMovieFilter;

public class GLSurfaceMovieRenderer {

    private IMovieFilter filter;
    private PhotoMovie movie;

    GLSurfaceMovieRenderer() {
    }

    public GLSurfaceMovieRenderer(GLSurfaceMovieRenderer other) {
        filter = other.filter;
    }

    public void s(IMovieFilter filter) {
        this.filter = filter;
    }

    public IMovieFilter getMovieFilter() {
        return filter;
    }

    public void k(PhotoMovie movie) {
        this.movie = movie;
    }

    public PhotoMovie getPhotoMovie() {
        return movie;
    }
}
