// Stand-in for the Youdao SDK's OCR-translate parameters: timeout and the from/to languages.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

public final class OcrTranslateParameters {
    public final int timeout;
    public final Language from;
    public final Language to;

    OcrTranslateParameters(Builder builder) {
        this.timeout = builder.timeout;
        this.from = builder.from;
        this.to = builder.to;
    }

    public static final class Builder {
        private int timeout;
        private Language from = Language.AUTO;
        private Language to = Language.AUTO;

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public OcrTranslateParameters build() {
            return new OcrTranslateParameters(this);
        }
    }
}
