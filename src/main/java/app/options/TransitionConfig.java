/*
 * Immutable holder for two ints describing the image-load transition; it only stores and returns
 * them and checks neither value.
 */
package app.options;

/**
 * 图片加载完成时的过渡动画：transition 为 1 时淡入，duration 为时长（毫秒）
 */
public class TransitionConfig {

    private final int transition;
    private final int duration;

    public TransitionConfig(int transition, int duration) {
        this.transition = transition;
        this.duration = duration;
    }

    public int getTransition() {
        return transition;
    }

    public int getDuration() {
        return duration;
    }
}
