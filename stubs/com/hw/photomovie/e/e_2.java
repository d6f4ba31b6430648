// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): a photo read from a path or uri
// (SimplePhotoData(context, uri, state)).
package com.hw.photomovie.e;

import android.content.Context;

public class e_2 extends b_2 {

    public e_2(Context context, String uri, int state) {
        super(uri);
    }
}
