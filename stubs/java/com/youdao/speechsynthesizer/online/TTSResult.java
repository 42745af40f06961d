// Stand-in for the Youdao SDK's speech-synthesis result: the path of the written speech file.
package com.youdao.speechsynthesizer.online;

import java.io.Serializable;

public final class TTSResult implements Serializable {
    private final String speechFilePath;

    public TTSResult(String speechFilePath) {
        this.speechFilePath = speechFilePath;
    }

    public String getSpeechFilePath() {
        return speechFilePath;
    }
}
