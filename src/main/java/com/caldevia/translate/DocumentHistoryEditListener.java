/*
 * Routes clicks on the document history screen to one of two static handlers of the activity,
 * chosen by the clickAction fixed at construction.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentHistoryActivity;

public final class DocumentHistoryEditListener implements View.OnClickListener {
    public final int clickAction;
    public final XuanzDocumentHistoryActivity activity;

    public DocumentHistoryEditListener(XuanzDocumentHistoryActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls deleteSelectedOnClick.
        switch (this.clickAction) {
            case 0:
                XuanzDocumentHistoryActivity.deleteSelectedOnClick(this.activity, view);
                return;
            // This is a default rather than a specific case, so any value other than 0 calls
            // onEnterCheckModeClick instead of doing nothing.
            default:
                XuanzDocumentHistoryActivity.onEnterCheckModeClick(this.activity, view);
                return;
        }
    }
}
