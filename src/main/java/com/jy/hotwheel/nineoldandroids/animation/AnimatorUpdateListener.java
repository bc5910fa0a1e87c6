package com.jy.hotwheel.nineoldandroids.animation;

import app.module.core.anim.animation.IntAnimator;

/**
 * Listener that is handed the animator on each of its updates.
 */
public interface AnimatorUpdateListener {

    /**
     * @param animation The animation that was updated.
     */
    void onAnimationUpdate(IntAnimator animation);
}
