package com.jy.hotwheel.nineoldandroids.util;

import app.module.core.anim.util.ReflectProperty;

/**
 * This class defines a Property that can be set on a target object of type T, with values
 * of type V.
 */
public abstract class Property<T, V> {
    /**
     * A utility method to create Property objects from given accessors
     */
    public static <T, V> Property<T, V> of(Class<T> hostType, Class<V> valueType, String accessString) {
        // Returns a ReflectProperty for the given host type, value type and accessor name.
        return new ReflectProperty<T, V>(hostType, valueType, accessString);
    }

    private final String propertyName;

    private final Class<V> valueType;

    /**
     * The name and value type are fixed at construction.
     */
    public Property(Class<V> type, String name) {
        propertyName = name;
        valueType = type;
    }

    /**
     * The name of this property.
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * The Type of this Property.
     */
    public Class<V> getValueType() {
        return valueType;
    }

    /**
     * Sets the value of this Property on the given Object.
     */
    public void set(T object, V value) {
        // Properties are read-only unless a subclass overrides set. The message names the
        // property.
        throw new UnsupportedOperationException("Property " + getPropertyName() + " is read-only");
    }

    /**
     * Gets the value of this Property on the given Object.
     */
    public abstract V get(T object);

    public boolean isReadOnly() {
        return false;
    }
}
