/*
 * Receives the result of saving a translated document and posts a runnable bound to this callback
 * to the main thread.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentResultPreviewActivity;

import java.io.File;

/**
 * 译文文件下载的结果：保存成功时提示保存位置（CallbackRunnable 8），失败时提示失败（TaskRunnable2 6），
 * 都在主线程执行并关闭加载框。
 */
public final class FileSavedCallback {
    public final XuanzDocumentResultPreviewActivity activity;

    public FileSavedCallback(XuanzDocumentResultPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Both methods post to the main thread instead of touching the activity, so the caller's
     * thread does not matter.
     */
    public final void onFileSaved(File file) {
        MainThreadPoster.post(new CallbackRunnable(8, this, file));
    }

    public final void onFailed() {
        MainThreadPoster.post(new TaskRunnable2(6, this));
    }
}
