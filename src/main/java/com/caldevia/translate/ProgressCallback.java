/*
 * Passes each progress value from the document translation timer straight to the document page's
 * progress bar, with no scaling or clamping.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.doc.ProgressTimerHolder;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;

/**
 * 文档翻译进度：4 把计时器算出的进度显示在文档页的进度条上。
 */
public final class ProgressCallback implements ProgressTimerHolder.ProgressListener {
    public final int type;
    public final XuanzDocumentFragment fragment;

    public ProgressCallback(int type, XuanzDocumentFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int progress) {
        // The value is used as is, so its range must match the bar's maximum.
        fragment.loadingProgress.setProgress(progress);
    }
}
