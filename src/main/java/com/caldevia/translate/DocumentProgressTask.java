/*
 * Handles the document activity's upload steps, picked by type code: a server error, a size limit,
 * or showing the loading view.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

/**
 * 文档页上传过程的界面任务：0 上传服务异常，1 文件大于 10M，2 显示加载框。
 */
public final class DocumentProgressTask implements Runnable {
    public final XuanzDocumentActivity activity;
    public final int type;

    public DocumentProgressTask(XuanzDocumentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                activity.loadingView.hideLoading();
                XuanzToastUtilKt.showToastShort(activity, R.string.err_for_server);
                return;
            case 1:
                // The size-limit branch only shows a toast and does not touch the loading view.
                XuanzToastUtilKt.showToastShort(activity, R.string.document_size_limit);
                return;
            default:
                // Codes other than 0 and 1 show the loading view.
                activity.loadingView.showLoading();
        }
    }
}
