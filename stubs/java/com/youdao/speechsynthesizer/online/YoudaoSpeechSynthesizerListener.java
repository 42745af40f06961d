// Stand-in for the Youdao SDK's speech-synthesis callback.
package com.youdao.speechsynthesizer.online;

public interface YoudaoSpeechSynthesizerListener {
    void onError(TTSErrorCode error, String input, int index, String requestId);

    void onResult(TTSResult result, String input, int index, String requestId);
}
