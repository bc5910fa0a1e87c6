package com.jy.hotwheel.photoview;

import android.widget.ImageView;

/**
 * Unlike OnOutsidePhotoTapListener, this one also receives the tap coordinates.
 */
public interface OnPhotoTapListener {

	/**
     * 当图片被点击时回调这个方法
	 *
	 * @param view - 被点击的ImageView
	 * @param x - 点击的图片的x轴坐标
	 * @param y - 点击的图片的y轴坐标
	 */
	void onPhotoTap(ImageView view, float x, float y);
}
