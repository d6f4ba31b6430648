// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): one photo of a movie.
package com.hw.photomovie.model;

import android.content.Context;

public abstract class PhotoData {

    private final Context context;
    private final String uri;
    private final int state;

    PhotoData(Context context, String uri, int state) {
        this.context = context;
        this.uri = uri;
        this.state = state;
    }

    public String getUri() {
        return uri;
    }
}
