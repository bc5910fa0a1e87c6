package app.ui.widget;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * 滑动物理计算类
 * 用于计算滑动距离和时间，模拟系统滚动效果
 */
public class FlingPhysics {
    /**
     * About 2.358. That makes the distance exponent f/(f-1) about 1.736 and the duration exponent
     * 1/(f-1) about 0.736.
     */
    private static float decelerationRate = (float) (Math.log(0.78) / Math.log(0.9));
    /**
     * This field is static but every constructor writes it, so the most recently built instance
     * sets it for all instances. It stays 0 until the first instance is built.
     */
    private static float physicalCoefficient;
    private static float friction = ViewConfiguration.getScrollFriction();

    /**
     * 构造函数
     * @param context Android上下文
     */
    public FlingPhysics(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0 this gives about 103780.
        physicalCoefficient = 160.0f * density * 386.0878f * 0.84f;
    }

    /**
     * 计算滑动减速度
     * @param velocity 初始速度
     * @return 减速度值
     */
    private double splineDeceleration(int velocity) {
        return Math.log(Math.abs(velocity) * 0.35f / (friction * physicalCoefficient));
    }

    /**
     * 反向计算滑动减速度
     * @param f 距离
     * @return 减速度的对数值
     */
    private double inverseSplineDeceleration(double f) {
        return (decelerationRate - 1.0d) * Math.log(f / (friction * physicalCoefficient)) / decelerationRate;
    }

    /**
     * 计算滑动距离
     * @param velocity 初始速度
     * @return 滑动距离
     */
    public double getSplineFlingDistance(int velocity) {
        // The sign of the velocity is dropped. A velocity of 0 gives distance 0.
        double s = splineDeceleration(velocity);
        return Math.exp(s * (decelerationRate / (decelerationRate - 1.0d))) * (friction * physicalCoefficient);
    }

    /**
     * 计算滑动时长（毫秒）
     * @param velocity 初始速度
     * @return 滑动时长（毫秒）
     */
    public int getSplineFlingDuration(int velocity) {
        double s = splineDeceleration(velocity);
        return (int) (Math.exp(s / (decelerationRate - 1.0d)) * 1000.0d);
    }

    /**
     * 根据距离反向计算速度
     * @param distance 滑动距离
     * @return 初始速度
     */
    public int getVelocityFromDistance(double distance) {
        // Dividing by the double form of 0.35f matches the float constant in splineDeceleration,
        // so this inverts getSplineFlingDistance. A distance of 0 gives velocity 0.
        return Math.abs((int) (Math.exp(inverseSplineDeceleration(distance)) * friction * physicalCoefficient / 0.34999999403953552d));
    }
}
