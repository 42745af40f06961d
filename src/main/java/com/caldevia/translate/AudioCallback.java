/*
 * Passes each playback event from the synthesis handler to the callback of the request that owns
 * it, so that callback must be set before playback starts.
 */
package com.caldevia.translate;

/**
 * 合成语音的播放进度，转给朗读请求的 MediaCallback。
 */
public final class AudioCallback {
    public final SpeechSynthesisHandler handler;

    public AudioCallback(SpeechSynthesisHandler handler) {
        this.handler = handler;
    }

    public void onPrepared() {
        handler.owner.callback.onPrepared();
    }

    public void onComplete() {
        handler.owner.callback.onComplete();
    }

    public void onError(String message) {
        handler.owner.callback.onError(message);
    }
}
