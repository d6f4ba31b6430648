// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the renderer bound to a preview view
// (the view draws nothing here).
package com.hw.photomovie.render;

public class GLTextureMovieRender extends GLSurfaceMovieRenderer {

    public GLTextureMovieRender(GLTextureView view) {
    }
}
