/*
 * Draws one confetti burst at a given point, mixing 60 filled spinning shapes and 15 curling
 * stroke streamers. All of them are thrown in every direction with an upward bias. explode(x, y)
 * rebuilds the particles and runs a 3.5-second animator with DecelerateInterpolator(1.5), whose
 * updates only redraw. onDraw passes the interpolated progress to each particle's advance, which
 * places it using the integral of a decaying velocity plus constant gravity. Shapes and streamers
 * share one Paint and each sets its own style, and the view removes itself from its parent when
 * the animator ends.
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

public class ConfettiExplosionView4 extends View {

    private static final int SHAPE_COUNT = 60; // 形状数量
    private static final int STREAMER_COUNT = 15; // 彩带数量
    /**
     * Also converts progress into seconds in advance, so particle time runs from 0 to 3.5.
     */
    private static final long DURATION_MILLIS = 3500; // 动画时长

    private final List<BaseParticle> particles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final int[] colors = {
            0xFFFF7676, 0xFFFFD93D, 0xFF6BCB77, 0xFF4D96FF,
            0xFFFF9F29, 0xFF9C27B0, 0xFF00BCD4, 0xFFFFE082
    };

    private ValueAnimator animator;

    public ConfettiExplosionView4(Context context) {
        super(context);
    }

    public ConfettiExplosionView4(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set only in this constructor, but ShapeParticle sets FILL again on every draw, so the
        // one-argument constructor gives the same result.
        paint.setStyle(Paint.Style.FILL); // 全局设置为实心模式
    }

    private void invalidateView(ValueAnimator animation) { invalidate(); }

    private void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * 开始爆炸效果
     * @param x X坐标
     * @param y Y坐标
     */
    public void explode(float x, float y) {
        particles.clear();

        for (int i = 0; i < SHAPE_COUNT; i++) {
            particles.add(new ShapeParticle(x, y));
        }

        for (int i = 0; i < STREAMER_COUNT; i++) {
            particles.add(new CurlStreamerParticle(x, y));
        }

        // Cancel fires onAnimationEnd. The listeners are removed first so the old run cannot
        // detach the view during the new one.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(DURATION_MILLIS);
        // A factor of 1.5 slows the end more sharply than the default of 1.
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addUpdateListener(this::invalidateView);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) { removeFromParent(); }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null || !animator.isRunning()) return;

        // Interpolated progress, so particle time covers most of its range early in the run.
        float fraction = animator.getAnimatedFraction();
        for (BaseParticle particle : particles) {
            particle.advance(fraction);
            particle.draw(canvas, paint);
        }
    }

    public abstract class BaseParticle {
        public float originX, originY;
        public float positionX, positionY;
        public float velocityX, velocityY;
        public int color;
        public float alpha = 255;
        public float gravity = 1000;
        public float drag = 0.92f;

        public BaseParticle(float x, float y) {
            this.originX = x;
            this.originY = y;
            this.color = colors[random.nextInt(colors.length)];

            // 360度全向爆开
            double angle = random.nextDouble() * 2 * Math.PI;
            // Speed ranges from 300 to 1200 pixels per second.
            float speed = random.nextFloat() * 900 + 300;
            velocityX = (float) (Math.cos(angle) * speed);
            // 向上偏移
            velocityY = (float) (Math.sin(angle) * speed) - 300;
        }

        public void advance(float fraction) {
            float time = fraction * (DURATION_MILLIS / 1000f);

            // How much of the starting velocity is left, drag^(8t), e.g. 0.92^8 ≈ 0.513 at t = 1
            // s.
            float decay = (float) Math.pow(drag, time * 8);
            // Distance per unit of initial velocity: the integral of drag^(8s) from 0 to t.
            float travel = (decay - 1) / (8 * (float) Math.log(drag));

            // drag must stay strictly between 0 and 1: at 1 the log is zero and travel is
            // undefined. With 0.92 at t = 1 s, travel = (0.513 − 1)/(8 × −0.0834) ≈ 0.73, so a
            // 1000 px/s particle has moved about 730 px. The limit as t grows is about 1.5 s worth
            // of its starting velocity.
            positionX = originX + velocityX * travel;
            // Gravity is not damped: 0.5·1000·1² = 500 px of drop at t = 1 s.
            positionY = originY + velocityY * travel + (gravity * time * time * 0.5f);

            // Fades out over the last 20% of progress.
            if (fraction > 0.8f) {
                alpha = 255 * (1 - (fraction - 0.8f) / 0.2f);
            }
        }

        public abstract void draw(Canvas canvas, Paint paint);
    }

    // ===================================================================================
//  形状粒子类
// ===================================================================================
    public class ShapeParticle extends BaseParticle {
        public float rotation;
        /**
         * Size is 12–27 px.
         */
        public float size = random.nextFloat() * 15 + 12;
        public int shape = random.nextInt(5); // 5种形状：圆，方，长条，星，三角
        /**
         * −500 to 500, added in steps of 0.016 on each draw.
         */
        public float spin = (random.nextFloat() - 0.5f) * 1000;

        public ShapeParticle(float x, float y) { super(x, y); }

        /**
         * Starts at the outer point on the x axis. The first lineTo lands on that same point, then
         * 9 more vertices 36° apart follow.
         */
        private void drawStar(Canvas canvas, Paint paint, int numPoints, float outerRadius, float innerRadius) {
            Path path = new Path();
            float angle = (float) (Math.PI / numPoints);
            path.moveTo(outerRadius, 0);
            for (int i = 0; i < 2 * numPoints; i++) {
                float radius = (i % 2 == 0) ? outerRadius : innerRadius;
                path.lineTo((float) (radius * Math.cos(i * angle)), (float) (radius * Math.sin(i * angle)));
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
            // 形状粒子使用 FILL 模式
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            paint.setAlpha((int) alpha);
            canvas.save();
            canvas.translate(positionX, positionY);
            // Rotation grows once per draw call, so the spin speed follows the frame rate.
            rotation += spin * 0.016f;
            canvas.rotate(rotation);
            switch (shape) {
                case 0: canvas.drawCircle(0, 0, size / 2, paint); break;
                case 1: canvas.drawRect(-size / 2, -size / 2, size / 2, size / 2, paint); break;
                case 2: canvas.drawRect(-size, -size / 4, size, size / 4, paint); break;
                case 3: drawStar(canvas, paint, 5, size / 2, size / 4); break;
                case 4: drawTriangle(canvas, paint, size); break;
            }
            canvas.restore();
        }
    }

    /**
     * 带有卷曲效果的彩带粒子
     */
    public class CurlStreamerParticle extends BaseParticle {
        public float strokeWidth = 8f;
        /**
         * Length 60–100 px, sway 20–50 px, frequency 5–10 rad/s, and a random phase so streamers
         * move out of step.
         */
        public float length = random.nextFloat() * 40 + 60;
        public float waveWidth = random.nextFloat() * 30 + 20;
        public float frequency = random.nextFloat() * 5 + 5;
        public float phase = random.nextFloat() * 10;

        public CurlStreamerParticle(float x, float y) {
            super(x, y);
            // Lower than the default 1000, so streamers fall more slowly than the shapes.
            gravity = 600;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // 绘制前设置为描边样式
            paint.setColor(color);
            paint.setAlpha((int) alpha);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            Path path = new Path();
            path.moveTo(positionX, positionY);
            // Wall-clock seconds, so the curl keeps moving at the same speed whatever the
            // animator's progress.
            double timeElapsed = System.currentTimeMillis() / 1000.0;
            // Both control points use the same sine, and the second is mirrored. The ribbon
            // therefore bends into an S whose direction flips each time the sine changes sign,
            // with the tail swinging half as far.
            float p1x = positionX + (float) Math.sin(frequency * timeElapsed + phase) * waveWidth;
            float p1y = positionY + length * 0.4f;
            float p2x = positionX - (float) Math.sin(frequency * timeElapsed + phase) * waveWidth;
            float p2y = positionY + length * 0.7f;
            float endX = positionX + (float) Math.sin(frequency * timeElapsed + phase) * (waveWidth / 2);
            float endY = positionY + length;
            path.cubicTo(p1x, p1y, p2x, p2y, endX, endY);
            canvas.drawPath(path, paint);
        }
    }
}
