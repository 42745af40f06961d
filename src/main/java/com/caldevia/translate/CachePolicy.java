package com.caldevia.translate;

/**
 * How a cache registered with CacheRegistry may be used (type only; no rule is read from it).
 */
public interface CachePolicy {
}
