/*
 * Interface for a pool whose objects are acquired, put back, looked up by an int and a class,
 * released by an int, or cleared.
 */
package com.caldevia.translate;

public interface ObjectPool {
    Object acquire();

    void clear();

    <T> T getOrCreate(int i, Class<T> cls);

    <T> void put(T t);

    void release(int i);
}
