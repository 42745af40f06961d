// Stand-in for the Youdao SDK's recorded audio frame.
package com.youdao.audio.common;

public final class AudioChunkWrapper {
    private final byte[] bytes;

    public AudioChunkWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }
}
