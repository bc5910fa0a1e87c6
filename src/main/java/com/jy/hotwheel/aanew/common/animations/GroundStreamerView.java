/*
 * Draws a one-shot effect of sixty colored ribbons that start low on both side edges, rise, curve
 * back down under a constant downward pull, and drift toward the middle. When the run ends, the
 * view removes itself from its parent. start waits until the view has a size, builds thirty
 * Streaks on each edge, and runs a six-second linear ValueAnimator whose only per-frame job is to
 * invalidate. Each onDraw turns the animated fraction into elapsed seconds, and every Streak then
 * moves its head, drags its trailing nodes after it and fills a tapering outline. All streaks
 * share the outer Random, the centerX set in start and one Paint.
 */
package com.jy.hotwheel.aanew.common.animations;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GroundStreamerView extends View {

    private Paint paint;
    private List<Streak> streaks = new ArrayList<>();
    private Random random;
    private ValueAnimator animator;
    /**
     * Blocks a second start while a run is active and tells onDraw whether to draw. release resets
     * it to false.
     */
    private boolean running = false;

    /**
     * Set once per start. Streak.update reads it to stop each head 50 px short of the middle.
     */
    private float centerX; // 屏幕中心线X坐标

    // 配置信息
    private static final int STREAK_LIMIT = 60; // 总条数
    /**
     * onDraw maps the animated fraction onto 0 to 6 seconds of simulated time.
     */
    private static final long ANIM_DURATION = 6000; // 6秒

    // 霸气核心参数：速度慢，沉，有重量感
    // 向上起飞的初速度（像素/秒）
    private static final float BASE_SPEED = 350f;
    // 向下的重力加速度（像素/秒平方）
    private static final float BASE_LIFT = 150f;
    // 飞行横向速度（像素/秒）
    private static final float HORIZONTAL_SPEED = 180f;

    public GroundStreamerView(Context context) {
        super(context);
        initPaint();
    }

    public GroundStreamerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        // 开启硬件加速，保证多条状流动时不卡顿
        setLayerType(LAYER_TYPE_HARDWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        random = new Random();
    }

    public void start() {
        if (running) return;
        if (getWidth() <= 0 || getHeight() <= 0) {
            // Before layout the size is zero, so start re-posts itself and retries later. running
            // stays false until a retry finds a real size.
            post(this::start);
            return;
        }

        running = true;
        // Drops streaks left over from any earlier run.
        streaks.clear();

        centerX = getWidth() / 2f;

        // 1. 创建左侧流状：从左边缘(x=0)散开
        int leftCount = (int) (STREAK_LIMIT * 0.5f);
        // With STREAK_LIMIT 60, leftCount and rightCount are both 30.
        for (int i = 0; i < leftCount; i++) {
            // 起点：左侧边缘
            float startY = getHeight() * (0.6f + random.nextFloat() * 0.15f);
            // Start heights lie between 60% and 75% of the view height, for example 1200 to 1500
            // px on a 2000 px view.
            streaks.add(new Streak(0, startY, false));
        }

        // 2. 创建右侧流状：从右边缘(x=width)散开
        int rightCount = STREAK_LIMIT - leftCount;
        for (int i = 0; i < rightCount; i++) {
            // 起点：右侧边缘
            float startX = getWidth();
            float startY = getHeight() * (0.6f + random.nextFloat() * 0.15f);
            // rightToLeft makes the horizontal speed negative and clamps the head on the right of
            // centre.
            streaks.add(new Streak(startX, startY, true));
        }

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        // Frames only request a redraw. Head positions come from elapsed time in onDraw, but the
        // trailing nodes move a fixed share per frame, so their lag depends on frame rate.
        animator.addUpdateListener(this::onFrameUpdate);
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            // The running guard means stop runs at most once, whether the animation ends or is
            // cancelled.
            @Override public void onAnimationEnd(Animator animation) { if(running) stop(); }
            @Override public void onAnimationCancel(Animator animation) { if(running) stop(); }
            @Override public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }

    private void onFrameUpdate(ValueAnimator animation) {
        invalidate();
    }

    /**
     * release comes first so running is false, then invalidate clears the drawing before the view
     * leaves its parent.
     */
    private void stop() {
        if (!running) return;
        release();
        invalidate();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Ends the animation and drops the streaks; the view stays where it is. */
    private void release() {
        running = false;
        if (animator != null) {
            // Listeners are removed before cancel so the cancel does not call back into stop.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        streaks.clear();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The parent is detaching its children here, so the view is not removed from it now.
        if (running) release();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This check also protects the animator access below, because release nulls animator in
        // the same step that clears running.
        if (!running || streaks.isEmpty()) return;

        // 使用秒作为单位，这样物理计算非常直观
        float timeSeconds = (animator.getAnimatedFraction() * ANIM_DURATION) / 1000f;

        // Update must run before draw, since draw reads the node positions update just wrote. For
        // example, a fraction of 0.5 gives 3 s.
        for (Streak streak : streaks) {
            streak.update(timeSeconds);
            streak.draw(canvas, paint);
        }
    }

    /**
     * 飘逸流状
     */
    public class Streak {
        // 节点数量，越多越顺滑，10个点足够形成一条优美的曲线
        private static final int SEGMENTS = 10;

        /**
         * The launch point. The head's position is always recomputed from it, never from the
         * previous frame.
         */
        private final float startX, startY;
        private final float speed;        // 向上初速度 (像素/秒)
        private final float direction;    // 横向速度 (像素/秒)，负值向左，正值向右
        private final boolean rightToLeft;
        private final int colorStart, colorMid, colorEnd;
        /**
         * Ranges from 8 to 16 px. It sets both the node spacing in update and the ribbon thickness
         * in draw.
         */
        private final float width;        // 基础宽度

        // 存储路径上每个节点的当前位置
        private final float[] xs = new float[SEGMENTS];
        /**
         * Index 0 is the head and higher indices run toward the tail. The values persist between
         * frames, which is what lets the tail trail behind.
         */
        private final float[] ys = new float[SEGMENTS];

        /**
         * Every node begins at the start point, so the chain stretches out over the first frames.
         */
        public Streak(float startX, float startY, boolean rightToLeft) {
            this.startX = startX;
            this.startY = startY;
            this.rightToLeft = rightToLeft;

            // 初始化所有节点在起点
            for (int i = 0; i < SEGMENTS; i++) {
                xs[i] = startX;
                ys[i] = startY;
            }

            // 设定速度：从边缘开始，快速向内散开
            this.speed = BASE_SPEED + random.nextFloat() * 50f;
            // 从右往左为负，从左往右为正
            this.direction = rightToLeft ? -HORIZONTAL_SPEED : HORIZONTAL_SPEED;

            // 颜色：饱和度高，明暗对比强
            float h = random.nextFloat() * 360f;
            // Alpha falls from 255 to 240 to 120 along the gradient stops at 0, 0.6 and 1, so the
            // ribbon fades toward its tail.
            colorStart = Color.HSVToColor(255, new float[]{h, 0.95f, 1.0f});
            colorMid   = Color.HSVToColor(240, new float[]{h, 0.85f, 1.0f});
            colorEnd   = Color.HSVToColor(120, new float[]{h, 0.7f,  1.0f});

            // 基础宽度：8~16像素
            width = 8 + random.nextFloat() * 8f;
        }

        /**
         * 物理更新：从边缘向内汇聚，形成中心对撞效果
         */
        public void update(float timeSeconds) {
            // 1. 计算头部（第一个节点）的理论位置
            // 从边缘向左/右飞行
            float theoreticalX = startX + direction * timeSeconds;

            // 2. 先向上飞起，再受重力回落
            float theoreticalY = startY - speed * timeSeconds + BASE_LIFT * timeSeconds * timeSeconds * 0.5f;

            // 3. 头部位置限制（防止飞太远或飘太高）
            if (rightToLeft) {
                // On a 1080 px wide view centerX is 540, so a right-side head stops at x = 590
                // after (1080 − 590)/180 ≈ 2.7 s.
                theoreticalX = Math.max(centerX + 50, theoreticalX);
            } else {
                theoreticalX = Math.min(centerX - 50, theoreticalX);
            }
            // Keeps the head from rising above the top edge, y = 0.
            theoreticalY = Math.max(0, theoreticalY);

            xs[0] = theoreticalX;
            // Only the head is placed exactly. Every other node chases its predecessor below.
            ys[0] = theoreticalY;

            // 4. 皮筋算法：让后面的节点跟随前面的节点
            for (int i = 1; i < SEGMENTS; i++) {
                // 理论间距：越往尾部间距越小
                float idealDist = width * 1.2f * (1.0f - (i - 1) * 0.08f);

                // 与前一个点的当前距离
                float dx = xs[i-1] - xs[i];
                float dy = ys[i-1] - ys[i];
                float currentDist = (float) Math.sqrt(dx*dx + dy*dy);

                // Nodes at the same spot are skipped to avoid dividing by zero. The spacing target
                // shrinks along the chain; with width 10 it goes from 12 px at i=1 to 4.32 px at
                // i=9. A negative scale pushes a too-close node away. With a gap of 20 against 12,
                // scale is 0.4, and with followSpeed the node closes 16% of the gap, leaving 16.8
                // px.
                if (currentDist > 0) {
                    // 计算拉力：如果超过理想距离，就需要移动
                    float scale = (currentDist - idealDist) / currentDist;
                    // 跟随系数
                    float followSpeed = 0.4f;

                    xs[i] += dx * scale * followSpeed;
                    ys[i] += dy * scale * followSpeed;
                }

                // 添加每个节点自己的流体波动（比前一个更明显，形成波浪效果）
                float waveStrength = 3f * (i / (float) SEGMENTS);
                // The noise grows toward the tail, from ±0.15 px at i=1 to ±1.35 px at i=9.
                // Because it is added every frame, it accumulates in the stored positions.
                xs[i] += (random.nextFloat() - 0.5f) * waveStrength;
                ys[i] += (random.nextFloat() - 0.5f) * waveStrength;
            }
        }

        /**
         * Builds a closed outline from the current nodes and fills it. A new Path, new arrays and
         * a new gradient are allocated on every call.
         */
        public void draw(Canvas canvas, Paint paint) {
            // 绘制策略：绘制一个多边形路径，头部宽，向尾部收窄
            Path path = new Path();

            // 我们需要计算每个节点左右的偏移点来构建轮廓
            // 这里使用“多边形填充”法，用贝塞尔曲线连接轮廓点

            float[] leftX = new float[SEGMENTS];
            float[] leftY = new float[SEGMENTS];
            float[] rightX = new float[SEGMENTS];
            float[] rightY = new float[SEGMENTS];

            for (int i = 0; i < SEGMENTS; i++) {
                // 计算当前点的法线方向（垂直于切线）
                float dx, dy;
                // The tangent uses a forward difference at the head, a backward difference at the
                // tail and a central difference elsewhere.
                if (i == 0) {
                    dx = xs[1] - xs[0];
                    dy = ys[1] - ys[0];
                } else if (i == SEGMENTS - 1) {
                    dx = xs[i] - xs[i-1];
                    dy = ys[i] - ys[i-1];
                } else {
                    dx = xs[i+1] - xs[i-1];
                    dy = ys[i+1] - ys[i-1];
                }

                float len = (float) Math.sqrt(dx*dx + dy*dy);
                // The 0.1 floor prevents division by zero. When the neighbours coincide, dx and dy
                // are zero, so the normal becomes zero and the outline pinches to a point at that
                // node.
                len = Math.max(0.1f, len);

                // 法线方向
                float nx = -dy / len;
                float ny = dx / len;

                // 宽度：头部为 width，向尾部逐渐收窄，最小 4 像素
                float halfWidth = width * (1f - (i / (float)SEGMENTS) * 0.7f);
                // Each side is offset by halfWidth/2, so the full thickness equals halfWidth. With
                // width 10 it runs from 10 px at the head to 3.7 px at i=9, which the floor raises
                // to 4 px.
                halfWidth = Math.max(4f, halfWidth);

                // 添加一点点随机抖动增加真实感
                float jitter = (random.nextFloat() - 0.5f) * 1.5f;

                // The same jitter is added on the left and subtracted on the right, shifting the
                // two edges in opposite directions.
                leftX[i]  = xs[i] + nx * halfWidth / 2f + jitter;
                leftY[i]  = ys[i] + ny * halfWidth / 2f + jitter;
                rightX[i] = xs[i] - nx * halfWidth / 2f - jitter;
                rightY[i] = ys[i] - ny * halfWidth / 2f - jitter;
            }

            // 构建闭合多边形
            // 先沿左侧从头画到尾
            path.moveTo(leftX[0], leftY[0]);
            // Each curve's control point is the midpoint between the previous and current left
            // points.
            for (int i = 1; i < SEGMENTS; i++) {
                // 用二次贝塞尔曲线让线条更圆滑
                float midX = (leftX[i-1] + leftX[i]) / 2f;
                float midY = (leftY[i-1] + leftY[i]) / 2f;
                path.quadTo(midX, midY, leftX[i], leftY[i]);
            }

            // 再沿右侧从尾画回头部
            for (int i = SEGMENTS - 1; i >= 0; i--) {
                // The first curve here joins the left tail to the right tail. At i=0 the control
                // point equals the end point.
                float midX = (rightX[i] + (i > 0 ? rightX[i-1] : rightX[i])) / 2f;
                float midY = (rightY[i] + (i > 0 ? rightY[i-1] : rightY[i])) / 2f;
                path.quadTo(midX, midY, rightX[i], rightY[i]);
            }

            // Closes the outline from the right head back to the left head.
            path.close();

            // 填充样式
            paint.setShader(new LinearGradient(
                    xs[0], ys[0], xs[SEGMENTS-1], ys[SEGMENTS-1],
                    new int[]{colorStart, colorMid, colorEnd},
                    new float[]{0f, 0.6f, 1f},
                    Shader.TileMode.CLAMP
            ));

            // 柔光混合，并加一点阴影增加厚度感
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only on Android 10 and newer, where BlendModeColorFilter exists.
                paint.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SOFT_LIGHT));
            }
            paint.setShadowLayer(3, 1, 1, Color.argb(80, 0, 0, 0));

            canvas.drawPath(path, paint);

            // 还原设置
            paint.setShader(null);
            // The single Paint serves every streak, so the shadow and colour filter are returned
            // to a plain state after each ribbon.
            paint.setShadowLayer(0, 0, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) paint.setColorFilter(null);
        }
    }
}
