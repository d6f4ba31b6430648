// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the photos a movie is made of.
package com.hw.photomovie.model;

import java.util.List;

public class PhotoSource {

    private final List<PhotoData> data;

    public PhotoSource(List<PhotoData> data) {
        this.data = data;
    }

    public List<PhotoData> getSourceData() {
        return data;
    }
}
