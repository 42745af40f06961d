/*
 * Two constants naming the start and end of a recording.
 */
package com.caldevia.translate.xuanztranslation.audio.record;

/**
 * 录音动作
 */


public enum XuanzAudioRecordAction {
    START,
    END
}
