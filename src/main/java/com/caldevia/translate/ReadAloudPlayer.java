/*
 * One shared controller for read-aloud audio: stop halts both the streamed player and any file
 * player, and release frees the file player. Both methods lock the instance, so they never
 * interleave.
 */
package com.caldevia.translate;

import android.media.MediaPlayer;

import com.caldevia.translate.xuanztranslation.audio.XuanzPlayAudio;

/**
 * 朗读播放的总开关：停止正在朗读的语音（微软合成的音频流，或有道合成的音频文件）。
 */
public final class ReadAloudPlayer {
    /**
     * 正在播放音频文件的播放器，没有时为 null
     */
    public MediaPlayer mediaPlayer;

    public static final class Holder {
        /**
         * Created when Holder is first accessed, which gives a lazy, thread-safe singleton through
         * class initialization.
         */
        public static final ReadAloudPlayer INSTANCE = new ReadAloudPlayer();
    }

    public synchronized void stop() {
        XuanzPlayAudio.INSTANCE.stop();
        // stop keeps the player object; only release clears the field, and after that a call to
        // stop skips the file player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
