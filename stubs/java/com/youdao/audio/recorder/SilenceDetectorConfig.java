// Stand-in for the Youdao SDK's silence-detection settings: only "no detection" is offered.
package com.youdao.audio.recorder;

public final class SilenceDetectorConfig {
    public static final SilenceDetectorConfig NO_SILENCE_CONFIG = new SilenceDetectorConfig();

    private SilenceDetectorConfig() {
    }
}
