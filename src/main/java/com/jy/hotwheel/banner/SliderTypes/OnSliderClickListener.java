/*
 * Callback that receives the slider view that was clicked.
 */
package com.jy.hotwheel.banner.SliderTypes;

public interface OnSliderClickListener{
    void onSliderClick(BaseSliderView slider);
}
