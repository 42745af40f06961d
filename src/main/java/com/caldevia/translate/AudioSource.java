package com.caldevia.translate;

/**
 * 麦克风录音流的来源（MicAudioStream 固定使用语音识别音源）。
 */
public interface AudioSource {
}
