// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): one photo of a movie (PhotoData).
package com.hw.photomovie.e;

public abstract class b_2 {

    private final String uri;

    b_2(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
