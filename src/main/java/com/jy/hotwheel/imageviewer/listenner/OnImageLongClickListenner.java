/*
 * Callbacks from a viewer page: a long press passes the shown drawable, and a tap passes the
 * page's URL.
 */
package com.jy.hotwheel.imageviewer.listenner;

import android.graphics.drawable.Drawable;

/**
 * 长按监听
 */
public interface OnImageLongClickListenner {

    void onImageLongClick(Drawable drawable);

    void onClick(String url);

}
