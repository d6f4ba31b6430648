// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the renderer bound to a preview view (which draws
// nothing here).
package com.hw.photomovie.render;

public class GLSurfaceMovieRenderer extends GLMovieRenderer {

    public GLSurfaceMovieRenderer(GLTextureView view) {
    }
}
