// Stand-in for the Youdao SDK's speech synthesizer: speaks the text with espeak-ng into the file the parameters name.
package com.youdao.speechsynthesizer.online;

import java.io.File;

public final class YoudaoSpeechSynthesizer {
    private final YoudaoSpeechSynthesizerParameters parameters;

    private YoudaoSpeechSynthesizer(YoudaoSpeechSynthesizerParameters parameters) {
        this.parameters = parameters;
    }

    public static YoudaoSpeechSynthesizer getInstance(YoudaoSpeechSynthesizerParameters parameters) {
        return new YoudaoSpeechSynthesizer(parameters);
    }

    /**
     * Writes the speech (WAV data) to filePath/fileName on a worker thread, then reports that path.
     * The voice name picks the espeak-ng voice when it is a language code; otherwise the text's
     * script does.
     */
    public void synthesizeAndCache(String input, YoudaoSpeechSynthesizerListener listener, String requestId) {
        new Thread(() -> {
            try {
                File folder = new File(parameters.filePath);
                folder.mkdirs();
                File out = standin.Speech.synthesize(input, parameters.voiceName, new File(folder, parameters.fileName));
                listener.onResult(new TTSResult(out.getAbsolutePath()), input, 0, requestId);
            } catch (RuntimeException e) {
                listener.onError(TTSErrorCode.TTS_SYNTHESIZE_ERROR, input, 0, requestId);
            }
        }, "youdao-tts").start();
    }
}
