// Stand-in for the Youdao SDK's recorder callback.
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

public interface OnAudioRecordListener {
    void onReady();

    void onStart();

    void onAudioFrameRecorded(AudioChunkWrapper chunk);

    /**
     * This stub's recorder never calls it.
     */
    void onSilence(long duration);

    void onError(int errorCode);

    void onStop();

    void onRelease();
}
