// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the preview view; no GL thread to resume
// or pause.
package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
