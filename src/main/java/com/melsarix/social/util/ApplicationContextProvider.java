package com.melsarix.social.util;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers for reaching framework internals: the process's Application through
 * ActivityThread, and private fields or methods of framework objects (used by the leak fixers).
 * Failures are printed and give null, so callers need no try/catch.
 */
public class ApplicationContextProvider {

    /**
     * 通过 ActivityThread 获取当前进程的 Application
     */
    public static Context get() {
        try {
            Method currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Context) currentApplication.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getFieldValue(Object target, String fieldName) {
        try {
            return findField(target.getClass(), fieldName).get(target);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setFieldValue(Object target, String fieldName, Object value) {
        try {
            findField(target.getClass(), fieldName).set(target, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStaticField(String className, String fieldName, Object value) {
        try {
            findField(Class.forName(className), fieldName).set(null, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param parameterTypes null for a method without parameters
     */
    public static Object invokeMethod(Object target, String methodName, Class<?>[] parameterTypes, Object[] args) {
        try {
            Method method = findMethod(target.getClass(), methodName, parameterTypes == null ? new Class<?>[0] : parameterTypes);
            return method.invoke(target, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks in the class and then its superclasses, so private fields of a base class are found.
     */
    private static Field findField(Class<?> cls, String fieldName) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(fieldName);
    }

    private static Method findMethod(Class<?> cls, String methodName, Class<?>[] parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(methodName);
    }
}
