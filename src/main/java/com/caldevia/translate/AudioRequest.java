/*
 * Plain holder: requestId is fixed at construction, while type and path are set afterward by
 * whoever builds the request.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanztranslation.audio.XuanzAudioType;

/**
 * 一次音频播放请求：音频类型与路径（本地文件为 file:// 地址）。
 */
public final class AudioRequest {
    // 请求编号，朗读合成结果的请求为 5
    public final int requestId;
    public XuanzAudioType type;
    public String path;

    public AudioRequest(int requestId) {
        this.requestId = requestId;
    }
}
