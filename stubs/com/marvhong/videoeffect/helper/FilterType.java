// Stand-in for the video-effect library (com.marvhong.videoeffect): the video filter types.
package com.marvhong.videoeffect.helper;

public enum FilterType {
    NONE, INVERT, SEPIA, BLACKANDWHITE, TEMPERATURE, OVERLAY,
    BARRELBLUR, POSTERIZE, CONTRAST, GAMMA, HUE, CROSSPROCESS, GRAYSCALE, CGACOLORSPACE
}
