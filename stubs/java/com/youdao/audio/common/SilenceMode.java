// Stand-in for the Youdao SDK's silence modes: whether silent frames go into the recording.
package com.youdao.audio.common;

public enum SilenceMode {
    SILENCE_MODE_WITHOUT_SILENCE_FRAME
}
