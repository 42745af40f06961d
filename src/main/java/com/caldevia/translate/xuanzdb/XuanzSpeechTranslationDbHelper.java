/*
 * Keeps speech-conversation records in a separate database file with the same columns as the text
 * history. The parent calls table() in onCreate and in every statement, so overriding it sends all
 * reads and writes to speech_translation. The two methods below only forward to the parent, one by
 * bean and one by time.
 */
package com.caldevia.translate.xuanzdb;

import android.content.Context;

import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;

/**
 * 语音翻译对话记录，表结构与文字翻译历史相同，另存一库。
 */
public final class XuanzSpeechTranslationDbHelper extends XuanzTranslationDbHelper {

    public XuanzSpeechTranslationDbHelper(Context context) {
        super(context, "xuanz_speech_translation.db");
    }

    @Override
    String table() {
        return "speech_translation";
    }

    public void updateSpeechTranslation(XuanzSpeechTranslationBean bean) {
        updateTranslation(bean);
    }

    public void deleteSpeechTranslation(long time) {
        deleteTranslation(time);
    }
}
