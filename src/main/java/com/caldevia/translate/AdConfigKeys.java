/*
 * Key string helpers. buildKey gives the same result as concat, and startKey returns a builder
 * already holding the prefix and separator, ready for more appends.
 */
package com.caldevia.translate;

/**
 * 配置键拼接：类型名加后缀。
 */
public final class AdConfigKeys {

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String buildKey(String prefix, String suffix) {
        return concat(prefix, suffix);
    }

    public static StringBuilder startKey(String prefix, String separator) {
        return new StringBuilder(prefix).append(separator);
    }
}
