/*
 * Runs one of three UI steps on a document fragment, chosen by the action number given at
 * construction.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

public final class DocumentFragmentTask implements Runnable {

    public final int action;
    public final XuanzDocumentFragment fragment;

    public DocumentFragmentTask(XuanzDocumentFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        switch (action) {
            // Action 0 follows a finished download: it queues DocumentUploadResultTask with action
            // 2 in the background, shows a success toast, then marks the fragment selected.
            case 0:
                fragment.getClass();
                BackgroundExecutor.execute(new DocumentUploadResultTask(fragment, 2));
                XuanzToastUtilKt.showToastShort(fragment.context, R.string.download_complete);
                fragment.state = XuanzDocumentFragment.StatusEnum.STATE_SELECTED;
                // The state is set first so the redraw shows the selected state.
                fragment.refreshView();
                return;

            case 1:
                XuanzToastUtilKt.showToastShort(this.fragment.context, R.string.download_failed);
                return;
            default:
                this.fragment.loadingDialog.showLoading();
                return;
        }
    }
}
