// Stand-in for the Youdao SDK's recognition settings: pattern, silence and sentence timeouts, connect timeout.
package com.youdao.ydasr;

public final class ASRParams {
    public final String transPattern;
    /** ms without any result after the start before onAsrSilentStart. */
    public final int timeoutStart;
    /** ms without a new result before onAsrSilentEnd. */
    public final int timeoutEnd;
    /** ms without a new result before the sentence is ended. */
    public final int sentenceTimeout;
    public final int connectTimeout;
    /** On stop, the audio still buffered is recognised and reported before the disconnect. */
    public final boolean isWaitServerDisconnect;

    ASRParams(Builder builder) {
        this.transPattern = builder.transPattern;
        this.timeoutStart = builder.timeoutStart;
        this.timeoutEnd = builder.timeoutEnd;
        this.sentenceTimeout = builder.sentenceTimeout;
        this.connectTimeout = builder.connectTimeout;
        this.isWaitServerDisconnect = builder.isWaitServerDisconnect;
    }

    public static final class Builder {
        private String transPattern;
        private int timeoutStart;
        private int timeoutEnd;
        private int sentenceTimeout;
        private int connectTimeout;
        private boolean isWaitServerDisconnect;

        public Builder transPattern(String transPattern) {
            this.transPattern = transPattern;
            return this;
        }

        public Builder timeoutStart(int timeoutStart) {
            this.timeoutStart = timeoutStart;
            return this;
        }

        public Builder timeoutEnd(int timeoutEnd) {
            this.timeoutEnd = timeoutEnd;
            return this;
        }

        public Builder sentenceTimeout(int sentenceTimeout) {
            this.sentenceTimeout = sentenceTimeout;
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder isWaitServerDisconnect(boolean isWaitServerDisconnect) {
            this.isWaitServerDisconnect = isWaitServerDisconnect;
            return this;
        }

        public ASRParams build() {
            return new ASRParams(this);
        }
    }
}
