// Stand-in for the Youdao SDK's speech-synthesis parameters: voice, speed, volume, output folder, file name and format.
package com.youdao.speechsynthesizer.online;

/**
 * Immutable settings copied from a Builder, whose speed and volume start at 1.0 and whose other
 * fields start at null or 0; the synthesizer stub reads only voiceName, filePath and fileName.
 */
public final class YoudaoSpeechSynthesizerParameters {
    public final String source;
    public final int timeout;
    public final String voiceName;
    public final float speed;
    public final String filePath;
    public final String fileName;
    public final String format;
    public final float volume;

    YoudaoSpeechSynthesizerParameters(Builder builder) {
        this.source = builder.source;
        this.timeout = builder.timeout;
        this.voiceName = builder.voiceName;
        this.speed = builder.speed;
        this.filePath = builder.filePath;
        this.fileName = builder.fileName;
        this.format = builder.format;
        this.volume = builder.volume;
    }

    public static final class Builder {
        private String source;
        private int timeout;
        private String voiceName;
        private float speed = 1.0f;
        private String filePath;
        private String fileName;
        private String format;
        private float volume = 1.0f;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder voiceName(String voiceName) {
            this.voiceName = voiceName;
            return this;
        }

        public Builder speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder format(String format) {
            this.format = format;
            return this;
        }

        public Builder volume(float volume) {
            this.volume = volume;
            return this;
        }

        public YoudaoSpeechSynthesizerParameters build() {
            return new YoudaoSpeechSynthesizerParameters(this);
        }
    }
}
