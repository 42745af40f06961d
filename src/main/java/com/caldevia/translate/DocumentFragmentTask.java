package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

public final class DocumentFragmentTask implements Runnable {

    public final int action;
    public final XuanzDocumentFragment f;

    public DocumentFragmentTask(XuanzDocumentFragment f, int i) {
        this.action = i;
        this.f = f;
    }

    @Override
    public final void run() {

        // Action 0 handles a finished download, 1 a failed one, and any other value shows the
        // loading dialog.
        switch (action) {
            case 0:
                XuanzDocumentFragment f = this.f;
                int i = XuanzDocumentFragment.DEFAULT_INDEX;
                f.getClass();
                // Queues follow-up work on a background thread before the UI is updated.
                BackgroundExecutor.execute(new DocumentUploadResultTask(f, 2));
                XuanzToastUtilKt.showToastShort(f.context, R.string.download_complete);
                // The state is set before refreshView so the refreshed view shows the selected
                // state.
                f.state = XuanzDocumentFragment.StatusEnum.STATE_SELECTED;
                f.refreshView();
                return;

            case 1:
                XuanzToastUtilKt.showToastShort(this.f.context, R.string.download_failed);
                return;
            default:
                XuanzProgressLoading loadingDialog = this.f.loadingDialog;
                loadingDialog.showLoading();
                return;
        }
    }
}
