// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): marks a movie filter.
package com.hw.photomovie.filter;

public interface IMovieFilter {
}
