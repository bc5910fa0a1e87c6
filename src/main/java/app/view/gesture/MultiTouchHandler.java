/*
 * Turns raw MotionEvents into drag, fling and pinch-scale callbacks on an OnGestureListener.
 * onTouchEvent passes each event first to a ScaleGestureDetector for pinches and then to
 * handleTouch. handleTouch follows one active pointer, reports a drag once movement passes the
 * touch slop, and on lift reports a fling if the velocity is fast enough. The active pointer, last
 * position, drag flag and VelocityTracker carry over between events and are reset on down, up or
 * cancel. Drag tracking runs even while a pinch is in progress.
 */
package app.view.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.jy.hotwheel.photoview.OnGestureListener;

public class MultiTouchHandler {

    private static final int INVALID_POINTER_ID = -1;
    private final ScaleGestureDetector scaleDetector;
    private OnGestureListener listener;

    /**
     * Pointer indices can change as fingers go down or up, while pointer ids stay stable, so this
     * index is recomputed from activePointerId at the end of every handleTouch call.
     */
    private int activePointerIndex = 0;
    private int activePointerId = INVALID_POINTER_ID;
    private float lastX;
    private float lastY;
    private final float touchSlop;
    private final float minimumVelocity;
    private VelocityTracker velocityTracker;
    private boolean isDragging;

    public MultiTouchHandler(Context context, OnGestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both thresholds come from ViewConfiguration in pixels already scaled for screen density.
        // The fling velocity is in pixels per second.
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;

        final ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor is skipped, and returning false tells the detector to
                // keep accumulating movement instead of treating this step as consumed.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;
                // Fingers moving from 200 px to 220 px apart give a factor of 1.1 around the focus
                // point. A factor of 0 is still passed through.
                if (scaleFactor >= 0) {
                    listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector start tracking the pinch; returning false would
                // make it ignore the gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    /**
     * getX(index) throws if the stored index is not valid for this event, and the fallback then
     * reads the first pointer instead.
     */
    private float getTouchX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    private float getTouchY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                // Each gesture gets a fresh tracker, which is recycled on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }
                this.lastX = getTouchX(ev);
                this.lastY = getTouchY(ev);
                this.isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = getTouchX(ev);
                final float y = getTouchY(ev);
                final float dx = x - lastX;
                final float dy = y - lastY;
                if (!isDragging) {
                    // The slop test measures from the last stored point, which stays at the down
                    // position until a drag starts. With a slop of 8, moving by (5,6) gives a
                    // distance of about 7.8, so no drag yet. Moving further to (6,6) gives about
                    // 8.49, so the drag starts and onDrag receives the full (6,6).
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (isDragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    // The stored position only moves while dragging, so movement below the slop
                    // adds up rather than being lost.
                    lastY = y;
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel drops the tracker without a fling. isDragging keeps its value until the
                // next down.
                activePointerId = INVALID_POINTER_ID;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getTouchX(ev);
                        lastY = getTouchY(ev);
                        velocityTracker.addMovement(ev);
                        // A unit of 1000 gives velocities in pixels per second, matching
                        // minimumVelocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();
                        // Either axis alone can trigger the fling. With a minimum of 50, a vX of
                        // -30 and vY of 120 fires, because 120 ≥ 50. Velocities are negated before
                        // being passed on.
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = PointerUtils.getActionIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                // When the active finger lifts, tracking moves to another finger: index 0 hands
                // over to index 1, and any other index hands over to 0. lastX and lastY are reset
                // to that finger's position so the next move does not jump.
                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // findPointerIndex returns -1 when the id is not in the event. The next getTouchX or
        // getTouchY call then falls back to the first pointer.
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);

        return true;
    }

    public boolean isDragging() {
        return isDragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so pinch and drag tracking run on the same
        // stream. An IllegalArgumentException from pointer lookups is swallowed, and the event is
        // still reported as handled.
        try {
            scaleDetector.onTouchEvent(event);
            return handleTouch(event);
        } catch (IllegalArgumentException e) {
            // treat the event as handled
        }
        return true;
    }
}
