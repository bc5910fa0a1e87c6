/*
 * Fires two confetti cannons from the lower left and lower right of the view, then detaches the
 * view from its parent. explode defers spawning with post. spawnParticles reads the view size to
 * place both origins and seeds 60 shapes and 10 streamers at each, then startAnimator runs a 3.5
 * second animator whose updates invalidate the view. onDraw reads the animator's fraction and
 * recomputes each particle's position in closed form from its origin and launch velocity before
 * drawing it with one shared Paint. When the animator ends, the view removes itself from a
 * ViewGroup parent.
 */
package com.jy.hotwheel.aanew.common.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ConfettiExplosionView6 extends View {

    /**
     * Rebuilt by every spawnParticles call: the left cannon's particles come first, then the
     * right's, and within each group shapes are drawn before streamers.
     */
    private final List<BaseParticle> particles = new ArrayList<>();
    /**
     * Shared by all particles; each draw call sets the style, color and alpha it uses before
     * drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private ValueAnimator animator;
    /**
     * In milliseconds; BaseParticle.update divides it by 1000 to get seconds of flight.
     */
    private static final long animationDuration = 3500;
    private static final int shapeCount = 60;
    private static final int streamerCount = 10;
    private final int[] colors = {
            0xffff7676, 0xffffd93d, 0xff6bcb77, 0xff4d96ff,
            0xffff9f29, 0xff9c27b0, 0xff00bcd4, 0xffffe082
    };

    public ConfettiExplosionView6(Context context) {
        super(context);
    }

    public ConfettiExplosionView6(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both origins sit 85% of the way down, at 15% and 85% of the width; for a 1000 × 2000 view
     * they are (150, 1700) and (850, 1700). With zero width and height, both collapse to (0, 0).
     */
    private void spawnParticles() {
        int w = getWidth();
        int h = getHeight();
        float[][] spawnPoints = {
                {w * 0.15f, h * 0.85f},
                {w * 0.85f, h * 0.85f}
        };
        particles.clear();
        for (float[] origin : spawnPoints) {
            float x = origin[0], y = origin[1];
            for (int i = 0; i < shapeCount; i++) {
                // w / 2 uses integer division; the test is true only for the right-hand origin,
                // whose particles aim up and mostly to the left.
                particles.add(new ShapeParticle(x, y, x > w / 2));
            }
            for (int i = 0; i < streamerCount; i++) {
                particles.add(new StreamerParticle(x, y, x > w / 2));
            }
        }
        startAnimator();
    }

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        invalidate();
    }

    private void removeSelf() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Listeners are cleared before cancel, since cancel delivers onAnimationEnd and would remove
     * the view just as a new burst starts.
     */
    private void startAnimator() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(new DecelerateInterpolator(1.2f));
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeSelf();
            }
        });
        animator.start();
    }

    /**
     * Posting delays spawnParticles to a later main-thread pass, so the size is read then rather
     * than at the call, when the view may not be laid out yet.
     */
    public void explode() {
        post(this::spawnParticles);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the animator starts, or after it ends or is cancelled.
        if (animator == null || !animator.isRunning()) return;
        float progress = animator.getAnimatedFraction();
        for (BaseParticle p : particles) {
            // update runs before draw so each particle is drawn at this frame's position and
            // alpha.
            p.update(progress);
            p.draw(canvas, paint);
        }
    }

    /**
     * Non-static inner class, so it shares the view's random source, palette and duration.
     * Position is recomputed from origin, velocity and time on each frame, never accumulated.
     */
    public abstract class BaseParticle {
        public float positionX, positionY;
        public float originX, originY;
        public int color;
        public float alpha = 255;
        public float velocityX, velocityY;
        public float gravity = 1100f;
        public float drag = 0.94f;

        public BaseParticle(float startX, float startY, boolean isRightSide) {
            this.originX = startX;
            this.originY = startY;
            this.color = colors[random.nextInt(colors.length)];
            // Angles are whole degrees, with 0 to 99 added to the base; with y growing downward,
            // every angle from 200 to 339 points upward. Right side: 200 to 299°, mostly up and
            // left. Left side: 240 to 339°, mostly up and right. A left particle at 300° with
            // speed 1000 gets vx = 500 and vy = -866 - 400 = -1266.
            double angle;
            if (isRightSide) {
                angle = Math.toRadians(200 + random.nextInt(100));
            } else {
                angle = Math.toRadians(240 + random.nextInt(100));
            }
            // Speed runs from 500 to 1500 px/s, and the extra -400 on vy lifts every launch
            // further.
            float speed = 500f + random.nextFloat() * 1000f;
            velocityX = (float) (Math.cos(angle) * speed);
            velocityY = (float) (Math.sin(angle) * speed) - 400f;
        }

        public abstract void draw(Canvas canvas, Paint paint);

        /**
         * t is seconds, from 0 to 3.5. Launch velocity shrinks by drag for each tenth of a second,
         * and gravity adds 0.5 g t². At progress 1, t = 3.5, the decay is 0.94^35 ≈ 0.11, and a
         * shape's gravity drop is 0.5 × 1100 × 12.25 ≈ 6738 px.
         */
        public void update(float progress) {
            float t = progress * (animationDuration / 1000f);
            float dx = velocityX * (float) Math.pow(drag, t * 10);
            float dy = velocityY * (float) Math.pow(drag, t * 10) + gravity * t * 0.5f;
            positionX = originX + dx * t;
            positionY = originY + dy * t;
            // The fade covers the last 20% of progress, from 255 down to 0.
            if (progress > 0.8f) {
                alpha = 255 * (1 - (progress - 0.8f) / 0.2f);
            }
        }
    }

    public class ShapeParticle extends BaseParticle {
        public float rotation;
        public int shapeType;
        public float size;
        public float spinSpeed;

        public ShapeParticle(float startX, float startY, boolean isRightSide) {
            super(startX, startY, isRightSide);
            // Size runs from 14 to 30 px, shapeType picks one of five shapes, and spin runs from
            // -600 to 600 degrees per second.
            this.size = 14f + random.nextFloat() * 16f;
            this.shapeType = random.nextInt(5);
            this.spinSpeed = (random.nextFloat() - 0.5f) * 1200f;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            // setAlpha comes after setColor, which also sets alpha from the opaque palette color.
            paint.setAlpha((int) alpha);
            canvas.save();
            canvas.translate(positionX, positionY);
            // Adds one 16 ms step per draw call, so the spin speed depends on the frame rate.
            rotation += spinSpeed * 0.016f;
            canvas.rotate(rotation);
            switch (shapeType) {
                case 0:
                    canvas.drawCircle(0, 0, size / 2, paint);
                    break;

                case 1:
                    canvas.drawRect(-size / 2, -size / 2, size / 2, size / 2, paint);
                    break;

                case 2:
                    canvas.drawRect(-size, -size / 4, size, size / 4, paint);
                    break;

                case 3:
                    drawStar(canvas, paint, 5, size / 2, size / 4);
                    break;

                case 4:
                    drawTriangle(canvas, paint, size);
                    break;
            }
            canvas.restore();
        }

        /**
         * Places 2 × points vertices, π / points radians apart, alternating outer and inner
         * radius: 10 vertices 36° apart for five points.
         */
        private void drawStar(Canvas canvas, Paint p, int points, float outer, float inner) {
            Path path = new Path();
            float angle = (float) (Math.PI / points);
            for (int i = 0; i < 2 * points; i++) {
                float r = (i % 2 == 0) ? outer : inner;
                float x = (float) Math.cos(i * angle) * r;
                float y = (float) Math.sin(i * angle) * r;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, p);
        }

        /**
         * The apex points up at (0, -size/2) and the base lies along y = size/2.
         */
        private void drawTriangle(Canvas canvas, Paint p, float size) {
            Path path = new Path();
            path.moveTo(0, -size / 2);
            path.lineTo(-size / 2, size / 2);
            path.lineTo(size / 2, size / 2);
            path.close();
            canvas.drawPath(path, p);
        }
    }

    public class StreamerParticle extends BaseParticle {
        private final float strokeWidth;
        private final float length;
        private final Path path = new Path();
        private final float amplitude;
        private final float frequency;
        private final float phase;

        public StreamerParticle(float startX, float startY, boolean isRightSide) {
            super(startX, startY, isRightSide);
            this.strokeWidth = 8;
            this.length = 70f + random.nextFloat() * 50f;
            this.amplitude = 25f + random.nextFloat() * 30f;
            this.frequency = 4f + random.nextFloat() * 4f;
            this.phase = random.nextFloat() * 10f;
            // Lower gravity than the shapes' 1100 makes ribbons hang in the air longer.
            this.gravity = 700f;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setColor(color);
            paint.setAlpha((int) alpha);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            path.reset();
            path.moveTo(positionX, positionY);
            // Driven by wall-clock time, not progress, at 4 to 8 radians per second, with phase
            // keeping ribbons out of step.
            float wave = (float) Math.sin(System.currentTimeMillis() / 1000.0 * frequency + phase);
            // Opposite control points make an S curve 70 to 120 px long hanging below the
            // particle.
            path.cubicTo(
                    positionX + amplitude * wave,
                    positionY + length * 0.3f,
                    positionX - amplitude * wave,
                    positionY + length * 0.7f,
                    positionX + amplitude * wave * 0.5f,
                    positionY + length);
            canvas.drawPath(path, paint);
        }
    }
}
