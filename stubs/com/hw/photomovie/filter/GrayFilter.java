// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the gray filter (nothing is drawn).
package com.hw.photomovie.filter;

public class GrayFilter implements IMovieFilter {
}
