package com.jy.hotwheel.photoview;

/**
 * Same dx, dy pair as OnGestureListener.onDrag, as a separate interface.
 */
public interface OnViewDragListener {

	/**
     * 当相册视图发生拖动时会回调这个方法
	 * @param dx - 拖动的X轴的数量
	 * @param dy - 拖动的Y轴的数量
	 */
	void onViewDrag(float dx, float dy);
}
