package com.jy.hotwheel.nineoldandroids.animation;

import app.module.core.anim.animation.IntAnimator;

/**
 * Animator that passes, on each frame, the total time since its start and the
 * delta from the previous frame to a {@link TimeListener}.
 */
public class TimeAnimator extends IntAnimator{

    /**
     * The last time frame time, used for calculating the time delta since the last frame.
     */
    private long previousTime = -1;

    /**
     * The listener, notified on every frame.
     */
    private TimeListener listener;

    /**
     * Sets the listener that will be called on every frame.
     * 
     * @param listener the listener to set
     */
    public void setTimeListener(TimeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false on every frame, whatever the elapsed time.
     */
    @Override
    public boolean animationFrame(long currentTime) {
        // First frame: change the state and fix the start time
        if (playingState == 0) {
            playingState = 1;
            // A negative seekTime means no seek is pending. With a seek, the start is moved back:
            // at currentTime 1000 and seekTime 300, startTime becomes 700, so totalTime reads 300
            // on this frame. seekTime is then reset to -1, so the seek applies once.
            if (seekTime < 0) {
                startTime = currentTime;
            } else {
                startTime = currentTime - seekTime;
                seekTime = -1;
            }
        }
        if (listener != null) {
            final long totalTime = currentTime - startTime;
            // previousTime only advances while a listener is set, so the first frame a listener
            // sees reports a delta of 0.
            long deltaTime = (previousTime < 0) ? 0 : (currentTime - previousTime);
            previousTime = currentTime;
            listener.onTimeUpdate(this, totalTime, deltaTime);
        }
        return false;
    }

    @Override
    public void animateValue(float fraction) {
        // Noop
    }

    @Override
    public void initAnimation() {
        // noop
    }

    /**
     * Receives the time progression of a {@link TimeAnimator}.
     */
    public static interface TimeListener {

        /**
         * <p>Notifies of the time progression of the animation.</p>
         *
         * @param animation The animation for which the time progressed.
         */
        public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime);

    }
}
