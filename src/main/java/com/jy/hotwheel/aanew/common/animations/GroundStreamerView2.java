/*
 * Draws a one-shot burst of eighty sparks fired from the horizontal centre, three quarters of the
 * way down the view. Even-indexed sparks lean left and odd-indexed ones lean right; all rise
 * steeply, then fall back. start waits for a size, builds the sparks with one shared Random and
 * runs a 4.5-second linear animator that only invalidates. Each onDraw converts the fraction to
 * seconds, and every Spark moves its head along a projectile path with a small sway, pulls its
 * trailing nodes after it and fills a straight-edged tapering outline. Ending or cancelling the
 * animation releases it and removes the view from its parent; detaching only releases it.
 */
package com.jy.hotwheel.aanew.common.animations;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GroundStreamerView2 extends View {

    private Paint paint;
    private List<Spark> particles = new ArrayList<>();
    private ValueAnimator animator;
    /**
     * Blocks re-entry into start, lets onDraw draw only during a run, and lets the listeners call
     * stop at most once.
     */
    private boolean running = false;

    // 配置：节奏感的关键 -> 数量要多，时间要短，下落要快
    private static final int PARTICLE_COUNT = 80; // 数量多，营造瀑布冲击感
    /**
     * onDraw maps the fraction onto 0 to 4.5 seconds.
     */
    private static final long ANIM_DURATION = 4500; // 4.5 秒，节奏更快

    private static final float MAX_DISTANCE = 800f; // 最大飞行范围

    public GroundStreamerView2(Context context) {
        super(context);
        initPaint();
    }

    public GroundStreamerView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public void start() {
        if (running) return;
        // Before layout the size is zero, so start retries via post until the view has real
        // dimensions.
        if (getWidth() <= 0 || getHeight() <= 0) {
            post(this::start);
            return;
        }
        running = true;
        particles.clear();

        float centerX = getWidth() / 2f;
        // For example, on a 1600 px tall view every spark starts at y = 1200.
        float startY = getHeight() * (3.0f / 4.0f); // 下方 1/4 点
        // One generator is created per run and handed to every Spark, which also uses it for
        // per-frame tail jitter.
        Random random = new Random();

        // 发射源：中心偏下的位置，模拟地面爆炸，左右交替
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            // Alternating by index gives exactly 40 left-leaning and 40 right-leaning sparks.
            boolean isLeft = (i % 2 == 0);
            particles.add(new Spark(centerX, startY, isLeft, random));
        }

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new LinearInterpolator()); // 线性，靠逻辑控制节奏
        animator.addUpdateListener(this::onFrameUpdate);
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationEnd(Animator animation) { if(running) stop(); }
            @Override public void onAnimationCancel(Animator animation) { if(running) stop(); }
            @Override public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }

    private void onFrameUpdate(ValueAnimator animation) {
        invalidate();
    }

    private void stop() {
        // Releasing first clears running, so the cancel inside release cannot re-enter stop. The
        // view is then redrawn empty and detached.
        if (!running) return;
        release();
        invalidate();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Ends the animation and drops the particles; the view stays where it is. */
    private void release() {
        running = false;
        if (animator != null) {
            // Listeners are dropped before cancel so cancelling does not trigger the end or cancel
            // callbacks.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        particles.clear();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 已在移除过程中，只释放动画，不再调用 removeView
        if (running) release();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also covers the nulled animator, since release clears running in the same step.
        if (!running || particles.isEmpty()) return;

        // For example, a fraction of 0.5 gives 2.25 s. Each spark is updated and then drawn in the
        // same pass.
        float fraction = animator.getAnimatedFraction();
        // 0~1 的进度转换为秒
        float timeSeconds = fraction * (ANIM_DURATION / 1000f);

        for (Spark s : particles) {
            s.update(timeSeconds, fraction);
            s.draw(canvas, paint);
        }
    }

    /**
     * 极速火星：快进快出，带重力与拖尾
     */
    public static class Spark {
        private static final int SEGMENTS = 8; // 段落

        /**
         * The launch point, fixed for the spark's life. The head is recomputed from it on every
         * frame.
         */
        private final float originX, originY;
        private final float velocityX, velocityY;
        private final int color;

        // 轨迹节点数组 (x, y)
        // 使用数组直接存储位置，减少对象创建
        private final float[] xs = new float[SEGMENTS];
        private final float[] ys = new float[SEGMENTS];
        // 节点初始位置
        private final float[] trailXs = new float[SEGMENTS];
        private final float[] trailYs = new float[SEGMENTS];
        /**
         * The generator passed in from start, used for tail jitter in update.
         */
        private final Random random;

        public Spark(float startX, float startY, boolean isLeft, Random random) {
            this.random = random;
            this.originX = startX;
            this.originY = startY;

            // --- 物理核心 ---

            // 1. 角度：75° ~ 90°，接近竖直向上（90度为正上方）
            double angle = Math.toRadians(75 + random.nextFloat() * 15);

            // 2. 初速度：非常快。1000~1300 像素/秒。
            // 确保火星冲出屏幕，不留拖沓感
            float speedMag = 1000f + random.nextFloat() * 300f;

            // 3. 速度向量拆解
            // isLeft 决定 velocityX 的正负
            this.velocityX = isLeft ? -(float)(speedMag * Math.cos(angle)) : (float)(speedMag * Math.cos(angle));
            // Screen y grows downward, so upward motion is negative. At 80° and 1100 px/s this
            // gives velocityX ≈ ±191 and velocityY ≈ −1083.
            this.velocityY = -(float)(speedMag * Math.sin(angle)); // -Sin 因为往上飞

            // 初始化节点位置
            for(int i=0; i<SEGMENTS; i++) {
                xs[i] = startX;
                ys[i] = startY;
                trailXs[i] = startX;
                trailYs[i] = startY;
            }

            // 4. 颜色：高饱和纯色炸裂
            float hue = random.nextFloat() * 360;
            // Every spark gets one fully opaque colour with a random hue.
            this.color = Color.HSVToColor(255, new float[]{hue, 0.9f, 1.0f});
        }

        /**
         * The head depends only on time, but the trailing nodes move per call. The term gravity·t²
         * amounts to an acceleration of 500 px/s². With velocityY = −1083 the head peaks at about
         * 1083/500 ≈ 2.17 s, roughly 1173 px above its origin. Nothing clamps the head, so sparks
         * can leave the view.
         */
        public void update(float time, float fraction) {
            // 1. 重力加速下坠，模拟沉重感
            float gravity = 250f; // 重力系数 (像素/秒^2)

            // 当前头部的绝对位置 (物理计算)
            float headX = originX + velocityX * time;
            // Y 轴：初速向上(负值) + 重力向下(正值平方增长)
            float headY = originY + velocityY * time + gravity * time * time;

            // 2. 头部加入轻微的正弦摆动，模拟风中飘扬
            xs[0] = (float) (headX + Math.sin(10f * time) * 5.0);
            // The sway adds up to ±5 px horizontally at 10 rad/s and ±3 px vertically at 8 rad/s
            // on top of the computed path.
            ys[0] = (float) (headY + Math.cos(time * 8f) * 3.0);

            // 3. 链式更新：后面的节点像橡皮筋一样跟随前一个节点
            for (int i = 1; i < SEGMENTS; i++) {
                // 距离限制：节点间不能太远
                float dist = 12f * (1f - (i - 1) * 0.1f); // 每个节点链条长度

                // The link length shrinks from 12 px at i=1 to 4.8 px at i=7.
                float dx = xs[i-1] - xs[i];
                float dy = ys[i-1] - ys[i];
                float currentDist = (float) Math.sqrt(dx*dx + dy*dy);

                // Coincident nodes are skipped to avoid dividing by zero. Otherwise the node
                // closes half of the excess each call; a gap of 20 against 12 leaves 16 px.
                if (currentDist > 0) {
                    // 超出链条长度的部分按一半收回
                    float scale = (currentDist - dist) / currentDist;
                    xs[i] += dx * scale * 0.5f;
                    ys[i] += dy * scale * 0.5f;
                }

                // 尾部节点加入随机抖动
                if (i > 2) {
                    // Only nodes 3 to 7 get this noise, up to ±1 px per call, so the part nearest
                    // the head stays steady.
                    xs[i] += (random.nextFloat() - 0.5f) * 2.0f;
                    ys[i] += (random.nextFloat() - 0.5f) * 2.0f;
                }
            }
        }

        /**
         * Fills a polygon built from the current nodes, so update must have run first. A new Path
         * and new arrays are allocated on every call.
         */
        public void draw(Canvas canvas, Paint paint) {
            Path path = new Path();

            // 构建平滑轮廓
            float[] leftX = new float[SEGMENTS];
            float[] leftY = new float[SEGMENTS];
            float[] rightX = new float[SEGMENTS];
            float[] rightY = new float[SEGMENTS];

            float baseWidth = 14f; // 尖刀般的厚度

            for(int i=0; i<SEGMENTS; i++) {
                // 计算切线方向
                float dx, dy;
                // Forward difference at the head, backward at the tail, central difference in
                // between.
                if (i == 0) { dx = xs[1] - xs[0]; dy = ys[1] - ys[0]; }
                else if (i == SEGMENTS - 1) { dx = xs[i] - xs[i-1]; dy = ys[i] - ys[i-1]; }
                else { dx = xs[i+1] - xs[i-1]; dy = ys[i+1] - ys[i-1]; }

                // 关键：宽度逻辑
                // 头部最宽，向尾部逐渐变细，最小 4 像素
                float currentW = Math.max(4f, baseWidth * (1f - i * 0.12f));

                // currentW is 14 px at the head and 5.6 px at i=5, then reaches the 4 px floor
                // from i=6 on.
                float len = (float) Math.sqrt(dx*dx + dy*dy);

                // 长度为 0 时法线默认取 (1, 0)
                float nx = 1f;
                float ny = 0f;
                if (len > 0) {
                    nx = -dy/len;
                    ny = dx/len;
                }

                // The offsets are split evenly about the node, so the full thickness equals
                // currentW.
                leftX[i] = xs[i] + nx * currentW / 2;
                leftY[i] = ys[i] + ny * currentW / 2;
                rightX[i] = xs[i] - nx * currentW / 2;
                rightY[i] = ys[i] - ny * currentW / 2;
            }

            // 绘制路径
            path.moveTo(leftX[0], leftY[0]);
            for(int i=1; i<SEGMENTS; i++) {
                // 使用直线连接更锐利，使用贝塞尔更丝滑，这里直线更有爆裂感
                path.lineTo(leftX[i], leftY[i]);
            }
            // Returns along the right side from tail to head, so close() only needs to join the
            // right head back to the left head.
            for(int i=SEGMENTS-1; i>=0; i--) {
                path.lineTo(rightX[i], rightY[i]);
            }
            // The gradient below runs from the head node to the tail node. The tail colour keeps
            // the RGB bits and sets alpha to 0x60, which is 96 of 255, and the null positions
            // spread the two colours evenly.
            path.close();

            // 渐变：头部实色，尾部更透明
            paint.setShader(new LinearGradient(xs[0], ys[0], xs[SEGMENTS-1], ys[SEGMENTS-1],
                    new int[]{color, color & 0x00FFFFFF | 0x60000000}, // 尾部淡出
                    null, Shader.TileMode.CLAMP));

            // Style and shader are set on every call because the same Paint is shared by all
            // sparks.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
            // Clearing the shader leaves the shared Paint without this spark's gradient.
            paint.setShader(null);
        }
    }
}
