/*
 * Runs one continuous speech-translation session with the Microsoft Speech SDK. The constructor
 * only stores settings. start builds the config, picks the audio source, forwards recognizer
 * events to the listener and begins recognition. stop halts recognition but keeps the recognizer;
 * release also closes the recognizer and the source and nulls both.
 */
package com.caldevia.translate.xuanztranslation.audio;

import com.caldevia.translate.MicAudioStream;
import com.caldevia.translate.SpeechRecognitionListener;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;

import java.util.List;

/**
 * 微软语音翻译：持续识别 speechCode 语言的语音并翻译成各目标语言。
 * 未传入音频流时从麦克风录音（MicAudioStream）。
 */
public final class XuanzAudioToTranslation {
    private final String speechCode;
    private final List<String> targetLanguages;
    /**
     * Optional caller-supplied audio source; when it is null, start records from the microphone
     * instead.
     */
    private final PullAudioInputStreamCallback input;
    private TranslationRecognizer recognizer;
    private PullAudioInputStreamCallback stream;

    public XuanzAudioToTranslation(String speechCode, List<String> targetLanguages, PullAudioInputStreamCallback input) {
        this.speechCode = speechCode;
        this.targetLanguages = targetLanguages;
        this.input = input;
    }

    public void start(SpeechRecognitionListener listener) {
        SpeechTranslationConfig config = SpeechTranslationConfig.fromSubscription("YOUR_SPEECH_KEY", "southeastasia");
        config.setSpeechRecognitionLanguage(speechCode);
        // Null entries are skipped, so translations arrive only for the non-null target languages.
        for (String language : targetLanguages) {
            if (language != null) {
                config.addTargetLanguage(language);
            }
        }
        stream = input != null ? input : new MicAudioStream(null);
        // The format is declared, not detected: the source must deliver 16 kHz, 16-bit,
        // single-channel PCM, or the recognizer misreads the bytes.
        AudioConfig audioConfig = AudioConfig.fromStreamInput(stream,
                AudioStreamFormat.getWaveFormatPCM(16000, (short) 16, (short) 1));
        recognizer = new TranslationRecognizer(config, audioConfig);
        // recognizing delivers interim text while speech is still arriving, and recognized
        // delivers the final text of each phrase; both pass the translation map straight through.
        recognizer.recognizing.addEventListener((sender, e) ->
                listener.recognizing(e.getResult().getText(), e.getResult().getTranslations()));
        recognizer.recognized.addEventListener((sender, e) ->
                listener.recognized(e.getResult().getText(), e.getResult().getTranslations()));
        // Only the error code reaches the listener; the event's detail text is dropped.
        recognizer.canceled.addEventListener((sender, e) -> listener.onError(e.getErrorCode()));
        recognizer.sessionStarted.addEventListener((sender, e) -> listener.sessionStarted());
        recognizer.sessionStopped.addEventListener((sender, e) -> listener.sessionStopped());
        recognizer.startContinuousRecognitionAsync();
    }

    public void stop() {
        if (recognizer != null) {
            recognizer.stopContinuousRecognitionAsync();
        }
    }

    /**
     * 停止识别并释放录音
     */
    public void release() {
        stop();
        if (recognizer != null) {
            recognizer.close();
            recognizer = null;
        }
        // The source is closed even when the caller supplied it, so that input cannot be reused
        // after release.
        if (stream != null) {
            stream.close();
            stream = null;
        }
    }
}
