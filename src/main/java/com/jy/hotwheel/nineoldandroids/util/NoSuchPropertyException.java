/*
 * Unchecked exception that only passes its message on to RuntimeException.
 */
package com.jy.hotwheel.nineoldandroids.util;

public class NoSuchPropertyException extends RuntimeException {
    public NoSuchPropertyException(String s) {
        super(s);
    }
}
