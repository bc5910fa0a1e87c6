package com.jy.hotwheel.nineoldandroids.animation;

/**
 * This adapter class provides empty implementations of the methods from {@link Animator.AnimatorListener}.
 */
public abstract class AnimatorListenerAdapter implements Animator.AnimatorListener {
    /**
     * Every callback is empty, so subclasses override only the events they need.
     */
    @Override
    public void onAnimationStart(Animator animation) {
    }
    @Override
    public void onAnimationCancel(Animator animation) {
    }
    @Override
    public void onAnimationRepeat(Animator animation) {
    }
    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
