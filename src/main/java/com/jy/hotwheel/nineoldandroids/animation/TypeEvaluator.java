package com.jy.hotwheel.nineoldandroids.animation;

/**
 * This interface is used to provide an Object evaluation of two Objects
 *
 * @param <T> The type of the value this TypeEvaluator knows how to evaluate
 */
public interface TypeEvaluator<T> {

    /**
     * Returns the value at the given <code>fraction</code> between the start and end values.
     *
     * @param fraction   The current progress from the start value to the end value.
     * @param startValue The start value
     * @param endValue   The end value
     * @return The value at the given <code>fraction</code>.
     */
    public T evaluate(float fraction, T startValue, T endValue);

}
