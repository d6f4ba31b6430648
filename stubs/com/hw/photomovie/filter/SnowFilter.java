// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the snow filter (nothing is drawn).
package com.hw.photomovie.filter;

public class SnowFilter implements IMovieFilter {
}
