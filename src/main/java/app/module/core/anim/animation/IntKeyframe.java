package app.module.core.anim.animation;

import com.jy.hotwheel.nineoldandroids.animation.Keyframe;

/**
 * Keyframe holding an int value. Built without a value, it reports no value (hasValue() is false)
 * until setValue is given an Integer.
 */
public class IntKeyframe extends Keyframe {

    private int value;

    public IntKeyframe(float fraction, int value) {
        this.fraction = fraction;
        this.value = value;
        this.type = int.class;
        this.hasValue = true;
    }

    public IntKeyframe(float fraction) {
        this.fraction = fraction;
        this.type = int.class;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        // Anything other than an Integer is ignored and leaves the old value.
        if (value instanceof Integer) {
            this.value = (Integer) value;
            this.hasValue = true;
        }
    }

    @Override
    public IntKeyframe clone() {
        IntKeyframe copy = new IntKeyframe(getFraction(), value);
        copy.hasValue = hasValue;
        copy.setInterpolator(getInterpolator());
        return copy;
    }
}
