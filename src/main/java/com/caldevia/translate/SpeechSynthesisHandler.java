/*
 * Reacts to a speech synthesis event by wrapping its result in an AudioDataStream. It passes that
 * stream, with an AudioCallback bound to this handler, to the shared XuanzPlayAudio instance, then
 * starts playback.
 */
package com.caldevia.translate;

import com.microsoft.cognitiveservices.speech.AudioDataStream;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;
import com.caldevia.translate.xuanztranslation.audio.XuanzPlayAudio;

// Handles result of speech synthesis: creates an AudioDataStream from the result and plays it.
public final class SpeechSynthesisHandler implements EventHandler {
    public final TextToAudioTask owner;

    public SpeechSynthesisHandler(TextToAudioTask owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object sender, Object eventArgs) {
        // Any other argument type throws ClassCastException here.
        SpeechSynthesisEventArgs result = (SpeechSynthesisEventArgs) eventArgs;
        XuanzPlayAudio audioPlayer = XuanzPlayAudio.INSTANCE;
        audioPlayer.setAudioStream(AudioDataStream.fromResult(result.getResult()), new AudioCallback(this));
        audioPlayer.play();
    }
}
