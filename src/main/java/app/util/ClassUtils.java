/*
 * Walks a class hierarchy by reflection to find the first generic type argument given to a
 * superclass.
 */
package app.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具
 */
public class ClassUtils {

    /**
     * 取对象所属类在继承链上最近一个带泛型参数的父类的第一个泛型实参（如 XxxActivity extends
     * HWBaseLifeCycleActivity&lt;XxxViewModel&gt; 返回 XxxViewModel.class）；没有时返回 null
     */
    public static Class<?> getGenericType(Object obj) {
        Class<?> clazz = obj.getClass();
        // The walk stops at Object. A first argument that is parameterized or a type variable,
        // such as Foo<List<X>> or Foo<T>, is skipped and the search continues upward.
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 0 && args[0] instanceof Class) {
                    return (Class<?>) args[0];
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
