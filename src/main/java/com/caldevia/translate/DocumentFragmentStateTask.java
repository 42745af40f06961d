/*
 * Moves the document fragment's state after a translate or upload outcome and redraws the
 * fragment. In each branch, state is set first and refreshView is called after it.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

/**
 * 文档翻译页（XuanzDocumentFragment）的界面任务：0 翻译失败，1 文档上传失败，2 翻译完成。
 */
public final class DocumentFragmentStateTask implements Runnable {
    public final XuanzDocumentFragment fragment;
    public final int type;

    public DocumentFragmentStateTask(XuanzDocumentFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void run() {
        // Codes other than 0 and 1 are all treated as finished.
        switch (type) {
            case 0:
                // 翻译失败，回到初始状态
                fragment.state = XuanzDocumentFragment.StatusEnum.STATE_INIT;
                fragment.refreshView();
                XuanzToastUtilKt.showToastShort(fragment.context, R.string.xuanz_translation_failed);
                return;
            case 1:
                // 文档复制或上传失败
                fragment.loadingDialog.hideLoading();
                fragment.state = XuanzDocumentFragment.StatusEnum.STATE_INIT;
                fragment.refreshView();
                XuanzToastUtilKt.showToastShort(fragment.context, R.string.tip_save_file_failed);
                return;
            default:
                // 预览页已打开，翻译完成
                fragment.state = XuanzDocumentFragment.StatusEnum.STATE_TRANSLATE_FINISH;
                fragment.refreshView();
        }
    }
}
