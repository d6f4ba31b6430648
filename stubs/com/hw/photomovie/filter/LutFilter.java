// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): a colour lookup-table filter (nothing is drawn).
package com.hw.photomovie.filter;

public class LutFilter implements IMovieFilter {

    public enum LutType { A, B, C, D, E }

    private final LutType type;

    public LutFilter(LutType type) {
        this.type = type;
    }

    public LutType getLutType() {
        return type;
    }
}
