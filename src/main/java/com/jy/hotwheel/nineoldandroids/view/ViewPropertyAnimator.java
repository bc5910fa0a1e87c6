package com.jy.hotwheel.nineoldandroids.view;

import android.view.View;
import android.view.animation.Interpolator;

import com.jy.hotwheel.nineoldandroids.animation.Animator;

import app.module.core.anim.view.ViewPropertyAnimatorApi11;
import app.module.core.anim.view.ViewPropertyAnimatorApi14;
import app.module.core.anim.view.ViewPropertyAnimatorBase;

import java.util.WeakHashMap;

/**
 * Animates properties of a View. One instance is kept per View, its implementation
 * chosen by the platform's API level.
 */
public abstract class ViewPropertyAnimator{
    
    // Cached animators, weakly keyed by their views.
    private static final WeakHashMap<View, ViewPropertyAnimator> animators = 
        new WeakHashMap<View, ViewPropertyAnimator>(0);
    
    /**
     * Returns the ViewPropertyAnimator for the given View, creating it the first time
     * it is requested.
     */
    public static ViewPropertyAnimator get(View view) {
        // One animator per View. A repeated call for the same view returns the cached instance, so
        // settings made on it carry over between calls.
        ViewPropertyAnimator animator = animators.get(view);
        if(animator == null) {
            // The API level is parsed from a String field. Level 14 and up gets the Api14 version,
            // 11 to 13 the Api11 one, and anything lower the base one.
            final int sdk = Integer.valueOf(android.os.Build.VERSION.SDK);
            if(sdk >= 14) animator = new ViewPropertyAnimatorApi14(view);
            else if(sdk >= 11) animator = new ViewPropertyAnimatorApi11(view);
            else animator = new ViewPropertyAnimatorBase(view);
            
            // WeakHashMap keys are weak, so an entry is dropped once its view is unreachable
            // elsewhere. A value that holds its own view strongly keeps its entry alive. The map
            // is not synchronized, so get is expected on a single thread.
            animators.put(view, animator);
        }
        return animator; 
    }

    public abstract ViewPropertyAnimator xBy(float value);

    public abstract ViewPropertyAnimator y(float value);

    public abstract ViewPropertyAnimator yBy(float value);

    public abstract ViewPropertyAnimator alpha(float value);

    public abstract ViewPropertyAnimator alphaBy(float value);

    public abstract void cancel();

    public abstract long getDuration();

    public abstract long getStartDelay();

    public abstract ViewPropertyAnimator rotation(float value);

    public abstract ViewPropertyAnimator rotationBy(float value);

    public abstract ViewPropertyAnimator rotationX(float value);

    public abstract ViewPropertyAnimator rotationXBy(float value);

    public abstract ViewPropertyAnimator rotationY(float value);

    public abstract ViewPropertyAnimator rotationYBy(float value);

    public abstract ViewPropertyAnimator scaleX(float value);

    public abstract ViewPropertyAnimator scaleXBy(float value);

    public abstract ViewPropertyAnimator scaleY(float value);

    public abstract ViewPropertyAnimator scaleYBy(float value);

    public abstract ViewPropertyAnimator setDuration(long time);
    
    /**
     * Changes the interpolation for the underlying animator that animates the requested properties.
     * @param interpolator The interpolator to be used for ensuing property animations.
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewPropertyAnimator setInterpolator(Interpolator interpolator);
    
    /**
     * Sets a listener for events in the underlying Animators that run the property
     * animations.
     * @param listener The listener to be called with AnimatorListener events.
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewPropertyAnimator setListener(Animator.AnimatorListener listener);

    public abstract ViewPropertyAnimator setStartDelay(long time);

    public abstract void start();

    public abstract ViewPropertyAnimator translationX(float value);

    public abstract ViewPropertyAnimator translationXBy(float value);

    public abstract ViewPropertyAnimator translationY(float value);

    public abstract ViewPropertyAnimator translationYBy(float value);

    public abstract ViewPropertyAnimator x(float value);
}
