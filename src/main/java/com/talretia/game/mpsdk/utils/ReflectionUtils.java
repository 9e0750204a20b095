/*
 * Reflection helpers that read and write non-public fields, call non-public or static methods and
 * construct objects by class name. The instance helpers look members up on the object's runtime
 * class, make them accessible, then read, write or invoke them, letting reflection exceptions
 * propagate. The name-based helpers catch failures, log them under TAG and return null. dumpObj
 * walks an object's class hierarchy and logs each level's field declarations through dumpClass.
 */
package com.talretia.game.mpsdk.utils;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The methods pass raw Class and Constructor types, so these warnings are silenced for the whole
 * class.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ReflectionUtils {

	// Log tag shared by every logging call in the class.
	public static String TAG = "DALROREX::ReflectionUtils";

	/**
	 * 获取私有成员变量的值
	 * @param Object handle 反射的对象
	 * @param String field 成员变量的名称
	 * @return Object
	 * @throws NoSuchFieldException
	 * @throws IllegalAccessException
	 */
	public static Object getPrivateField(Object handle, String field)
			throws NoSuchFieldException, IllegalAccessException {
		// getDeclaredField sees only fields declared on the runtime class itself, so a field
		// inherited from a superclass throws NoSuchFieldException here.
		Class class_ = handle.getClass();
		Field localField = class_.getDeclaredField(field);
		localField.setAccessible(true);
		return localField.get(handle);
	}


	public static Object getPrivateField(Object handle, Class<?> class_, String field)
			throws NoSuchFieldException, IllegalAccessException {
		// Naming the declaring class lets callers reach a field that a superclass declares.
		Field localField = class_.getDeclaredField(field);
		localField.setAccessible(true);
		return localField.get(handle);
	}

	public static Object getStaticPrivateField(Class<?> class_, String field)
			throws NoSuchFieldException, IllegalAccessException {
		Field localField = class_.getDeclaredField(field);
		localField.setAccessible(true);
		// For a static field the object argument of Field.get is ignored, so passing the class is
		// harmless.
		return localField.get(class_);
	}

	/**
	 * 修改私有成员变量的值
	 *
	 * @param handle
	 *            反射的对象
	 * @param field
	 *            需要修改的值的名称
	 * @param value
	 *            新的值
	 * @throws NoSuchFieldException
	 * @throws IllegalAccessException
	 */
	public static void setPrivateField(Object handle, String field, Object value)
			throws NoSuchFieldException, IllegalAccessException {
		Class class_ = handle.getClass();
		Field localField = class_.getDeclaredField(field);
		localField.setAccessible(true);
		localField.set(handle, value);
	}

	/**
	 * 动态调用私有方法
	 *
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokePrivateMethod(Object handle, String method,
			Class[] parameTypes, Object... args) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException {
		Class class_ = handle.getClass();
		// Parameter types must match the declaration exactly, and only methods declared on the
		// runtime class are found.
		Method localMethod = class_.getDeclaredMethod(method, parameTypes);
		localMethod.setAccessible(true);
		return localMethod.invoke(handle, args);
	}

	/**
	 * 动态调用私有方法,无需传入参数类型
	 * @param handle 反射对象
	 * @param method 方法名
	 * @param args 参数值
	 * @return 返回值
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object invokePrivateMethod(Object handle, String method,Object... args)
			throws NoSuchMethodException,InvocationTargetException, IllegalAccessException {
		Class class_ = handle.getClass();
		// When args is null, types stays null, and getDeclaredMethod treats a null type array as
		// an empty parameter list.
		Class[] types = null;
		if (args != null) {
			int len = args.length;
			types = new Class[len];
			for (int i = 0; i < len; i++) {
				if (args[i] == null) {
					types[i] = null;
				} else {
					// Types come from the arguments' runtime classes, so an int argument becomes
					// Integer.class and will not match a method declared with an int parameter.
					types[i] = args[i].getClass();
				}
			}
		}
		Method localMethod = class_.getDeclaredMethod(method, types);
		localMethod.setAccessible(true);
		return localMethod.invoke(handle, args);
	}

	public static Object newObj(String name, Object... args) {
		int len = args.length;
		Class[] types = new Class[len];
		for (int i = 0; i < len; i++) {
			if (args[i] == null) {
				types[i] = null;
			} else {
				// Derived from runtime classes, as above: newObj("X", 5) looks for a constructor
				// taking Integer.
				types[i] = args[i].getClass();
			}
		}
		Object obj = null;
		try {
			Class class_ = Class.forName(name);
			// getConstructor finds public constructors only.
			Constructor con = class_.getConstructor(types);
			obj = con.newInstance(args);
		} catch (Exception e) {
			Log.e(TAG,"初始化类失败,className:" + name);
			e.printStackTrace();
		}
		return obj;
	}


	public static Object invokeStaticMethod(String className,String staticMethodName)
	{
		Object obj = null;
		try{
			// Finds a no-argument static method; the result is null both on failure and when the
			// method returns void.
			obj = Class.forName(className).getDeclaredMethod(staticMethodName).invoke(null);
		}catch(Exception e){
			Log.e(TAG,"invokeStaticMethod,className:" + className + "\n" + e.getMessage());
		}
		return obj;
	}

	public static Object invokeStaticMethod(String className,String staticMethodName,Class type,Object arg)
	{
		Object obj = null;
		try{
			Class clazz = Class.forName(className);
			// The single parameter type must match the declaration exactly.
			Method method = clazz.getDeclaredMethod(staticMethodName, type);
			obj = method.invoke(null, arg);
		}catch(Exception e){
			Log.e(TAG,"invokeStaticMethod,className:" + className + "\n" + e.getMessage());
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * 打印对象各层类声明的属性
	 */
	public static void dumpObj(Object obj) {
		if (obj == null) {
			Log.e(TAG, "dumpClass:内容非法");
			return;
		}
		Log.e(TAG, "dumpObj:开始---------------------------------------------------");
		Class cls = obj.getClass();
		// Walks from the runtime class up through each superclass to Object, whose getSuperclass
		// returns null and ends the loop.
		while (cls != null) {
			Log.e(TAG, "dumpClass:开始---------------------------------------------------"
					+ cls.getName());
			dumpClass(obj, cls);
			cls = cls.getSuperclass();
		}
		Log.e(TAG, "dumpObj:结束---------------------------------------------------");
	}

	// 只打印属性声明，不读取值
	private static void dumpClass(Object obj, Class cls) {
		try {
			Field[] field = cls.getDeclaredFields();
			for (Field f : field) {
				// Only the declaration from Field.toString is logged; the value part is left
				// empty.
				Log.e(TAG, "属性： " + f.toString() + "\t值： ");
			}
		} catch (Exception e) {
			Log.e(TAG,"dumpClass\n" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 得到属性
	 */
	private static String getFiled(Field f) {
		// Takes the text after the last dot, for example "private int a.B.count" gives "count".
		String fieldName = f.toString().substring(
				f.toString().lastIndexOf('.') + 1, f.toString().length());
		// replaceFirst drops the first word character, so "count" becomes "Count".
		fieldName = fieldName.substring(0, 1).toUpperCase()
				+ fieldName.replaceFirst("\\w", "");
		return fieldName;
	}

	/**
	 * 取得各属性的get方法返回的值
	 * */
	private static String getFieldValue(Object obj, String fieldName) {
		// A getter that returns null yields "null"; lookup or call failures return "" from
		// invokeMethod.
		Object indicotor = invokeMethod(obj, fieldName, null);
		if (indicotor != null)
			return invokeMethod(obj, fieldName, null).toString();
		else
			return "null";
	}

	/**
	 * 取得对象中属性的get方法值
	 */
	private static Object invokeMethod(Object obj, String fieldName, Object[] args) {
		Class ownerClass = obj.getClass();
		fieldName = fieldName.substring(0, 1).toUpperCase()+ fieldName.substring(1);
		Method method = null;
		try {
			// getMethod finds only public getters, including inherited ones, named "get" plus the
			// capitalised name.
			method = ownerClass.getMethod("get" + fieldName);
		} catch (SecurityException e) {
			e.printStackTrace();
			return "";
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return "";
		}
		try {
			return method.invoke(obj);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

}
