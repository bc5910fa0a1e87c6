/*
 * Draws a confetti burst across the whole view from two fixed launch points near the lower left
 * and lower right. Each point throws spinning filled shapes and wavy streamers upward and toward
 * the middle. explode() posts startAnimation so the view's size is known, and startAnimation
 * rebuilds the particle list and runs a 3-second linear animator whose updates only trigger a
 * redraw. On each onDraw every particle recomputes its place from its origin and the animator's
 * progress, and when the animator ends the view removes itself from its parent.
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

public class ConfettiExplosionView extends View {

    /**
     * These counts are per launch point, so each run creates 2 × (70 + 12) = 164 particles.
     */
    private static final int SHAPE_COUNT = 70; // 每个喷口的形状碎片数量
    private static final int STREAMER_COUNT = 12; // 每个喷口的彩带数量
    /**
     * Besides setting the animator length, this turns progress 0..1 into seconds inside
     * BaseParticle.update.
     */
    private static final long DURATION_MILLIS = 3000;

    private final List<BaseParticle> particles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    /**
     * Every particle takes one of these ARGB colours at random when it is constructed.
     */
    private final int[] colors = {
            0xFFFF7676, 0xFFFFD93D, 0xFF6BCB77, 0xFF4D96FF,
            0xFFFF9F29, 0xFF9C27B0, 0xFF00BCD4, 0xFFFFE082
    };

    /**
     * Kept so that a new explode() can cancel a run that is still going.
     */
    private ValueAnimator animator;

    public ConfettiExplosionView(Context context) {
        super(context);
    }

    public ConfettiExplosionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Launch points depend on getWidth and getHeight, so this must run after layout. Before layout
     * both are 0 and every particle would start at the top-left corner.
     */
    private void startAnimation() {
        int screenWidth = getWidth();
        int screenHeight = getHeight();

        // Example: in a 1080 × 1920 view the points are (108, 1344) and (972, 1344).
        float[][] launchPoints = {
                {screenWidth * 0.1f, screenHeight * 0.7f},
                {screenWidth * 0.9f, screenHeight * 0.7f}
        };

        particles.clear();
        for (float[] point : launchPoints) {
            // Integer halving of the width, e.g. 1080 / 2 = 540. The point at 972 is on the right
            // side and the one at 108 is on the left, which picks each side's launch angles.
            boolean isRightSide = point[0] > screenWidth / 2;
            for (int i = 0; i < SHAPE_COUNT; i++) {
                particles.add(new SpinShapeParticle(point[0], point[1], isRightSide));
            }
            // 创建波浪彩带粒子
            for (int i = 0; i < STREAMER_COUNT; i++) {
                particles.add(new WaveStreamerParticle(point[0], point[1], isRightSide));
            }
        }

        // Cancelling fires onAnimationEnd. Removing the listeners first stops the old run from
        // detaching the view just as the new run starts.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(DURATION_MILLIS);
        animator.setInterpolator(new LinearInterpolator());
        // Updates only invalidate. The actual progress is read back from the animator in onDraw.
        animator.addUpdateListener(this::invalidateView);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is single-use and takes itself out of the hierarchy after the burst.
                removeFromParent();
            }
        });
        animator.start();
    }

    private void invalidateView(ValueAnimator animation) {
        invalidate();
    }

    private void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void explode() {
        // Deferring to the UI thread's queue gives layout a chance to size the view before
        // startAnimation reads its width and height.
        post(this::startAnimation);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing before the first run or after the animator has finished.
        if (animator == null || !animator.isRunning()) return;

        // Despite the name, this is total progress from 0 to 1, not the time since the last frame.
        float deltaTime = animator.getAnimatedFraction();
        for (BaseParticle particle : particles) {
            particle.update(deltaTime);
            particle.draw(canvas, paint);
        }
    }

    // ===================================================================================
    //  所有粒子的基类
    // ===================================================================================
    public abstract class BaseParticle {
        /**
         * positionX and positionY are set only by update, which onDraw always calls before draw.
         */
        public float originX, originY, positionX, positionY;
        public int color;
        public float alpha = 255;
        public float velocityX, velocityY;
        /**
         * Gravity is in pixels per second squared. drag is the base of the velocity decay in
         * update.
         */
        public float gravity = 900f;
        public float drag = 0.96f;

        public BaseParticle(float x, float y, boolean isRight) {
            this.originX = x;
            this.originY = y;
            this.color = colors[random.nextInt(colors.length)];

            // Speed ranges from 900 to 1900 pixels per second.
            float speed = random.nextFloat() * 1000 + 900;
            double angle;
            // Screen y grows downward, so these angles have a negative sine and fly upward.
            // Right-side angles of 200–259° also head left, and left-side angles of 280–339° head
            // right. For example, 230° gives cos ≈ −0.64 and sin ≈ −0.77.
            if (isRight) angle = Math.toRadians(200 + random.nextInt(60));
            else angle = Math.toRadians(280 + random.nextInt(60));

            velocityX = (float) (Math.cos(angle) * speed);
            velocityY = (float) (Math.sin(angle) * speed);
        }

        public void update(float deltaTime) {
            // Converts progress to seconds, 0 to 3.
            float time = deltaTime * (DURATION_MILLIS / 1000f);
            // Velocity is scaled by drag^(5t), e.g. 0.96^5 ≈ 0.815 at t = 1 s. Position is origin
            // plus that velocity times t, and the gravity term times t adds 0.5·g·t², which is 450
            // px of drop at t = 1 s.
            float currentVelocityX = velocityX * (float)Math.pow(drag, time * 5);
            float currentVelocityY = velocityY * (float)Math.pow(drag, time * 5) + (gravity * time * 0.5f);
            positionX = originX + currentVelocityX * time;
            positionY = originY + currentVelocityY * time;
            // Fades out over the last 20% of progress, e.g. a fraction of 0.9 gives alpha 127.5.
            if (deltaTime > 0.8f) {
                alpha = 255 * (1 - (deltaTime - 0.8f) / 0.2f);
            }
        }

        public abstract void draw(Canvas canvas, Paint paint);
    }

    // 旋转形状粒子
    public class SpinShapeParticle extends BaseParticle {
        public float rotation;
        /**
         * Size is 15–30 px, shape is 0–4 as handled in draw, and spin is −750 to 750, added in
         * steps of 0.016 per draw.
         */
        public float size = random.nextFloat() * 15 + 15;
        public int shape = random.nextInt(5);
        public float spin = (random.nextFloat() - 0.5f) * 1500;

        public SpinShapeParticle(float x, float y, boolean isRight) { super(x, y, isRight); }

        /**
         * Builds 10 vertices 36° apart that alternate between radius size/2 and size/4, giving a
         * five-pointed star centred on the origin.
         */
        private void drawStar(Canvas canvas, Paint paint, float size) {
            Path path = new Path();
            int numPoints = 5;
            float angle = (float) (Math.PI / numPoints);
            for (int i = 0; i < 2 * numPoints; i++) {
                float r = (i % 2 == 0) ? size / 2 : size / 4;
                float x = (float) Math.cos(i * angle) * r;
                float y = (float) Math.sin(i * angle) * r;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        /**
         * Apex at the top, base at the bottom, centred on the translated origin.
         */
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
            // The paint is shared with the streamers, which switch it to STROKE, so the fill style
            // is set again before every shape.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            paint.setAlpha((int) alpha);
            canvas.save();
            canvas.translate(positionX, positionY);
            // Rotation grows once per draw call, which assumes frames about 16 ms apart, so the
            // spin speed follows the frame rate.
            rotation += spin * 0.016f;
            canvas.rotate(rotation);
            switch (shape) {
                case 0: canvas.drawCircle(0, 0, size / 2, paint); break;
                case 1: canvas.drawRect(-size / 2, -size / 2, size / 2, size / 2, paint); break;
                // A thin strip 2·size wide and size/2 tall.
                case 2: canvas.drawRect(-size, -size / 4, size, size / 4, paint); break;
                case 3: drawStar(canvas, paint, size); break;
                case 4: drawTriangle(canvas, paint, size); break;
            }
            canvas.restore();
        }
    }

    // 波浪彩带粒子
    public class WaveStreamerParticle extends BaseParticle {
        /**
         * Base stroke width in pixels, which the pulse below scales.
         */
        private float strokeWidth = 8f;
        private float waveHeight; // 波浪的总高度
        private float waveWidth;  // 波浪的单边宽度
        private float frequency;  // 波浪的频率
        private float phase;      // 波浪的相位
        private float pulseRate;  // 宽度脉动速率

        public WaveStreamerParticle(float x, float y, boolean isRight) {
            super(x, y, isRight);
            // Height 100–160 px, sway 25–40 px, frequency 3.5–5 rad/s, and a phase offset of 0–10
            // so that streamers move out of step.
            waveHeight = random.nextFloat() * 60 + 100;
            waveWidth = random.nextFloat() * 15 + 25;
            frequency = random.nextFloat() * 1.5f + 3.5f;
            phase = random.nextFloat() * 10;
            pulseRate = random.nextFloat() * 2f + 2f; // 随机脉动速率
            // Lower than the default 900, so streamers drop more slowly than the shapes.
            gravity = 650;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Once fully faded there is nothing to draw.
            if (alpha <= 0) return;

            // 计算动态宽度
            double currentTime = System.currentTimeMillis() / 1000.0;
            // Uses wall-clock time rather than animator progress, so the flutter keeps its speed
            // whatever the interpolation. The factor runs from 0 to 1, so the width runs from 3.2
            // to 8 px.
            float pulseFactor = (float) Math.abs(Math.cos(currentTime * pulseRate + phase));
            float dynamicStrokeWidth = strokeWidth * (pulseFactor * 0.6f + 0.4f);

            paint.setColor(color);
            paint.setAlpha((int) alpha);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dynamicStrokeWidth); // 使用动态宽度
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);

            Path path = new Path();
            // The whole streamer sways sideways by up to 10 px.
            float xOffset = (float) Math.sin(frequency * currentTime + phase) * 10;

            path.moveTo(positionX + xOffset, positionY);

            float p1x = positionX + xOffset + (float) Math.sin(frequency * currentTime + phase - 0.5f) * waveWidth * 1.5f;
            float p1y = positionY + waveHeight * 0.3f;

            float p2x = positionX + xOffset - (float) Math.sin(frequency * currentTime + phase - 1.5f) * waveWidth * 1.5f;
            float p2y = positionY + waveHeight * 0.7f;

            float endX = positionX + xOffset + (float) Math.sin(frequency * currentTime + phase - 2.5f) * waveWidth * 0.5f;
            float endY = positionY + waveHeight;

            // A cubic curve hanging waveHeight px below the head. Its control points use phase
            // lags of 0.5, 1.5 and 2.5, so a wave appears to travel down the ribbon.
            path.cubicTo(p1x, p1y, p2x, p2y, endX, endY);

            canvas.drawPath(path, paint);
        }
    }
}
