package com.jy.hotwheel.photoview;

import android.graphics.RectF;

/**
 * Callback when the Matrix has changed for the attached {@link android.widget.ImageView}. Be aware
 * that not all changes in Matrix means that it has been scaled.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the View's bounds have changed, or the user has zoomed.
     *
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    void onMatrixChanged(RectF rect);
}
