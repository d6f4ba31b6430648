// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the renderer bound to a preview view
// (GLSurfaceMovieRenderer; the view draws nothing here).
package com.hw.photomovie.render;

public class c_2 extends b_2 {

    public c_2(GLTextureView view) {
    }
}
