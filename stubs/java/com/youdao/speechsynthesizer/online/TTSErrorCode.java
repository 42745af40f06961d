// Stand-in for the Youdao SDK's speech-synthesis error codes.
package com.youdao.speechsynthesizer.online;

public enum TTSErrorCode {
    /** No voice for the language asked for. */
    TTS_VOICE_TYPE_ERROR,
    /** The speech could not be made or written. */
    TTS_SYNTHESIZE_ERROR
}
