/*
 * Creates one synthesizer per voice and reuses it. Each speak starts synthesis asynchronously and
 * returns at once.
 */
package com.caldevia.translate.xuanztranslation.audio;

import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

/**
 * 微软语音合成：用指定发音人把文字合成为音频，完成后交给 handler 播放。
 */
public final class XuanzTextToAudio {
    private final SpeechSynthesizer synthesizer;

    public XuanzTextToAudio(String voiceName) {
        SpeechConfig config = SpeechConfig.fromSubscription("YOUR_SPEECH_KEY", "southeastasia");
        config.setSpeechSynthesisVoiceName(voiceName);
        synthesizer = new SpeechSynthesizer(config, null);
    }

    public void speak(String text, EventHandler<SpeechSynthesisEventArgs> handler) {
        // Each call registers the handler again and never removes it, so handlers from earlier
        // calls also fire when later text finishes.
        synthesizer.synthesisCompleted.addEventListener(handler);
        synthesizer.speakTextAsync(text);
    }
}
