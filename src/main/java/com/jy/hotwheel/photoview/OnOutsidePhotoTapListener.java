package com.jy.hotwheel.photoview;

import android.widget.ImageView;

/**
 * 当外部图片被点击时回调这个方法
 */
public interface OnOutsidePhotoTapListener {

	/**
	 * The outside of the photo has been tapped
	 * @param imageView
	 */
	void onOutsidePhotoTap(ImageView imageView);
}
