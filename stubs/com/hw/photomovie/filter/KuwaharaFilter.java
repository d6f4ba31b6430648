// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the kuwahara filter (nothing is drawn).
package com.hw.photomovie.filter;

public class KuwaharaFilter implements IMovieFilter {
}
