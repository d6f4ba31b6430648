// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the photos a movie is made of (PhotoSource).
package com.hw.photomovie.e;

import java.util.List;

public class d_2 {

    private final List<b_2> data;

    public d_2(List<b_2> data) {
        this.data = data;
    }

    public List<b_2> getSourceData() {
        return data;
    }
}
