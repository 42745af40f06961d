/*
 * Maps a stored translation engine setting string to one of four engine constants for Youdao,
 * Microsoft, Google or Baidu, and falls back to the Youdao constant when nothing matches.
 */
package com.caldevia.translate.xuanztransengine;

/**
 * 翻译引擎配置枚举
 */


public enum XuanzTranslateConfigEnum {
    YOU_DAO_API("youdao"),
    MICROSOFT_API("microsoft"),
    GOOGLE_API("google"),
    BAIDU_API("baidu");

    private final String config;

    XuanzTranslateConfigEnum(String config) {
        this.config = config;
    }

    /**
     * Matching is exact and case-sensitive, so "Google" returns YOU_DAO_API; a null config throws
     * because equals is called on it.
     */
    public static XuanzTranslateConfigEnum fromConfig(String config) {
        for (XuanzTranslateConfigEnum item : values()) {
            if (config.equals(item.config)) {
                return item;
            }
        }
        return YOU_DAO_API;
    }

    public String getConfig() {
        return config;
    }

}
