// Stand-in for the video-effect library (com.marvhong.videoeffect): the icon and name of each
// filter type, in FilterType order.
package com.marvhong.videoeffect.helper;

import com.marvhong.videoeffect.R;

public class FilterTypeHelper {

    private static final int[] ICONS = {
            R.drawable.effect_filter_none, R.drawable.effect_filter_invert, R.drawable.effect_filter_sepia,
            R.drawable.effect_filter_blackandwhite, R.drawable.effect_filter_temperature,
            R.drawable.effect_filter_overlay, R.drawable.effect_filter_barrelblur, R.drawable.effect_filter_posterize,
            R.drawable.effect_filter_contrast, R.drawable.effect_filter_gamma, R.drawable.effect_filter_hue,
            R.drawable.effect_filter_crossprocess, R.drawable.effect_filter_grayscale,
            R.drawable.effect_filter_cgacolorspace
    };
    private static final int[] NAMES = {
            R.string.effect_filter_none, R.string.effect_filter_invert, R.string.effect_filter_sepia,
            R.string.effect_filter_blackandwhite, R.string.effect_filter_temperature, R.string.effect_filter_overlay,
            R.string.effect_filter_barrelblur, R.string.effect_filter_posterize, R.string.effect_filter_contrast,
            R.string.effect_filter_gamma, R.string.effect_filter_hue, R.string.effect_filter_crossprocess,
            R.string.effect_filter_grayscale, R.string.effect_filter_cgacolorspace
    };

    public static int getIconRes(FilterType type) {
        return ICONS[type.ordinal()];
    }

    public static int getNameRes(FilterType type) {
        return NAMES[type.ordinal()];
    }
}
