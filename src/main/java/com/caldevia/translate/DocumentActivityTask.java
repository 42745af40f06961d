/*
 * Runnable that returns an XuanzDocumentActivity to STATE_INIT and refreshes its state view, with
 * a short toast whose text depends on the action code.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

public final class DocumentActivityTask implements Runnable {

    public final int action;

    public final XuanzDocumentActivity activity;

    public DocumentActivityTask(XuanzDocumentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Action 0 reports a not-allowed result. Any other value is handled as a failed save.
        switch (action) {
            case 0: {
                activity.status = XuanzDocumentFragment.StatusEnum.STATE_INIT;
                activity.updateStateView();
                XuanzToastUtilKt.showToastShort(activity.activity, activity.getString(R.string.xuanz_text_not_allowed));
            }
            break;
            default: {
                // Status task 2 is queued on the background executor before the toast and before
                // the state is reset.
                BackgroundExecutor.execute(new DocumentStatusTask(activity, 2));
                XuanzToastUtilKt.showToastShort(activity.activity, R.string.tip_save_file_failed);
                activity.status = XuanzDocumentFragment.StatusEnum.STATE_INIT;
                activity.updateStateView();
            }
            break;
        }

    }

}
