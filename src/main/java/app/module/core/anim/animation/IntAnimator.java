/*
 * Drives an animation from Choreographer frame callbacks. start() resets state, runs
 * initAnimation(), notifies start listeners and posts the callback after startDelay. Each frame
 * passes the current animation time to animationFrame, which fixes the start time on the first
 * frame, turns elapsed time into a fraction, and hands it to animateValue, which interpolates
 * values and notifies update listeners. Once the fraction reaches 1, endAnimation clears running
 * and notifies end listeners. Choreographer.getInstance() needs a thread with a Looper, so start
 * and cancel must run on one.
 */
package app.module.core.anim.animation;

import android.view.Choreographer;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.jy.hotwheel.nineoldandroids.animation.Animator;
import com.jy.hotwheel.nineoldandroids.animation.AnimatorUpdateListener;

import java.util.ArrayList;

/**
 * 数值动画：在 values 之间按时间插值，每帧把当前值交给 AnimatorUpdateListener。
 * animationFrame(long) 为每帧的处理，animateValue(float) 按进度计算数值，initAnimation() 为开始前的初始化，子类可覆盖。
 */
public class IntAnimator extends Animator {
    protected static final int STOPPED = 0;
    protected static final int RUNNING = 1;

    /**
     * STOPPED means no frame has run yet for the current start; animationFrame switches to RUNNING
     * on the first frame and records startTime then.
     */
    protected int playingState = STOPPED;
    /** 小于 0 表示没有待处理的 seek */
    protected long seekTime = -1;
    /**
     * Milliseconds on the AnimationUtils clock, fixed on the first frame.
     */
    protected long startTime;

    /**
     * Milliseconds; 0 or less ends the animation on its first frame at full progress.
     */
    private long duration = 300;
    private long startDelay;
    private boolean running;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private float[] values;
    private Object animatedValue;
    private ArrayList<AnimatorUpdateListener> updateListeners;

    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // A callback that fires after running has gone false does nothing and is not posted
            // again.
            if (!running) {
                return;
            }
            // Progress is measured on AnimationUtils time, not on frameTimeNanos.
            if (animationFrame(AnimationUtils.currentAnimationTimeMillis())) {
                endAnimation();
            } else {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    public static IntAnimator ofFloat(float... values) {
        IntAnimator animator = new IntAnimator();
        animator.values = values;
        return animator;
    }

    /**
     * 开始动画
     */
    @Override
    public void start() {
        playingState = STOPPED;
        running = true;
        initAnimation();
        if (listeners != null) {
            // Iterating over a copy lets a listener add or remove listeners during the callback
            // without a ConcurrentModificationException.
            for (AnimatorListener listener : new ArrayList<AnimatorListener>(listeners)) {
                listener.onAnimationStart(this);
            }
        }
        // Removing first means a second start() does not leave two callbacks queued that would
        // each advance the animation.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        Choreographer.getInstance().postFrameCallbackDelayed(frameCallback, startDelay);
    }

    @Override
    public void cancel() {
        // Cancelling an animation that is not running fires no events.
        if (!running) {
            return;
        }
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        if (listeners != null) {
            for (AnimatorListener listener : new ArrayList<AnimatorListener>(listeners)) {
                listener.onAnimationCancel(this);
            }
        }
        // Cancel listeners therefore see onAnimationCancel before onAnimationEnd.
        endAnimation();
    }

    private void endAnimation() {
        running = false;
        playingState = STOPPED;
        if (listeners != null) {
            for (AnimatorListener listener : new ArrayList<AnimatorListener>(listeners)) {
                listener.onAnimationEnd(this);
            }
        }
    }

    /**
     * 每帧调用；返回 true 表示动画结束
     */
    public boolean animationFrame(long currentTime) {
        if (playingState == STOPPED) {
            playingState = RUNNING;
            // A pending seek moves the start back: seekTime 100 at time 1000 gives startTime 900,
            // so the first frame already shows 100 ms of progress; the seek is then used up.
            if (seekTime < 0) {
                startTime = currentTime;
            } else {
                startTime = currentTime - seekTime;
                seekTime = -1;
            }
        }
        // Duration 300 with 150 ms elapsed gives 0.5; 450 ms gives 1.5, which ends the animation
        // and is clamped to 1 before use.
        float fraction = duration > 0 ? (float) (currentTime - startTime) / duration : 1f;
        boolean done = fraction >= 1f;
        animateValue(Math.min(fraction, 1f));
        return done;
    }

    /**
     * 按进度（0~1）计算当前值并通知监听
     */
    public void animateValue(float fraction) {
        fraction = interpolator.getInterpolation(fraction);
        // With null or empty values, animatedValue keeps its previous value (null before any
        // frame), but listeners are still notified.
        if (values != null && values.length > 0) {
            if (values.length == 1) {
                // A single value runs from 0 to that value, scaled by the interpolated fraction.
                animatedValue = values[0] * fraction;
            } else {
                // 多个值时按段插值
                float position = fraction * (values.length - 1);
                // Clamping to length - 2 keeps index + 1 in range at fraction 1: for {0, 10, 20},
                // position 2 gives index 1 and segment 1, so the value is 20; at 0.75, position
                // 1.5 gives 15. An interpolated fraction outside 0 to 1 extrapolates past the end
                // segments.
                int index = Math.min((int) position, values.length - 2);
                float segment = position - index;
                animatedValue = values[index] + (values[index + 1] - values[index]) * segment;
            }
        }
        if (updateListeners != null) {
            for (AnimatorUpdateListener listener : new ArrayList<AnimatorUpdateListener>(updateListeners)) {
                listener.onAnimationUpdate(this);
            }
        }
    }

    /**
     * 开始前的初始化
     */
    public void initAnimation() {
    }

    public Object getAnimatedValue() {
        return animatedValue;
    }

    public void addUpdateListener(AnimatorUpdateListener listener) {
        if (updateListeners == null) {
            updateListeners = new ArrayList<AnimatorUpdateListener>();
        }
        updateListeners.add(listener);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        // null puts back the default interpolator instead of being stored, so animateValue can
        // always call it.
        this.interpolator = interpolator != null ? interpolator : new AccelerateDecelerateInterpolator();
    }

    /** 启动延时 */
    @Override
    public long getStartDelay() {
        return startDelay;
    }

    /** 时长 */
    @Override
    public long getDuration() {
        return duration;
    }

    /** 是否在运行 */
    @Override
    public boolean isRunning() {
        return running;
    }

    /** 设置时长 */
    @Override
    public IntAnimator setDuration(long duration) {
        // Takes effect on the next frame even mid-run, as the fraction is recomputed from it each
        // frame.
        this.duration = duration;
        return this;
    }

    /** 设置启动延时 */
    @Override
    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }
}
