/*
 * Builds a Property over a class by reflection. The constructor looks for a public getter named
 * "get" or "is" plus the capitalized name; only when neither exists does it look for a public
 * field of that exact name. The found type is checked against the requested value type, and with a
 * getter a public setter taking the getter's return type is looked up too. get and set then use
 * whichever members were found, so a getter-backed property never touches a field.
 */
package app.module.core.anim.util;

import com.jy.hotwheel.nineoldandroids.util.NoSuchPropertyException;
import com.jy.hotwheel.nineoldandroids.util.Property;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Property reached by reflection on the host class: a getter "get&lt;Name&gt;" or "is&lt;Name&gt;"
 * with a setter "set&lt;Name&gt;", or else a public field of that name.
 */
public class ReflectProperty<T, V> extends Property<T, V> {

    private Method getter;
    private Method setter;
    private Field field;

    /**
     * Failures surface as NoSuchPropertyException when the property is built, not later when it is
     * read; an empty name fails even earlier, with StringIndexOutOfBoundsException from charAt(0).
     */
    public ReflectProperty(Class<T> propertyHolder, Class<V> valueType, String name) {
        super(valueType, name);
        // "alpha" becomes "Alpha", so the accessors looked for are getAlpha / isAlpha / setAlpha.
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            getter = propertyHolder.getMethod("get" + capitalized);
        } catch (NoSuchMethodException e) {
            try {
                // "get" wins over "is" when a class has both.
                getter = propertyHolder.getMethod("is" + capitalized);
            } catch (NoSuchMethodException e1) {
                // No getter: fall back to a public field with the property's own name.
                try {
                    field = propertyHolder.getField(name);
                    // A field-backed property is read and written through the field alone; no
                    // setter is searched for.
                    if (!typesMatch(valueType, field.getType())) {
                        throw new NoSuchPropertyException("Underlying type (" + field.getType() + ") "
                                + "does not match Property type (" + valueType + ")");
                    }
                    // Returning here skips the getter checks below, which would otherwise use a
                    // null getter.
                    return;
                } catch (NoSuchFieldException e2) {
                    throw new NoSuchPropertyException("No accessor method or field found for"
                            + " property with name " + name);
                }
            }
        }
        if (!typesMatch(valueType, getter.getReturnType())) {
            throw new NoSuchPropertyException("Underlying type (" + getter.getReturnType() + ") "
                    + "does not match Property type (" + valueType + ")");
        }
        try {
            // The setter must take exactly the getter's return type: a float getAlpha needs
            // setAlpha(float), and a setAlpha(Float) alone is not found, leaving the property
            // read-only.
            setter = propertyHolder.getMethod("set" + capitalized, getter.getReturnType());
        } catch (NoSuchMethodException ignored) {
            // Without a setter the property is read-only.
        }
    }

    /**
     * A primitive type matches its wrapper, so float.class and Float.class are the same here.
     */
    private boolean typesMatch(Class<V> valueType, Class getterType) {
        // Only a primitive found type is paired with its wrapper: valueType Float with a float
        // getter matches, but valueType float with a Float getter does not, and a subtype never
        // matches its supertype.
        if (getterType != valueType) {
            if (getterType.isPrimitive()) {
                return (getterType == float.class && valueType == Float.class)
                        || (getterType == int.class && valueType == Integer.class)
                        || (getterType == boolean.class && valueType == Boolean.class)
                        || (getterType == long.class && valueType == Long.class)
                        || (getterType == double.class && valueType == Double.class)
                        || (getterType == short.class && valueType == Short.class)
                        || (getterType == byte.class && valueType == Byte.class)
                        || (getterType == char.class && valueType == Character.class);
            }
            return false;
        }
        return true;
    }

    @Override
    public void set(T object, V value) {
        if (setter != null) {
            try {
                // Method.invoke unboxes a wrapper value for a primitive parameter; a null value
                // for a primitive setter throws IllegalArgumentException, which is not caught
                // here.
                setter.invoke(object, value);
            } catch (IllegalAccessException e) {
                throw new AssertionError();
            } catch (InvocationTargetException e) {
                // The setter's own exception is rethrown inside a RuntimeException with the
                // original as its cause.
                throw new RuntimeException(e.getCause());
            }
        } else if (field != null) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new AssertionError();
            }
        } else {
            throw new UnsupportedOperationException("Property " + getPropertyName() + " is read-only");
        }
    }

    @Override
    public V get(T object) {
        if (getter != null) {
            try {
                // Primitive results come back boxed, which is why the unchecked cast to V holds
                // for the wrapper types typesMatch accepts.
                return (V) getter.invoke(object);
            } catch (IllegalAccessException e) {
                throw new AssertionError();
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        } else if (field != null) {
            try {
                return (V) field.get(object);
            } catch (IllegalAccessException e) {
                throw new AssertionError();
            }
        }
        // The constructor guarantees a getter or a field.
        throw new AssertionError();
    }

    /**
     * Read-only when neither a setter nor a field was found.
     */
    @Override
    public boolean isReadOnly() {
        // A field-backed property therefore always counts as writable.
        return setter == null && field == null;
    }
}
