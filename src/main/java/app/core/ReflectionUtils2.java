/*
 * Reflection helpers that read fields and call methods by name, forcing access with setAccessible.
 * getField and invokeMethod pass reflection exceptions to the caller. invokeStaticMethod logs any
 * failure and returns null.
 */
package app.core;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils2 {
    private static final String TAG = "GameSDK::ReflectionUtils";

    /**
     * Looks the field up on clazz rather than on the object's runtime class, so a field declared
     * in a superclass can be read. object may be null for a static field.
     */
    public static Object getField(Object object, Class<?> clazz, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(object);
    }

    public static Object getField(Object object, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        // Only fields declared by the runtime class itself are found; an inherited field raises
        // NoSuchFieldException.
        Field field = object.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(object);
    }

    public static Object invokeMethod(Object object, String methodName, Object... params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Types come from the arguments' runtime classes. A method declared with a primitive or
        // supertype parameter, such as int for an Integer argument, is therefore not matched.
        Class<?>[] types = new Class[params.length];
        int i = 0;
        while (i < types.length) {
            if (params[i] == null) {
                types[i] = null;
            } else {
                types[i] = params[i].getClass();
            }
            i++;
        }
        Method method = object.getClass().getDeclaredMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(object, params);
    }

    public static Object invokeStaticMethod(String className, String methodName, Class<?> parameterCls, Object parameter) {
        Object obj = null;
        try {
            obj = Class.forName(className).getDeclaredMethod(methodName, parameterCls).invoke(null, parameter);
        } catch (Exception e) {
            Log.e(TAG, "invokeStaticMethod,className:" + className + "\n" + e.getMessage());
            e.printStackTrace();
        }
        return obj;
    }
}
