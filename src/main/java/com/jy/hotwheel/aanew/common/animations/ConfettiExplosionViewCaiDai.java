/*
 * Plays a one-shot confetti burst. explode() queues startAnimation, which fills the particle list
 * from two origins near the left and right edges and starts a 3.5 s linear ValueAnimator. Each
 * animator tick only invalidates the view. onDraw then reads the animated fraction and has every
 * particle recompute its position and alpha from it and draw itself with the one shared Paint. The
 * particles are inner classes that share the view's Random and colour table, and the view removes
 * itself from its parent ViewGroup when the animator ends.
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
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 彩带爆炸效果
 */
public class ConfettiExplosionViewCaiDai extends View {


    /**
     * Together with WAVES_PER_SIDE this gives 82 particles per origin and 164 in total, all
     * rebuilt on every start.
     */
    private static final int SHAPES_PER_SIDE = 70;

    private static final int WAVES_PER_SIDE = 12;

    /**
     * In milliseconds. BaseParticle.update also divides this value by 1000 to turn the fraction
     * into seconds, so changing it changes both the timing and how far the particles fly.
     */
    private static final long ANIMATION_DURATION = 3500L;

    /**
     * Refilled only in startAnimation; onDraw walks the whole list on every frame while the
     * animator runs.
     */
    private final List<BaseParticle> particles = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Random random = new Random();

    /**
     * Null until the first start; onDraw uses its running state as the only gate for drawing
     * anything.
     */
    private ValueAnimator animator;

    /**
     * Opaque ARGB values; each particle picks one at random in its constructor.
     */
    private final int[] colors = {
            0xFFFF7676,
            0xFFFFD93D,
            0xFF6BCB77,
            0xFF4D96FF,
            0xFFFF9F29,
            0xFF9C27B0,
            0xFF00BCD4,
            0xFFFFE082
    };



    public ConfettiExplosionViewCaiDai(Context context) {
        super(context);
    }

    public ConfettiExplosionViewCaiDai(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 启动动画
     */
    private void startAnimation() {

        // Read when the animation starts, so the view must already be laid out. With a width of 0,
        // both origins sit at x 0 and both count as the left side.
        int width = getWidth();
        float spawnY = getHeight() * 0.6f;

        float[][] origins = {
                {width * 0.1f, spawnY},
                {width * 0.9f, spawnY}
        };

        particles.clear();
        for (float[] pos : origins) {

            // Uses integer halving of the width. For width 1000 the origins are at 100 and 900,
            // and only 900 > 500 marks the right side, which aims its particles leftwards.
            boolean isRight = pos[0] > width / 2;

            for (int i = 0; i < SHAPES_PER_SIDE; i++) {
                particles.add(new ShapeParticle(pos[0], pos[1], isRight));
            }

            for (int i = 0; i < WAVES_PER_SIDE; i++) {
                particles.add(new WaveParticle(pos[0], pos[1], isRight));
            }
        }

        // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
        // otherwise take the view out of its parent during a restart.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onAnimatorUpdate);
        // The view leaves its parent once a full run completes.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeFromParent();
            }
        });

        animator.start();
    }

    // 更新动画
    private void onAnimatorUpdate(ValueAnimator animation) {

        invalidate();

    }

    private void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * post runs startAnimation later from the UI thread's queue, which gives a freshly added view
     * a chance to get its size first.
     */
    public void explode() {
        post(this::startAnimation);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Before the first start or after the run ends, the view draws nothing.
        if (animator == null || !animator.isRunning()) return;

        float fraction = animator.getAnimatedFraction();
        // Positions are recomputed from the fraction on each frame rather than stepped, so a
        // dropped frame does not change the path. Only alpha and the shape rotation carry over
        // between draws.
        for (BaseParticle p : particles) {
            p.update(fraction);
            p.draw(canvas, paint);
        }
    }

    /**
     * Holds the launch and motion model shared by both particle kinds. Subclasses differ in how
     * they draw and, for ribbons, in gravity.
     */
    public abstract class BaseParticle {
        public float x, y;
        public int color;
        public float velocityX, velocityY;
        public float originX, originY;
        public float drag = 0.96f;
        public float gravity = 800f;
        public float alpha = 255f;

        public BaseParticle(float startX, float startY, boolean rightSide) {
            this.originX = startX;
            this.originY = startY;

            color = colors[random.nextInt(colors.length)];

            float speed = 1000f + random.nextFloat() * 1000f;
            // Angles are in degrees with y pointing down, so both ranges aim upward. The right
            // origin uses 200 to 259 degrees (up and to the left); the left origin uses 280 to 339
            // degrees (up and to the right).
            double angle = Math.toRadians(rightSide ? 200 + random.nextInt(60) : 280 + random.nextInt(60));

            // For speed 1500 at 300 degrees, velocityX is about 750 and velocityY about -1299
            // px/s.
            velocityX = (float) (speed * Math.cos(angle));
            velocityY = (float) (speed * Math.sin(angle));
        }

        public void update(float fraction) {
            // Elapsed seconds: fraction 0.5 gives 1.75 s.
            float time = fraction * (ANIMATION_DURATION / 1000f);

            // The launch velocity is scaled by drag^(5t), about 0.815 at t = 1 s and 0.49 at the
            // end. Gravity is added here as 0.5·g·t, so the multiplication by time below yields
            // the 0.5·g·t² term.
            float dx = velocityX * (float) Math.pow(drag, time * 5f);
            float dy = velocityY * (float) Math.pow(drag, time * 5f) + 0.5f * gravity * time;

            x = originX + dx * time;
            // Traced at t = 1 s with velocityY -1299: dy = -1299·0.815 + 400 ≈ -659, so the
            // particle sits about 659 px above its origin.
            y = originY + dy * time;

            // Alpha stays at 255 until 85% of the run, then falls linearly to 0. For example,
            // fraction 0.925 gives fade 0.5 and alpha 127.5.
            if (fraction > 0.85f) {
                float fade = (fraction - 0.85f) / 0.15f;
                alpha = 255f * (1 - fade);
            }
        }

        public abstract void draw(Canvas canvas, Paint paint);
    }

    public class ShapeParticle extends BaseParticle {
        public float size;
        public int shapeType;
        public float rotation;
        public float spinSpeed;

        public ShapeParticle(float startX, float startY, boolean rightSide) {

            super(startX, startY, rightSide);

            // Size ranges from 15 to 30 px; spin ranges from -750 to +750 degrees per second.
            size = 15 + random.nextFloat() * 15;
            shapeType = random.nextInt(5);
            spinSpeed = (random.nextFloat() - 0.5f) * 1500;

        }

        /**
         * Ten points 36 degrees apart alternate between an outer radius of size/2 and an inner
         * radius of size/4 around the current canvas origin. For example, size 20 gives radii 10
         * and 5.
         */
        private void drawStar(Canvas canvas, Paint paint, float size) {
            Path path = new Path();
            float angle = (float) Math.PI / 5;
            for (int i = 0; i < 10; i++) {
                float radius = size / (i % 2 == 0 ? 2f : 4f);
                float px = radius * (float) Math.cos(i * angle);
                float py = radius * (float) Math.sin(i * angle);
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        private void drawTriangle(Canvas canvas, Paint paint, float size) {
            Path path = new Path();
            path.moveTo(0, -size / 2);
            path.lineTo(-size / 2, size / 2);
            path.lineTo(size / 2, size / 2);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // The Paint is shared with the ribbons, which switch it to STROKE, so style, colour
            // and alpha are set again on every draw. setAlpha must follow setColor because
            // setColor replaces the alpha.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            paint.setAlpha((int) alpha);

            // save and restore keep this particle's translate and rotate from carrying over to the
            // next particle.
            canvas.save();
            canvas.translate(x, y);

            // Rotation grows by a fixed step on each draw call, treating every frame as 16 ms, so
            // the actual spin rate follows the frame rate.
            rotation += spinSpeed * 0.016f;
            canvas.rotate(rotation);

            // Types 0 to 4 draw, in order, a circle of diameter size, a size-by-size square, a bar
            // 2·size wide and size/2 tall, a star and a triangle.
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
                    drawStar(canvas, paint, size);
                    break;
                case 4:
                    drawTriangle(canvas, paint, size);
                    break;
            }
            canvas.restore();
        }
    }

    public class WaveParticle extends BaseParticle {
        public float strokeWidth = 7f;

        public float waveHeight;
        public float waveWidth;
        public float waveFrequency = 5f;

        public WaveParticle(float startX, float startY, boolean rightSide) {
            super(startX, startY, rightSide);

            waveHeight = 80 + random.nextFloat() * 40;
            waveWidth = 30 + random.nextFloat() * 20;

            // Assigned after super, so the launch velocity is unchanged. update reads this field
            // on every frame, so ribbons fall with 550 instead of 800.
            gravity = 550f;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setColor(color);
            paint.setAlpha((int) alpha);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);

            Path path = new Path();
            // Coordinates are absolute, with no translate or rotate, so the ribbon always hangs
            // straight down from the particle position.
            path.moveTo(x, y);

            // Wall-clock time, not the animator fraction, drives the sway. sin(5t) repeats about
            // every 1.26 s, and all ribbons swing in the same phase.
            double time = System.currentTimeMillis() / 1000.0;
            float wave = (float) Math.sin(time * waveFrequency);

            // The curve runs from (x, y) down to y + waveHeight. Its two control points are pushed
            // to opposite sides by waveWidth·wave, which bends it into an S that flips whenever
            // wave changes sign.
            path.cubicTo(
                    x + waveWidth * wave,
                    y + waveHeight * 0.3f,

                    x - waveWidth * wave,
                    y + waveHeight * 0.7f,

                    x + waveWidth * wave * 0.5f,
                    y + waveHeight
            );

            canvas.drawPath(path, paint);
        }
    }



}
