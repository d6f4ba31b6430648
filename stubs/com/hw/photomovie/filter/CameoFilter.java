// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the cameo filter (nothing is drawn).
package com.hw.photomovie.filter;

public class CameoFilter implements IMovieFilter {
}
