/*
 * Converts between Java objects and org.json.alipay values in one of two modes chosen at
 * construction: mode 0 handles collections, and any other mode handles plain objects field by
 * field. serialize builds an ArrayList of element results or a TreeMap from field names to
 * results, passing each value through f.b. deserialize works the other way, accepting only class a
 * or b and building the target collection or instance by reflection, with each item passed through
 * e.a. Checked reflection errors escape unchanged through rethrowUnchecked.
 */
package com.caldevia.translate;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class ObjectJsonAdapter implements ValueSerializer, ValueDeserializer {
    /**
     * 0 selects collection handling; every other value selects object handling.
     */
    public final int mode;

    @Override
    public final boolean supports(Class cls) {
        switch (this.mode) {
            case 0:
                // Mode 0 claims only Collection types such as List or HashSet, while other modes
                // claim every class.
                return Collection.class.isAssignableFrom(cls);
            default:
                return true;
        }
    }

    @Override
    public final Object serialize(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    ArrayList arrayList = new ArrayList();
                    // Each element goes through f.b in iteration order, so the result list keeps
                    // the source order and size.
                    for (Object element : (Iterable) obj) {
                        arrayList.add(com.alipay.sdk.m.e.f.b(element));
                    }
                    return arrayList;
                default:
                    // TreeMap keeps the keys sorted by field name, so the output order does not
                    // depend on the reflection order.
                    TreeMap treeMap = new TreeMap();
                    Class<?> cls = obj.getClass();
                    // Walks from the runtime class up the superclass chain and stops at Object, so
                    // inherited fields are included. If a subclass field and a superclass field
                    // share a name, the superclass value is put later and wins.
                    while (true) {
                        Field[] declaredFields = cls.getDeclaredFields();
                        if (cls.equals(Object.class)) {
                            return treeMap;
                        }
                        if (declaredFields != null && declaredFields.length > 0) {
                            for (Field field : declaredFields) {
                                Object converted = null;
                                // Skip the outer-instance reference of inner classes and static fields
                                if (field != null && !"this$0".equals(field.getName())
                                        && !Modifier.isStatic(field.getModifiers())) {
                                    boolean isAccessible = field.isAccessible();
                                    field.setAccessible(true);
                                    Object fieldValue = field.get(obj);
                                    // A field whose value is null is left out of the map rather
                                    // than stored as null.
                                    if (fieldValue != null) {
                                        field.setAccessible(isAccessible);
                                        converted = com.alipay.sdk.m.e.f.b(fieldValue);
                                    }
                                }
                                if (converted != null) {
                                    treeMap.put(field.getName(), converted);
                                }
                            }
                        }
                        cls = cls.getSuperclass();
                    }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final Object deserialize(Object obj, Type type) {
        try {
            switch (this.mode) {
                case 0:
                    // Only an exact instance of class a is accepted; any other input yields null
                    // instead of an error.
                    if (!obj.getClass().equals(org.json.alipay.a.class)) {
                        return null;
                    }
                    Type rawType = type;
                    // Reduces parameterized types to their raw Class; for example, List<String>
                    // becomes List.
                    while (!(rawType instanceof Class)) {
                        if (rawType instanceof ParameterizedType) {
                            rawType = ((ParameterizedType) rawType).getRawType();
                        } else {
                            throw new IllegalArgumentException("TODO");
                        }
                    }
                    Class cls = (Class) rawType;
                    // Picks a concrete collection for the requested type. AbstractCollection gets
                    // an ArrayList; otherwise the first assignable choice among HashSet,
                    // LinkedHashSet, TreeSet, ArrayList and EnumSet is used. For example, Set and
                    // Collection both resolve to HashSet and List resolves to ArrayList, while a
                    // concrete class outside these is built through newCollection.
                    Collection arrayList = cls == AbstractCollection.class ? new ArrayList() : cls.isAssignableFrom(HashSet.class) ? new HashSet() : cls.isAssignableFrom(LinkedHashSet.class) ? new LinkedHashSet() : cls.isAssignableFrom(TreeSet.class) ? new TreeSet() : cls.isAssignableFrom(ArrayList.class) ? new ArrayList() : cls.isAssignableFrom(EnumSet.class) ? EnumSet.noneOf((Class) (type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class)) : newCollection(cls);
                    if (!(type instanceof ParameterizedType)) {
                        throw new IllegalArgumentException("Does not support the implement for generics.");
                    }
                    // The first type argument is the element type for e.a; for example, String for
                    // List<String>.
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    int i = 0;
                    org.json.alipay.a jsonArray = (org.json.alipay.a) obj;
                    // Items are added by index, from 0 up to the count that a() returns, so list
                    // targets keep the source order.
                    while (i < jsonArray.a()) {
                        arrayList.add(com.alipay.sdk.m.e.e.a(jsonArray.a(i), type2));
                        i++;
                    }
                    return arrayList;
                default:
                    // Outside mode 0, only an exact instance of class b is accepted, and any other
                    // input returns null.
                    if (!obj.getClass().equals(org.json.alipay.b.class)) {
                        return null;
                    }
                    org.json.alipay.b jsonObject = (org.json.alipay.b) obj;
                    Class<?> cls2 = (Class) type;
                    // The target class needs an accessible no-arg constructor; a failure here
                    // surfaces through rethrowUnchecked.
                    Object newInstance = cls2.newInstance();
                    while (!cls2.equals(Object.class)) {
                        Field[] declaredFields = cls2.getDeclaredFields();
                        if (declaredFields != null && declaredFields.length > 0) {
                            for (Field field : declaredFields) {
                                String name = field.getName();
                                Type genericType = field.getGenericType();
                                // A field is set only when jsonObject.b(name) returns true;
                                // otherwise it keeps the value given by the constructor. Each
                                // field's generic type is passed to e.a, and the superclass walk
                                // fills inherited fields as well.
                                if (jsonObject.b(name)) {
                                    field.setAccessible(true);
                                    field.set(newInstance, com.alipay.sdk.m.e.e.a(jsonObject.a(name), genericType));
                                }
                            }
                        }
                        cls2 = cls2.getSuperclass();
                    }
                    return newInstance;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Fallback for collection types outside the known set. Any instantiation failure, for example
     * on an interface or an abstract class, becomes an IllegalArgumentException that names the
     * class.
     */
    private static Collection newCollection(Class cls) {
        try {
            return (Collection) cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("create instane error, class " + cls.getName());
        }
    }

    // Rethrows checked reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public ObjectJsonAdapter(int mode) {
        this.mode = mode;
    }
}
