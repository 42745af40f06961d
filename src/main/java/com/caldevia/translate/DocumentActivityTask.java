package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

public final class DocumentActivityTask implements Runnable {

    /**
     * 0 selects the reset path. Any other value takes the save-failure path.
     */
    public final int action;

    public final XuanzDocumentActivity activity;

    public DocumentActivityTask(XuanzDocumentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                XuanzDocumentActivity bodyActivity = this.activity;
                bodyActivity.status = XuanzDocumentFragment.StatusEnum.STATE_INIT;
                bodyActivity.updateStateView();
                XuanzToastUtilKt.showToastShort(bodyActivity.activity, bodyActivity.getString(R.string.xuanz_text_not_allowed));
            }
            break;
            default: {
                XuanzDocumentActivity DocumentActivity2 = this.activity;

                // Queues a background status task and shows the save-failed toast, then resets.
                // Status is set before updateStateView so the refresh shows it.
                BackgroundExecutor.execute(new DocumentStatusTask(DocumentActivity2, 2));
                XuanzToastUtilKt.showToastShort(DocumentActivity2.activity, R.string.tip_save_file_failed);
                DocumentActivity2.status = XuanzDocumentFragment.StatusEnum.STATE_INIT;
                DocumentActivity2.updateStateView();
            }
            break;
        }

    }

}
