// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): one photo of a movie.
package com.hw.photomovie.model;

public abstract class PhotoData {

    private final String uri;

    PhotoData(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
