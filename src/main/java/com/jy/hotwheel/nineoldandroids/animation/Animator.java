/*
 * Base for animators that keeps an optional list of AnimatorListener objects and leaves duration,
 * start delay, interpolation and running state to subclasses. The listener list stays null until
 * the first addListener call and goes back to null when it is emptied, so getListeners may return
 * null. Cloning gives each copy its own list. Start, cancel, setTarget and the other hooks do
 * nothing here.
 */
package com.jy.hotwheel.nineoldandroids.animation;

import android.view.animation.Interpolator;

import java.util.ArrayList;

public abstract class Animator implements Cloneable {
    /**
     * Null means no listeners, so anyone reading this field directly or through getListeners must
     * check for null before iterating.
     */
    public ArrayList<AnimatorListener> listeners = null;

    /**
     * Appends without checking for duplicates, so a listener added twice appears twice in the list
     * and is handed each event twice by code that walks the list.
     */
    public void addListener(AnimatorListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<AnimatorListener>();
        }
        listeners.add(listener);
    }

    @Override
    public Animator clone() {
        try {
            final Animator anim = (Animator) super.clone();
            // The list is rebuilt so that adding or removing listeners on the clone leaves the
            // original untouched. The listener objects themselves are shared between both copies.
            if (this.listeners != null) {
                final ArrayList<AnimatorListener> oldListeners = this.listeners;
                anim.listeners = new ArrayList<AnimatorListener>();
                int numListeners = oldListeners.size();
                for (int i = 0; i < numListeners; ++i) {
                    anim.listeners.add(oldListeners.get(i));
                }
            }
            return anim;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because this class implements Cloneable.
            throw new AssertionError();
        }
    }

    public void c() {
        // No-op on base class
    }

    public abstract long getStartDelay();

    public ArrayList<AnimatorListener> getListeners() {
        return listeners;
    }

    public abstract long getDuration();

    public boolean isStarted() {
        return isRunning();
    }

    public abstract boolean isRunning();

    public void o() {
        // No-op on base class
    }

    public void removeAllListeners() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    public void removeListener(AnimatorListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        // remove drops only the first matching entry. Once the last one is gone the field goes
        // back to null, keeping the same null-for-empty rule that addListener relies on.
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    public void p() {
        // No-op on base class
    }

    public abstract Animator setDuration(long time);

    public abstract void setInterpolator(Interpolator interpolator);

    public abstract void setStartDelay(long time);

    public void setTarget(Object target) {
        // No-op on base class
    }

    public void start() {
        // No-op on base class
    }

    public void cancel() {
        // No-op on base class
    }

    /**
     * Receives events of an animation.
     */
    public static interface AnimatorListener {

        void onAnimationStart(Animator animation);

        void onAnimationCancel(Animator animation);

        void onAnimationRepeat(Animator animation);

        void onAnimationEnd(Animator animation);
    }
}
