/*
 * Updates the document activity after an upload, chosen by type code. Success hides the loading
 * view, shows a toast, and moves status to selected before redrawing.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

/**
 * 文档页的状态任务：0 上传成功（进入已选择状态），1 文件类型不支持，2 隐藏加载框。
 */
public final class DocumentStatusTask implements Runnable {
    public final XuanzDocumentActivity activity;
    public final int type;

    public DocumentStatusTask(XuanzDocumentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                activity.loadingView.hideLoading();
                XuanzToastUtilKt.showToastShort(activity, R.string.download_complete);
                // status is assigned before updateStateView is called.
                activity.status = XuanzDocumentFragment.StatusEnum.STATE_SELECTED;
                activity.updateStateView();
                return;
            case 1:
                // This branch only shows a toast and leaves the loading view as it is.
                XuanzToastUtilKt.showToastShort(activity, R.string.download_failed);
                return;
            default:
                // Dialog.dismiss may be called from any thread.
                activity.loadingView.hideLoading();
        }
    }
}
