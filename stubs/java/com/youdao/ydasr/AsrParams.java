// Stand-in for the Youdao SDK's streaming-connection parameters (the websocket path in app.asr.socket).
package com.youdao.ydasr;

/**
 * Value holder whose constructor stores each argument as given, unchecked.
 */
public final class AsrParams {
    public final String appKey;
    public final int recordRate;
    public final int channel;
    public final String from;
    public final String to;
    public final String format;
    public final String transPattern;

    public AsrParams(String appKey, int recordRate, int channel, String from, String to, String format, String transPattern) {
        this.appKey = appKey;
        this.recordRate = recordRate;
        this.channel = channel;
        this.from = from;
        this.to = to;
        this.format = format;
        this.transPattern = transPattern;
    }
}
