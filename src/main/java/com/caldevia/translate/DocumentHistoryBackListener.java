/*
 * One click listener serves two buttons of the document history screen. The index given at
 * construction picks which static handler of the activity receives the click.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentHistoryActivity;

public final class DocumentHistoryBackListener implements View.OnClickListener {
    public final XuanzDocumentHistoryActivity activity;
    public final int index;

    public DocumentHistoryBackListener(XuanzDocumentHistoryActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 leaves check mode. Every other index is treated as back.
        switch(this.index) {
            case 0:
                XuanzDocumentHistoryActivity.onExitCheckModeClick(this.activity, v);
                break;
            default:
                XuanzDocumentHistoryActivity.onBackClick(this.activity, v);
        }

    }
}
