// Stand-in for the Youdao SDK's translate types: lookup parameters, the translation result and its error codes.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

import java.util.List;

public final class SpeechTranslateHelper {
    private SpeechTranslateHelper() {
    }

    public static final class TranslateParameters {
        public final String source;
        public final Language from;
        public final Language to;

        TranslateParameters(Builder builder) {
            this.source = builder.source;
            this.from = builder.from;
            this.to = builder.to;
        }

        public static final class Builder {
            private String source;
            private Language from = Language.AUTO;
            private Language to = Language.AUTO;

            public Builder source(String source) {
                this.source = source;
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

            public TranslateParameters build() {
                return new TranslateParameters(this);
            }
        }
    }

    /** The translations of one looked-up text. */
    public static final class Translate {
        private final List<String> translations;

        public Translate(List<String> translations) {
            this.translations = translations;
        }

        public List<String> getTranslations() {
            return translations;
        }
    }

    public enum TranslateErrorCode {
        /** The text to translate is empty. */
        INPUT_PARAM_ILLEGAL,
        /** The translation could not be made. */
        TRANSLATE_FAILED
    }
}
