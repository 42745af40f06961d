package com.caldevia.translate;

import java.lang.reflect.Method;

/**
 * 厂商系统 OAID 接口的反射缓存：提供者类、实例与取 OAID 的方法，都找到后 IdentifierHelper 才去调用。
 */
public final class OaidReflectionCache {
    public static Class<?> providerClass;
    public static Object provider;
    public static Method oaidMethod;
}
