package app.module.core.anim.animation;

import com.jy.hotwheel.nineoldandroids.animation.Keyframe;

/**
 * Keyframe holding a float value. Built without a value, it reports no value (hasValue() is false)
 * until setValue is given a Float.
 */
public class FloatKeyframe extends Keyframe {

    private float value;

    public FloatKeyframe(float fraction, float value) {
        this.fraction = fraction;
        this.value = value;
        this.type = float.class;
        this.hasValue = true;
    }

    public FloatKeyframe(float fraction) {
        this.fraction = fraction;
        this.type = float.class;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        // Anything other than a Float is ignored and leaves the old value.
        if (value instanceof Float) {
            this.value = (Float) value;
            this.hasValue = true;
        }
    }

    @Override
    public FloatKeyframe clone() {
        FloatKeyframe copy = new FloatKeyframe(getFraction(), value);
        copy.hasValue = hasValue;
        copy.setInterpolator(getInterpolator());
        return copy;
    }
}
