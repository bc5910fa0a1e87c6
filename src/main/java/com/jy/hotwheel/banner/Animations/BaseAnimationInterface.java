/*
 * Callbacks that animate a banner view in, out, selected and deselected.
 */
package com.jy.hotwheel.banner.Animations;

import android.view.View;

public interface BaseAnimationInterface {

    void animateIn(View view);

    void animateOut(View view);

    void animateSelected(View view);

    void animateDeselected(View view);

}
