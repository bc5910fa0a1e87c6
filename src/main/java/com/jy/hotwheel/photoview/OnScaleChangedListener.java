package com.jy.hotwheel.photoview;

/**
 * Same parameters as OnGestureListener.onScale, but as a separate interface.
 */
public interface OnScaleChangedListener {

	/**
	 * 当图片被缩放会回调这个方法
	 *
	 * @param scaleFactor 缩放因子
	 * @param focusX 焦点的X轴的坐标
	 * @param focusY 焦点的Y轴的坐标
	 */
	void onScaleChanged(float scaleFactor, float focusX, float focusY);
}
