/*
 * Six preset indicator placements, each pairing a display name with a view resource id.
 */
package com.jy.hotwheel.banner.enums;

import com.jy.hotwheel.R;

public enum SliderPresetIndicators {

    Center_Bottom("Center_Bottom", R.id._default_center_bottom_indicator),
    Right_Bottom("Right_Bottom", R.id._default_bottom_right_indicator),
    Left_Bottom("Left_Bottom", R.id._default_bottom_left_indicator),
    Center_Top("Center_Top", R.id._default_center_top_indicator),
    Right_Top("Right_Top", R.id._default_center_top_right_indicator),
    Left_Top("Left_Top", R.id._default_center_top_left_indicator);

    /**
     * toString returns the stored string rather than the constant's own name; every literal here
     * matches its constant.
     */
    SliderPresetIndicators(String str, int type){
        name = str;
        id = type;
    }

    /**
     * Returns the same value as the public id field.
     */
    public int getResourceId(){
        return this.id;
    }

    public final int id;
    public final String name;

    @Override
    public String toString(){
        return name;
    }

}
