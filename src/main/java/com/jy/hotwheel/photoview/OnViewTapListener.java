package com.jy.hotwheel.photoview;

import android.view.View;

/**
 * Takes any View, not only an ImageView as OnPhotoTapListener does.
 */
public interface OnViewTapListener {

	/**
     * 当图片视图被点击时回调这个方法
	 *
	 * @param view - View that was tapped
	 * @param x - Where the view was tapped, X
	 * @param y - Where the view was tapped, Y
	 */
	void onViewTap(View view, float x, float y);
}
