package com.jy.hotwheel.nineoldandroids.animation;

import android.view.animation.Interpolator;

import app.module.core.anim.animation.FloatKeyframe;
import app.module.core.anim.animation.IntKeyframe;
import app.module.core.anim.animation.ObjectKeyframe;

/**
 * Holds a fraction/value pair of an animation, together with an optional
 * {@link Interpolator}. The factory methods return a subclass of Keyframe
 * specific to the type of the value.
 */
public abstract class Keyframe implements Cloneable {
    // The fraction of the animation at which this keyframe applies.
    public float fraction;

    // The type of the value in this Keyframe.
    public Class type;

    // The optional interpolator of this keyframe, null by default.
    private Interpolator interpolator = null;

    /**
     * Starts false. Nothing in this class sets it, and hasValue() only returns it.
     */
    public boolean hasValue = false;

    /**
     * Creates a float keyframe at the given fraction, without a value.
     */
    public static Keyframe ofFloat(float fraction) {
        // The factory chooses the concrete subclass by value type, so callers only ever see a
        // Keyframe.
        return new FloatKeyframe(fraction);
    }

    /**
     * Creates a float keyframe with the given fraction and value.
     */
    public static Keyframe ofFloat(float fraction, float value) {
        return new FloatKeyframe(fraction, value);
    }

    /**
     * Creates an int keyframe at the given fraction, without a value.
     */
    public static Keyframe ofInt(float fraction) {
        return new IntKeyframe(fraction);
    }

    /**
     * Creates an int keyframe with the given fraction and value.
     */
    public static Keyframe ofInt(float fraction, int value) {
        return new IntKeyframe(fraction, value);
    }

    /**
     * Creates an object keyframe at the given fraction with a null value.
     */
    public static Keyframe ofObject(float fraction) {
        // Same as ofObject(fraction, null).
        return new ObjectKeyframe(fraction, null);
    }

    /**
     * Creates an object keyframe with the given fraction and value.
     */
    public static Keyframe ofObject(float fraction, Object value) {
        return new ObjectKeyframe(fraction, value);
    }

    public boolean hasValue() {
        return hasValue;
    }

    /**
     * Gets the value for this Keyframe.
     *
     * @return The value for this Keyframe.
     */
    public abstract Object getValue();

    /**
     * Sets the value for this Keyframe.
     * @param value value for this Keyframe.
     */
    public abstract void setValue(Object value);

    /**
     * Gets the time for this keyframe, as a fraction of the overall animation duration.
     */
    public float getFraction() {
        return fraction;
    }

    /**
     * Sets the time for this keyframe, as a fraction of the overall animation duration.
     */
    public void setFraction(float fraction) {
        // Stored as given with no range check, so values outside 0 to 1 are kept too.
        this.fraction = fraction;
    }

    /**
     * Gets the optional interpolator for this keyframe; <code>null</code> if none was set.
     *
     * @return The optional interpolator for this keyframe.
     */
    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Returns the <code>Type</code> of the value of this <code>Keyframe</code>.
     */
    public Class getType() {
        return type;
    }

    /**
     * Abstract so each value-typed subclass supplies a copy of its own type.
     */
    @Override
    public abstract Keyframe clone();

    /**
     * Sets the optional interpolator for this keyframe.
     *
     * @param interpolator the optional interpolator for this keyframe.
     * @see #getInterpolator()
     */
    public void setInterpolator(Interpolator interpolator) {
        // Passing null clears it, and getInterpolator then returns null.
        this.interpolator = interpolator;
    }
}
