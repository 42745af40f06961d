/*
 * Click listener that passes a history row click to one of two adapters: kind 0 goes to the
 * document history adapter, and any other kind goes to the translation history adapter.
 */
package com.caldevia.translate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.xuanzmodule.doc.DocumentHistoryAdapter;
import com.caldevia.translate.xuanzui.adapter.TranslationHistoryAdapter;

/**
 * 历史记录 item 点击监听实现类
 */
public final class HistoryItemClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is created, so it stays the same if rows move afterwards.
     */
    public final int position;

    public HistoryItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 ->
                    DocumentHistoryAdapter.checkItemOnClick((DocumentHistoryAdapter) adapter, position, v);
            default ->
                    TranslationHistoryAdapter.handleItemClickCheck((TranslationHistoryAdapter) adapter, position, v);
        }
    }

}
