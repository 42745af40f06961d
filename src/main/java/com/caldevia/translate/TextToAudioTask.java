/*
 * Immutable bundle of the text to speak, the text-to-audio component and the callback for its
 * outcome, typed as a Marker.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanztranslation.audio.XuanzTextToAudio;

public final class TextToAudioTask implements Marker {
    public final MediaCallback callback;
    public final XuanzTextToAudio audio;
    public final String text;

    /**
     * The arguments are stored as given, with no null checks.
     */
    public TextToAudioTask(MediaCallback mediaCallback, XuanzTextToAudio textToAudio, String input) {
        this.callback = mediaCallback;
        this.audio = textToAudio;
        this.text = input;
    }
}
