package com.zaldefen.ulifeplus.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import debug.log.core.impl.AppLogger;

/**
 * Generic type helpers for the MVP base classes.
 */
public class TypeUtils {

    /**
     * Creates an instance of the i-th type argument of the nearest parameterized superclass of
     * obj, e.g. the presenter P of a screen declared as "extends BaseActivity&lt;P&gt;". Returns null
     * when there is no such argument or it cannot be instantiated (raw base, interface, type
     * variable, no public no-arg constructor).
     */
    public static <T> T getT(Object obj, int i) {
        Class<?> cls = obj.getClass();
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length && args[i] instanceof Class) {
                    try {
                        return (T) ((Class<?>) args[i]).newInstance();
                    } catch (Exception e) {
                        AppLogger.log("TypeUtils", "getT " + args[i] + ": " + e);
                    }
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
