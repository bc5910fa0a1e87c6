package app.module.core.anim.animation;

import com.jy.hotwheel.nineoldandroids.animation.Keyframe;

/**
 * Keyframe holding any object. A null value counts as no value, and the type is then Object.
 */
public class ObjectKeyframe extends Keyframe {

    private Object value;

    public ObjectKeyframe(float fraction, Object value) {
        this.fraction = fraction;
        this.value = value;
        this.hasValue = (value != null);
        this.type = hasValue ? value.getClass() : Object.class;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
        this.hasValue = (value != null);
    }

    @Override
    public ObjectKeyframe clone() {
        ObjectKeyframe copy = new ObjectKeyframe(getFraction(), value);
        copy.setInterpolator(getInterpolator());
        return copy;
    }
}
