/*
 * One-method contract for sources whose cached identifier state can be cleared.
 */
package com.caldevia.translate;

/**
 * 可清除缓存状态的设备标识来源
 */
public interface Resettable {
    void clear();
}
