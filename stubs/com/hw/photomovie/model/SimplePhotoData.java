// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): a photo read from a path or uri.
package com.hw.photomovie.model;

import android.content.Context;

public class SimplePhotoData extends PhotoData {

    public SimplePhotoData(Context context, String uri, int state) {
        super(uri);
    }
}
