package com.caldevia.translate.xuanztranslation.audio;

/**
 * 记录音频的类型
 */


public enum XuanzAudioType {
    /**
     * 原始数据类型
     */
    RAW,
    /**
     * 本地
     */
    LOCAL,
    /**
     * 网络地址
     */
    NETWORK
}
