/*
 * Reports a document upload result on the fragment, picked by type code; it follows the activity's
 * version but uses the fragment's loading dialog and context.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

/**
 * 文档上传的结果任务：0 上传服务异常，1 文件大于 10M，2 隐藏加载框。
 */
public final class DocumentUploadResultTask implements Runnable {
    public final XuanzDocumentFragment fragment;
    public final int type;

    public DocumentUploadResultTask(XuanzDocumentFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                fragment.loadingDialog.hideLoading();
                // The server-error branch hides the dialog before the toast.
                XuanzToastUtilKt.showToastShort(fragment.context, R.string.err_for_server);
                return;
            case 1:
                // The size-limit branch only shows a toast and leaves the dialog as it is.
                XuanzToastUtilKt.showToastShort(fragment.context, R.string.document_size_limit);
                return;
            // Any code other than 0 and 1 just hides the dialog.
            default:
                // Dialog.dismiss may be called from any thread.
                fragment.loadingDialog.hideLoading();
        }
    }
}
