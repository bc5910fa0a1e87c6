/*
 * Plays a single confetti burst from two points near the bottom corners of the view, then detaches
 * the view. explode() defers startAnimation to the UI queue. startAnimation rebuilds the particle
 * list and restarts a linear 0-to-1 ValueAnimator whose only per-frame work is invalidate().
 * onDraw turns the current fraction into a position and alpha for each particle, which then paints
 * itself with the single shared Paint. Motion is therefore derived from the animator rather than
 * accumulated step by step. The particle classes are inner classes that use the view's Random,
 * colour table and duration.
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
 *
 * 功能：
 * 1. 底部左右两侧同时爆炸（左右位置由视图宽度比例控制）
 * 2. 每侧同时投射 70 个形状碎片 + 12 条丝带波浪
 * 3. 使用固定时长（3.5s）的 ValueAnimator 驱动动画帧更新
 * 4. 在动画过程中结合重力、阻尼与终点淡出策略实现自然感
 * 5. `ShapeParticle` 负责单个碎片视觉与运动，`WaveParticle` 负责飘带效果
 * 6. 动画结束后会从父视图中移除自身
 */
public class ConfettiExplosionViewzuizhong extends View {

    // ================= 配置参数 可在此处调整 =================

    /** 每侧爆炸的小形状数量（圆、矩形、星星、三角形等） */
    private static final int SHAPES_PER_SIDE = 70;

    /** 每侧爆炸的飘带（丝带）数量 */
    private static final int WAVES_PER_SIDE = 12;

    /** 整体动画时长（毫秒） */
    private static final long ANIMATION_DURATION = 3500;

    /** 粒子列表（包含 ShapeParticle / WaveParticle 实例） */
    private final List<BaseParticle> particles = new ArrayList<>();

    /** 绘图用的 Paint（复用） */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 随机数生成器 */
    private final Random random = new Random();

    /** 主动画驱动器 */
    private ValueAnimator animator;

    /** 取色 */
    private final int[] colors = {
            0xFFFF7676, 0xFFFFD93D, 0xFF6BCB77, 0xFF4D96FF,
            0xFFFF9F29, 0xFF9C27B0, 0xFF00BCD4, 0xFFFFE082
    };

    // ================= 构造函数 =================
    public ConfettiExplosionViewzuizhong(Context context) {
        super(context);
    }

    public ConfettiExplosionViewzuizhong(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // ================= 启动动画 =================
    /**
     * 启动动画：根据当前视图宽高，计算左右爆炸位置并生成粒子列表
     * 注意：
     * - 爆炸位置以视图宽度比例计算（0.1 和 0.9）
     * - 起始 y 为视图高度的 70%（即底部 30% 处）
     * - 每侧会生成 SHAPES_PER_SIDE 个形状碎片与 WAVES_PER_SIDE 个飘带粒子
     */
    private void startAnimation() {
        // Width and height must already be set. Before layout both are 0, which puts both origins
        // at (0, 0) and treats both as the left side.
        int width = getWidth();
        int height = getHeight();

        // 爆炸点（底部）
        float yPosition = height * 0.7f;
        float[][] explosionPoints = {
                {width * 0.1f, yPosition},
                {width * 0.9f, yPosition}
        };

        // Clearing first means a repeated start replaces the earlier burst instead of adding to
        // it; the list ends up with 164 particles.
        particles.clear();

        // 对每个爆炸点生成对应数量的彩带和形状
        for (float[] point : explosionPoints) {
            // width / 2 is integer division. For width 720 the origins are 72 and 648, and only
            // 648 > 360 takes the leftward-aiming angle range.
            boolean isRightSide = point[0] > width / 2;
            // 形状粒子
            for (int i = 0; i < SHAPES_PER_SIDE; i++) {
                particles.add(new ShapeParticle(point[0], point[1], isRightSide));
            }
            // 飘带粒子
            for (int i = 0; i < WAVES_PER_SIDE; i++) {
                particles.add(new WaveParticle(point[0], point[1], isRightSide));
            }
        }

        // 取消旧动画并创建新动画
        if (animator != null) {
            // Listeners go first so that cancel, which reports onAnimationEnd, does not detach the
            // view in the middle of a restart.
            animator.removeAllListeners();
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onAnimatorUpdate);
        // The end listener is attached to this animator only, so the view leaves its parent once
        // this full run completes.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeFromParent();
            }
        });

        animator.start();
    }

    // ================= 动画更新回调 =================
    /**
     * 每帧调用，标记视图重绘
     * @param animation 当前 ValueAnimator（未直接使用 value）
     */
    private void onAnimatorUpdate(ValueAnimator animation) {
        // The animated value itself is not read; onDraw asks the animator for its fraction
        // instead.
        invalidate();
    }

    /**
     * 动画结束后从父视图中移除自身
     */
    private void removeFromParent() {
        // Removal is skipped when the view has no parent or the parent is not a ViewGroup.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    // ================= 供外部调用启动动画 =================
    public void explode() {
        // Posting delays the start until the UI thread works through its queue, which gives a
        // newly added view a chance to receive its size before startAnimation reads it.
        post(this::startAnimation);
    }

    // ================= View 绘制 =================
    /**
     * 绘制每一帧的粒子
     * 说明：animator.getAnimatedFraction() 返回 0~1 的进度，用它来推进粒子状态
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outside a running animation the view draws nothing, including after the end callback.
        if (animator == null || !animator.isRunning()) return;

        float fraction = animator.getAnimatedFraction();
        // Positions depend only on the fraction, so a skipped frame does not bend the path.
        // Rotation and alpha are the only values kept across frames.
        for (BaseParticle p : particles) {
            p.update(fraction); // 更新粒子位置/状态
            p.draw(canvas, paint); // 根据状态绘制
        }
    }

    // ================= 基类粒子 =================
    /**
     * BaseParticle：形状与飘带的公共属性和逻辑封装
     * 主要职责：
     * - 初始化初速度、颜色、阻尼与重力参数（以固定坐标为爆炸点）
     * - 在 update() 中按照“位移 = v * t * drag^(k t) + 0.5 * g * t^2”形式推进粒子
     * - 在进度超过 0.85 后做透明度衰减
     * 子类在 draw() 中实现具体形状的绘制
     */
    public abstract class BaseParticle {
        public float x, y; // 当前位置
        public float originX, originY; // 初始（爆炸点）位置
        public int color; // 颜色
        public float velocityX, velocityY; // 初速度
        public float drag = 0.96f; // 阻尼系数（0~1），控制风阻影响
        public float gravity = 800f; // 重力加速度（单位：px/s^2）
        public float alpha = 255f; // 透明度 0~255

        /**
         * 构造函数：初始化速度方向与速度大小（在指定的半侧角度范围内）
         * @param startX 爆炸点 x
         * @param startY 爆炸点 y
         * @param rightSide true 表示右侧爆炸（角度区间左右区分）
         */
        public BaseParticle(float startX, float startY, boolean rightSide) {
            this.originX = startX;
            this.originY = startY;
            // The inner class uses the outer view's Random and colour table, so all particles draw
            // from one shared random sequence.
            this.color = colors[random.nextInt(colors.length)];

            // 速度大小在 1000~2000 范围内随机（以 px/s 为单位）
            float speed = 1000 + random.nextFloat() * 1000;
            // 根据左右侧选择角度区间（以度为基准）
            double angle = Math.toRadians(rightSide ?
                    200 + random.nextInt(60) : // 右侧向左（例如 200°~260°）
                    280 + random.nextInt(60)); // 左侧向右（例如 280°~340°）

            // With y pointing down, the sine is negative across both ranges, so every particle
            // starts upward. For example, speed 1500 at 300 degrees gives velocityX ≈ 750 and
            // velocityY ≈ -1299.
            velocityX = (float) (speed * Math.cos(angle));
            velocityY = (float) (speed * Math.sin(angle));
        }

        /**
         * 根据动画进度更新粒子的位置与透明度
         * @param fraction 0~1 的动画进度
         */
        public void update(float fraction) {
            // Fraction 0.5 maps to 1.75 s, so lengthening ANIMATION_DURATION also lengthens the
            // flight, not only its timing.
            float time = fraction * (ANIMATION_DURATION / 1000f); // 在秒为单位的时间轴上

            // 计算在 time 时刻的位移（包含衰减的初速度和重力项）
            // 位移 = v * time * drag^(k * time) + 0.5 * gravity * time^2
            float displacementX = velocityX * (float) Math.pow(drag, time * 5) ;
            // The gravity term here is 0.5·g·t, which becomes 0.5·g·t² once multiplied by time
            // below. drag^(5t) is about 0.815 at 1 s and 0.49 at 3.5 s.
            float displacementY = velocityY * (float) Math.pow(drag, time * 5) + 0.5f * gravity * time;

            // 基于初始点更新当前坐标
            x = originX + displacementX * time;
            // At t = 1 s with velocityY -1299 and gravity 800, displacementY ≈ -1059 + 400 = -659,
            // about 659 px above the origin. A ribbon with gravity 550 reaches about -784.
            y = originY + displacementY * time;

            // 末尾阶段开始透明度渐变，实现自然消失
            // 当 fraction > 0.85 时开始渐变
            if (fraction > 0.85f) {
                // Before this branch, alpha keeps its initial 255. Fraction 0.925 gives progress
                // 0.5 and alpha 127.5, which is drawn as 127.
                float progress = (fraction - 0.85f) / 0.15f; // 0~1 的过渡参数
                alpha = 255f * (1 - progress);
            }
        }

        /**
         * Called right after update in the same frame with the Paint shared by all particles, so
         * each implementation sets the Paint properties it needs.
         */
        public abstract void draw(Canvas canvas, Paint paint);
    }

    // ================= 形状粒子 =================
    /**
     * ShapeParticle：代表小碎片（圆、矩形、星、三角等），负责在 draw 时绘制差异化形状
     */
    public class ShapeParticle extends BaseParticle {
        public float size; // 大小（像素）
        public int shapeType; // 形状类型（0~4）
        public float rotation; // 当前旋转角度
        public float spinSpeed; // 自身旋转速度（度/s）

        public ShapeParticle(float startX, float startY, boolean rightSide) {
            super(startX, startY, rightSide);
            // 大小、形状类型与自转速度随机化，增加视觉多样性
            size = 15 + random.nextFloat() * 15; // 15~30px
            shapeType = random.nextInt(5); // 0~4 表示不同形状
            spinSpeed = (random.nextFloat() - 0.5f) * 1500; // ±750°/s 之间随机
        }

        /**
         * 绘制星形（使用 10 个顶点构造，内外半径交错）
         * 在 draw() 中调用
         */
        private void drawStar(Canvas canvas, Paint paint, float size) {
            Path path = new Path();
            int vertices = 10;
            // vertices / 2 is 5, so points sit 36 degrees apart. For size 20 the radii alternate
            // between 10 and 5.
            float angle = (float) Math.PI / (vertices / 2);
            for (int i = 0; i < vertices; i++) {
                float radius = size / (i % 2 == 0 ? 2f : 4f);
                float x = radius * (float) Math.cos(i * angle);
                float y = radius * (float) Math.sin(i * angle);
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        /**
         * 绘制三角形
         */
        private void drawTriangle(Canvas canvas, Paint paint, float size) {
            Path path = new Path();
            path.moveTo(0, -size / 2);
            path.lineTo(-size / 2, size / 2);
            path.lineTo(size / 2, size / 2);
            path.close();
            canvas.drawPath(path, paint);
        }

        /**
         * 绘制单个形状，包括位置平移、旋转更新与各形状绘制
         * 注意旋转角度每帧根据 spinSpeed * 0.016f（近似 60fps 下 dt）更新
         */
        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            // setAlpha follows setColor because setColor replaces the alpha with the colour's own
            // opaque value.
            paint.setAlpha((int) alpha);

            // save and restore confine the translate and rotate to this particle.
            canvas.save();
            canvas.translate(x, y); // 平移到粒子当前位置
            // The step is applied per draw call, so at 120 fps a shape spins about twice as fast
            // as at 60 fps.
            rotation += spinSpeed * 0.016f; // 更新旋转角（基于 60FPS 的近似）
            canvas.rotate(rotation);

            // 根据 shapeType 选择不同绘制逻辑
            switch (shapeType) {
                case 0: canvas.drawCircle(0, 0, size / 2, paint); // 圆形
                    break;
                case 1: // 矩形（方形）
                    canvas.drawRect(-size / 2, -size / 2, size / 2, size / 2, paint);
                    break;
                case 2: // 长条矩形
                    // This bar is 2·size wide and size/2 tall, compared with the size-by-size
                    // square above.
                    canvas.drawRect(-size, -size / 4, size, size / 4, paint);
                    break;
                case 3: drawStar(canvas, paint, size); // 星形
                    break;
                case 4: drawTriangle(canvas, paint, size); // 三角形
                    break;
            }
            canvas.restore();
        }
    }

    // ================= 飘带粒子 =================
    /**
     * WaveParticle：用于绘制丝带/波浪效果。该类的构造在 super 之后覆盖重力以产生更柔和的下落效果
     */
    public class WaveParticle extends BaseParticle {
        /**
         * Stroke settings are reapplied on every draw because shape particles set the shared Paint
         * back to FILL.
         */
        public float strokeWidth = 7; // 笔触宽度
        public float waveHeight; // 波浪高度
        public float waveWidth; // 波浪宽度
        public float waveFrequency = 5f; // 波动频率（用于随时间变化的振幅）

        public WaveParticle(float startX, float startY, boolean rightSide) {
            // update reads gravity on every frame and the base constructor does not use it, so
            // this override changes only the fall, not the launch.
            super(startX, startY, rightSide);
            waveHeight = 80 + random.nextFloat() * 40; // 80~120
            waveWidth = 30 + random.nextFloat() * 20; // 30~50
            // 飘带使用较小的重力，下落更慢
            gravity = 550f;
        }

        /**
         * 绘制飘带：用 cubicTo 绘制带波浪感的曲线（使用当前时间与波频率计算摆动幅度）
         */
        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setColor(color);
            paint.setAlpha((int) alpha);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);

            Path path = new Path();
            // Coordinates are absolute with no canvas rotation, so every ribbon hangs straight
            // down from its particle's position.
            path.moveTo(x, y);

            // 基于当前系统时间生成随时间变化的波动参数
            double time = System.currentTimeMillis() / 1000.0;
            // All ribbons read the same clock, so they swing together with a period of about 1.26
            // s. The control points go to opposite sides, forming an S-curve that flips as wave
            // changes sign.
            float wave = (float) Math.sin(time * waveFrequency);

            // 使用 cubicTo 构造带弯曲的丝带
            path.cubicTo(
                    x + waveWidth * wave, y + waveHeight * 0.3f, // 控制点1
                    x - waveWidth * wave, y + waveHeight * 0.7f, // 控制点2
                    x + waveWidth * wave * 0.5f, y + waveHeight // 终点
            );
            // A fresh Path is built on every draw, starting at the particle's position and ending
            // waveHeight below it.
            canvas.drawPath(path, paint);
        }
    }
}
