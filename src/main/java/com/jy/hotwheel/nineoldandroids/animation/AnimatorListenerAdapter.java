package com.jy.hotwheel.nineoldandroids.animation;

/**
 * This adapter class provides empty implementations of the methods from {@link Animator.AnimatorListener}.
 */
public abstract class AnimatorListenerAdapter implements Animator.AnimatorListener {
    /**
     * Every callback is empty, so subclasses override only the events they need.
     */
    @Override
    public void a(Animator animation) {
    }
    @Override
    public void b(Animator animation) {
    }
    @Override
    public void d(Animator animation) {
    }
    @Override
    public void e(Animator animation) {
    }
}
