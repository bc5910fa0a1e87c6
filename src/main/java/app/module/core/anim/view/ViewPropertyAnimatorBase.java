/*
 * Adapts the library's ViewPropertyAnimator API onto android.view.ViewPropertyAnimator. The
 * constructor takes view.animate() once and keeps it behind a WeakReference, and every method
 * reads it through n(), forwards the call if it is still there, and returns this so calls can be
 * chained. Getters report -1 once it has been collected. Nothing is buffered here, so calls made
 * after collection are dropped rather than replayed.
 */
package app.module.core.anim.view;

import android.view.View;
import android.view.animation.Interpolator;

import com.jy.hotwheel.nineoldandroids.animation.Animator;
import com.jy.hotwheel.nineoldandroids.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

/**
 * Runs the requested property animations on the platform's own View.animate() animator. The view
 * is held weakly, so an animator cached for a view does not keep that view alive; once the view is
 * gone every call does nothing.
 */
public class ViewPropertyAnimatorBase extends ViewPropertyAnimator {

    /**
     * The only reference this class keeps is to the animator returned by animate(); whether it
     * stays alive depends on what else holds that animator.
     */
    private final WeakReference<android.view.ViewPropertyAnimator> native_;

    public ViewPropertyAnimatorBase(View view) {
        // A null view throws NullPointerException here, before any reference is stored.
        native_ = new WeakReference<android.view.ViewPropertyAnimator>(view.animate());
    }

    /**
     * Returns null once the animator has been collected; every forwarding method checks for that
     * before using it.
     */
    private android.view.ViewPropertyAnimator n() {
        return native_.get();
    }

    @Override
    public ViewPropertyAnimator setDuration(long duration) {
        if (n() != null) n().setDuration(duration);
        return this;
    }

    @Override
    public long getDuration() {
        // -1 marks a collected animator, which a caller can tell apart from a real duration of
        // zero or more.
        return n() != null ? n().getDuration() : -1;
    }

    @Override
    public ViewPropertyAnimator setStartDelay(long delay) {
        if (n() != null) n().setStartDelay(delay);
        return this;
    }

    @Override
    public long getStartDelay() {
        // -1 again stands for a collected animator, not for a delay.
        return n() != null ? n().getStartDelay() : -1;
    }

    @Override
    public ViewPropertyAnimator setInterpolator(Interpolator interpolator) {
        // Passed through as given, null included; how null is treated is left to the platform
        // animator.
        if (n() != null) n().setInterpolator(interpolator);
        return this;
    }

    /**
     * The events are passed on with a null animation, as no animator of this library runs them.
     */
    @Override
    public ViewPropertyAnimator setListener(final Animator.AnimatorListener listener) {
        // With the animator gone the listener is neither set nor cleared, so no events will
        // arrive.
        if (n() == null) return this;
        if (listener == null) {
            // null removes any adapter set by an earlier call.
            n().setListener(null);
        } else {
            // A new adapter is made on each call and replaces the previous one, since the platform
            // animator keeps a single listener.
            n().setListener(new android.animation.Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(android.animation.Animator animation) {
                    // Listeners that read their animation argument must cope with null here and in
                    // the three callbacks below.
                    listener.onAnimationStart(null);
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    listener.onAnimationEnd(null);
                }

                @Override
                public void onAnimationCancel(android.animation.Animator animation) {
                    listener.onAnimationCancel(null);
                }

                @Override
                public void onAnimationRepeat(android.animation.Animator animation) {
                    listener.onAnimationRepeat(null);
                }
            });
        }
        return this;
    }

    @Override
    public void start() {
        // Starts the property changes queued since the last start at once; without this call the
        // platform animator begins them on its own at the next frame.
        if (n() != null) n().start();
    }

    @Override
    public void cancel() {
        if (n() != null) n().cancel();
    }

    // x / xBy
    @Override
    public ViewPropertyAnimator x(float value) {
        // The plain form animates to an absolute value, the By form adds to the current one: at x
        // 100, xBy(20) ends at 120. Every pair below follows the same rule.
        if (n() != null) n().x(value);
        return this;
    }

    @Override
    public ViewPropertyAnimator xBy(float value) {
        if (n() != null) n().xBy(value);
        return this;
    }

    // y / yBy
    @Override
    public ViewPropertyAnimator y(float value) {
        // Vertical position in pixels, on the same absolute or relative rule as x.
        if (n() != null) n().y(value);
        return this;
    }

    @Override
    public ViewPropertyAnimator yBy(float value) {
        if (n() != null) n().yBy(value);
        return this;
    }

    // rotation / rotationBy
    @Override
    public ViewPropertyAnimator rotation(float value) {
        // Rotation is in degrees about the view's pivot; rotationBy(90) from 30 ends at 120.
        if (n() != null) n().rotation(value);
        return this;
    }

    @Override
    public ViewPropertyAnimator rotationBy(float value) {
        if (n() != null) n().rotationBy(value);
        return this;
    }

    // rotationX / rotationXBy
    @Override
    public ViewPropertyAnimator rotationX(float value) {
        // rotationX and rotationY turn the view about its horizontal and vertical axes, in
        // degrees.
        if (n() != null) n().rotationX(value);
        return this;
    }

    @Override
    public ViewPropertyAnimator rotationXBy(float value) {
        if (n() != null) n().rotationXBy(value);
        return this;
    }

    // rotationY / rotationYBy
    @Override
    public ViewPropertyAnimator rotationY(float value) {
        if (n() != null) n().rotationY(value);
        return this;
    }

    @Override
    public ViewPropertyAnimator rotationYBy(float value) {
        if (n() != null) n().rotationYBy(value);
        return this;
    }

    // translationX / translationXBy
    @Override
    public ViewPropertyAnimator translationX(float value) {
        // Translation is an offset from the view's layout position, so translationX(0) moves the
        // view back to where layout placed it.
        if (n() != null) n().translationX(value);
        return this;
    }

    @Override
    public ViewPropertyAnimator translationXBy(float value) {
        if (n() != null) n().translationXBy(value);
        return this;
    }

    // translationY / translationYBy
    @Override
    public ViewPropertyAnimator translationY(float value) {
        if (n() != null) n().translationY(value);
        return this;
    }

    @Override
    public ViewPropertyAnimator translationYBy(float value) {
        if (n() != null) n().translationYBy(value);
        return this;
    }

    // scaleX / scaleXBy
    @Override
    public ViewPropertyAnimator scaleX(float value) {
        // Scale is a factor, 1 being natural size; scaleXBy(0.5) from 1 ends at 1.5.
        if (n() != null) n().scaleX(value);
        return this;
    }

    @Override
    public ViewPropertyAnimator scaleXBy(float value) {
        if (n() != null) n().scaleXBy(value);
        return this;
    }

    // scaleY / scaleYBy
    @Override
    public ViewPropertyAnimator scaleY(float value) {
        if (n() != null) n().scaleY(value);
        return this;
    }

    @Override
    public ViewPropertyAnimator scaleYBy(float value) {
        if (n() != null) n().scaleYBy(value);
        return this;
    }

    // alpha / alphaBy
    @Override
    public ViewPropertyAnimator alpha(float value) {
        // Alpha runs from 0, fully transparent, to 1, fully opaque.
        if (n() != null) n().alpha(value);
        return this;
    }

    @Override
    public ViewPropertyAnimator alphaBy(float value) {
        if (n() != null) n().alphaBy(value);
        return this;
    }
}
