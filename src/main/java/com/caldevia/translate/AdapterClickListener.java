/*
 * One click listener serves two adapters. The mode fixed at construction picks which adapter's
 * static handler gets the stored item, adapter, position and clicked view. Mode 0 goes to the
 * speech-translation edit handler, and any other value goes to the daily-language item handler.
 */
package com.caldevia.translate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.xuanztranslation.language.XuanzDailyLanguageBean;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanzui.adapter.SpeechTranslationAdapter;
import com.caldevia.translate.xuanzui.adapter.XuanzDailyLanguageAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object item;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public AdapterClickListener(Object item, RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The casts are unchecked, so item and adapter must match the mode. For example, mode 0
        // needs a speech-translation bean and adapter, or the click throws ClassCastException.
        switch (mode) {
            case 0:
                SpeechTranslationAdapter.onEditClick((XuanzSpeechTranslationBean) item, (SpeechTranslationAdapter) adapter, position, view);
                break;
            default:
                XuanzDailyLanguageAdapter.onItemClick((XuanzDailyLanguageBean) item, (XuanzDailyLanguageAdapter) adapter, position, view);
                break;
        }
    }
}
