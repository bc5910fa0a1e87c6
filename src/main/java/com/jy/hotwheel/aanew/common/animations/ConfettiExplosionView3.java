/*
 * Draws one confetti burst at a given point in the view's coordinates. explode(x, y) creates 80
 * particles thrown in every direction with an upward bias, then runs a 3-second decelerating
 * animator whose updates only redraw. On each draw every particle gets the interpolated progress,
 * places itself from its origin in closed form, advances its rotation by a fixed step and fades
 * near the end. The view removes itself from its parent when the animator finishes.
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

public class ConfettiExplosionView3 extends View {

    /**
     * Every explode() call creates exactly this many particles, replacing any left from an earlier
     * burst.
     */
    private static final int PARTICLE_COUNT = 80;
    // 动画时长
    private static final long DURATION_MILLIS = 3000;

    private final List<BurstParticle> particles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final int[] colors = {
            0xFFFF7676, 0xFFFFD93D, 0xFF6BCB77, 0xFF4D96FF,
            0xFFFF9F29, 0xFF9C27B0, 0xFF00BCD4, 0xFFFFE082
    };

    private ValueAnimator animator;

    public ConfettiExplosionView3(Context context) {
        super(context);
    }

    public ConfettiExplosionView3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void invalidateView(ValueAnimator animation) {
        invalidate();
    }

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
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            particles.add(new BurstParticle(x, y));
        }

        // Cancel triggers onAnimationEnd. Dropping the listeners first stops the old run from
        // removing the view while the new one is starting.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(DURATION_MILLIS);
        // DecelerateInterpolator 提供了更平滑的减速效果
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(this::invalidateView);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeFromParent();
            }
        });
        // The update listener only invalidates, and onDraw does all the motion work.
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing unless a burst is in progress.
        if (animator == null || !animator.isRunning()) return;

        // This value has already passed through the DecelerateInterpolator, so particle time moves
        // fast early and slows later. The 0.7 fade point is reached well before 70% of the 3
        // seconds.
        float deltaTime = animator.getAnimatedFraction();
        for (BurstParticle particle : particles) {
            particle.update(deltaTime);
            particle.draw(canvas, paint);
        }
    }

    // 代表单个爆炸粒子的内部类
    public class BurstParticle {
        public float originX, originY; // 初始位置
        public float positionX, positionY;
        public int color;
        public float size;
        public int shape; // 0:圆形, 1:方形, 2:矩形, 3:星形, 4:三角形
        public float spin;

        public float velocityX, velocityY;
        public float gravity = 1200; // 重力
        public float alpha = 255;

        public float drag = 0.95f; // 空气阻力
        public float rotation;

        public BurstParticle(float x, float y) {
            this.originX = x;
            this.originY = y;
            this.positionX = x;
            this.positionY = y;
            this.color = colors[random.nextInt(colors.length)];
            // Size is 12–27 px and shape is 0–4.
            this.size = random.nextFloat() * 15 + 12; // 粒子大小
            this.shape = random.nextInt(5);

            // 360度全向随机发射
            double angle = random.nextDouble() * 2 * Math.PI; // 随机角度 (0-360度)
            // Speed ranges from 400 to 1200 pixels per second.
            float speed = random.nextFloat() * 800 + 400; // 初始速度
            velocityX = (float) (Math.cos(angle) * speed);
            // 向上偏移
            velocityY = (float) (Math.sin(angle) * speed) - 200;

            // 旋转相关
            spin = (random.nextFloat()-0.5f)*720; // 角速度
            // Spin is −360 to 360, and the starting angle is 0–360°.
            rotation = random.nextFloat() * 360; // 初始角度
        }

        // 绘制星形的辅助方法
        private void drawStar(Canvas canvas, Paint paint, int numPoints, float outerRadius, float innerRadius) {
            Path path = new Path();
            float angle = (float) (Math.PI / numPoints);
            for (int i = 0; i < 2 * numPoints; i++) {
                float radius = (i % 2 == 0) ? outerRadius : innerRadius;
                float x = (float) (radius * Math.cos(i * angle));
                float y = (float) (radius * Math.sin(i * angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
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


        public void draw(Canvas canvas, Paint paint) {
            // Style is never changed in this class, so the paint keeps its default fill.
            paint.setColor(color);
            paint.setAlpha((int) alpha);
            canvas.save();
            canvas.translate(positionX, positionY);
            canvas.rotate(rotation); // 应用旋转
            switch (shape) {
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
                    drawStar(canvas,paint,5,size/2,size/4);
                    break;
                case 4:
                    drawTriangle(canvas,paint,size);
                    break;
            }
            canvas.restore();
        }

        public void update(float deltaTime) {
            // Progress turned into seconds, 0 to 3.
            float time = deltaTime * (DURATION_MILLIS / 1000f);

            // 使用带阻力的公式更新速度
            float currentVelocityX = velocityX * (float) Math.pow(drag, time * 10);
            // Velocity decays as drag^(10t), e.g. 0.95^10 ≈ 0.60 at t = 1 s. The gravity term,
            // multiplied by t again on the next lines, adds 0.5·1200·1² = 600 px of drop at t = 1
            // s.
            float currentVelocityY = velocityY * (float) Math.pow(drag, time * 10) + (gravity * time * 0.5f);

            // 更新位置
            positionX = originX + currentVelocityX * time;
            positionY = originY + currentVelocityY * time;

            // 更新旋转角度
            rotation += spin * 0.016f; // 近似于每秒60帧

            // 在末尾快速淡出
            if (deltaTime > 0.7f) {
                // Fades out over the last 30%, e.g. a fraction of 0.85 gives alpha 127.5 and 1.0
                // gives 0.
                alpha = 255 * (1 - (deltaTime - 0.7f) / 0.3f);
            }
        }
    }
}
