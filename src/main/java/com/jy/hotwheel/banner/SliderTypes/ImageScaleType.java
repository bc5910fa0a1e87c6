/*
 * Names four ways a slide's image can be scaled.
 */
package com.jy.hotwheel.banner.SliderTypes;

public enum ImageScaleType {
    CenterCrop, CenterInside, Fit, FitCenterCrop

}
