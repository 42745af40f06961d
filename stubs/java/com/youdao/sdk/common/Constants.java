// Stand-in for the Youdao SDK's constants: the speech output format names.
package com.youdao.sdk.common;

public final class Constants {
    public static final String SOUND_OUTPUT_MP3 = "mp3";

    private Constants() {
    }
}
