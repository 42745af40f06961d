/*
 * Callbacks for recording start, byte-range data chunks, end and final text.
 */
package com.caldevia.translate;

public interface SpeechRecordListener {

    void onStartRecord();

    void onRecordData(byte[] buffer, int start, int size);

    void onRecordEnd();

    void onComplete(String text);
}
