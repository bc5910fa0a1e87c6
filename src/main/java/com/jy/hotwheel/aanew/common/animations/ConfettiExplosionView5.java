/*
 * Draws a one-shot confetti burst from a single point, then detaches the view from its parent.
 * explode fills a shared list with 80 filled shapes and 12 wavy streamers and starts a 3.5 second
 * animator whose every update invalidates the view. onDraw reads the animator's fraction and, for
 * each particle, recomputes its position in closed form from its origin and launch velocity, then
 * draws it with one shared Paint. When the animator ends, the view removes itself, but only if its
 * parent is a ViewGroup at that moment.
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

public class ConfettiExplosionView5 extends View {

    /**
     * Rebuilt on every explode call; onDraw walks it in order, so streamers, added last, are drawn
     * over the shapes.
     */
    private final List<BaseParticle> particles = new ArrayList<>();
    /**
     * Shared by every particle; each draw call sets the style, color and alpha it needs before
     * drawing, so settings do not carry over from the previous particle.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private ValueAnimator animator;
    /**
     * In milliseconds; BaseParticle.update divides it by 1000 to turn animation progress into
     * seconds of simulated flight.
     */
    private static final long animationDuration = 3500;
    private static final int shapeCount = 80;
    private static final int streamerCount = 12;
    private final int[] colors = {
            0xffff7676, 0xffffd93d, 0xff6bcb77, 0xff4d96ff,
            0xffff9f29, 0xff9c27b0, 0xff00bcd4, 0xffffe082
    };

    public ConfettiExplosionView5(Context context) {
        super(context);
    }

    public ConfettiExplosionView5(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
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
     * Coordinates are in this view's own pixel space. A repeat call replaces all particles and
     * restarts the burst.
     */
    public void explode(float centerX, float centerY) {
        particles.clear();
        for (int i = 0; i < shapeCount; i++) {
            particles.add(new ShapeParticle(centerX, centerY));
        }
        for (int i = 0; i < streamerCount; i++) {
            particles.add(new StreamerParticle(centerX, centerY));
        }
        // Listeners are removed before cancel because cancel delivers onAnimationEnd, which would
        // otherwise remove this view in the middle of a restart.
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

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first explode, or after the animator finishes or is
        // cancelled.
        if (animator == null || !animator.isRunning()) return;

        float progress = animator.getAnimatedFraction();
        for (BaseParticle p : particles) {
            // update must run before draw so the particle is drawn at this frame's position and
            // alpha.
            p.update(progress);
            p.draw(canvas, paint);
        }
    }

    /**
     * Non-static inner class, so it can share the view's random source, palette and duration.
     * Position is never accumulated; each frame recomputes it from origin, launch velocity and
     * elapsed time.
     */
    public abstract class BaseParticle {
        public float positionX, positionY;
        public float originX, originY;
        public int color;
        public float alpha = 255;
        public float velocityX, velocityY;
        public float gravity = 1100f;
        public float drag = 0.94f;

        public BaseParticle(float startX, float startY) {
            this.originX = startX;
            this.originY = startY;
            this.color = colors[random.nextInt(colors.length)];
            // Direction is uniform over the full circle and speed runs from 400 to 1400 px/s.
            // Subtracting 400 from the vertical part biases every launch upward, since screen y
            // grows downward.
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = 400f + random.nextFloat() * 1000f;
            velocityX = (float) (Math.cos(angle) * speed);
            velocityY = (float) (Math.sin(angle) * speed) - 400f;
        }

        public abstract void draw(Canvas canvas, Paint paint);

        /**
         * t is seconds into the burst, from 0 to 3.5. Velocity decays by a factor of drag per
         * tenth of a second, and gravity adds 0.5 g t². At progress 0.5, t = 1.75, the decay is
         * 0.94^17.5 ≈ 0.34, and the gravity drop alone is 0.5 × 1100 × 1.75² ≈ 1684 px.
         */
        public void update(float progress) {
            float t = progress * (animationDuration / 1000f);
            float dx = velocityX * (float) Math.pow(drag, t * 10);
            float dy = velocityY * (float) Math.pow(drag, t * 10) + gravity * t * 0.5f;
            positionX = originX + dx * t;
            positionY = originY + dy * t;
            // Alpha stays at 255 for the first 80% of progress, then falls linearly to 0; at
            // progress 0.9 it is 127.5.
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

        public ShapeParticle(float startX, float startY) {
            super(startX, startY);
            // Size runs from 14 to 30 px, shapeType picks one of the five cases in draw, and spin
            // runs from -600 to 600 degrees per second.
            this.size = 14f + random.nextFloat() * 16f;
            this.shapeType = random.nextInt(5);
            this.spinSpeed = (random.nextFloat() - 0.5f) * 1200f;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            // setAlpha must follow setColor, because setColor also replaces the alpha with the
            // palette's opaque value.
            paint.setAlpha((int) alpha);
            // save and restore keep this particle's translate and rotate from affecting the next
            // particle.
            canvas.save();
            canvas.translate(positionX, positionY);
            // Rotation grows by one 16 ms step per draw call, so the spin rate follows the frame
            // rate rather than the progress value.
            rotation += spinSpeed * 0.016f;
            canvas.rotate(rotation);
            switch (shapeType) {
                case 0: {
                    canvas.drawCircle(0, 0, size / 2, paint);
                    break;
                }

                case 1: {
                    canvas.drawRect(-size / 2, -size / 2, size / 2, size / 2, paint);
                    break;
                }

                case 2: {
                    // A strip twice the size wide and half the size tall.
                    canvas.drawRect(-size, -size / 4, size, size / 4, paint);
                    break;
                }

                case 3: {
                    drawStar(canvas, paint, 5, size / 2, size / 4);
                    break;
                }

                case 4: {
                    drawTriangle(canvas, paint, size);
                    break;
                }
            }
            canvas.restore();
        }

        /**
         * Places 2 × points vertices at steps of π / points radians, alternating outer and inner
         * radius; with 5 points that gives 10 vertices 36° apart.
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
         * The apex points up at (0, -size/2) and the base lies along y = size/2, around the
         * translated point.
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

    /**
     * A thin ribbon that waves side to side and falls more slowly than the shapes, because its
     * gravity is lower.
     */
    public class StreamerParticle extends BaseParticle {
        private final float strokeWidth;
        private final float length;
        /**
         * Reused and reset on each draw instead of being allocated every frame.
         */
        private final Path path = new Path();
        private final float amplitude;
        private final float frequency;
        private final float phase;

        public StreamerParticle(float startX, float startY) {
            super(startX, startY);
            this.strokeWidth = 8;
            this.length = 70f + random.nextFloat() * 50f;
            this.amplitude = 25f + random.nextFloat() * 30f;
            this.frequency = 4f + random.nextFloat() * 4f;
            this.phase = random.nextFloat() * 10f;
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
            // The wave uses wall-clock time, not progress, so the ribbon keeps wiggling at 4 to 8
            // radians per second; phase keeps ribbons out of step with each other.
            float wave = (float) Math.sin(System.currentTimeMillis() / 1000.0 * frequency + phase);
            // The control points sit on opposite sides of the line, giving an S curve that hangs
            // 70 to 120 px below the particle; the end point shifts by half the wave.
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
