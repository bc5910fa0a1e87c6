package com.jy.hotwheel.photoview;

/**
 * One implementer receives drag, fling and scale together, so it must handle all three.
 */
public interface OnGestureListener {

    /**
     * 当图片被拖拽时回调这个方法
     *
     * @param dx 手指按压移动的x轴距离
     * @param dy 手指按压移动的y轴距离
     */
    void onDrag(float dx, float dy);

    /**
     * 当图片被快速甩动时调用这个方法
     *
     * @param startX 手指甩动时的点x轴的坐标
     * @param startY 手指甩动时的点y轴的坐标
     * @param velocityX 手指甩动的x轴速度
     * @param velocityY 手指甩动的y轴速度
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * 当图片被缩放调用这个方法
     *
     * @param scaleFactor 缩放因子
     * @param focusX 焦点的x轴的坐标
     * @param focusY 焦点的y轴的坐标
     */
    void onScale(float scaleFactor, float focusX, float focusY);
}
