/*
 * Keeps one owner object for two listener roles. Only onProgress uses the owner, and it casts it
 * to the document activity in order to move the progress bar.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.doc.ProgressTimerHolder;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzMultiItemsAdapter;

/**
 * 持有页面的监听：文档页用它接收翻译进度计时（更新进度条），订阅页商品列表用它找到所属页面。
 */
public final class ItemSelectListener implements ProgressTimerHolder.ProgressListener, XuanzMultiItemsAdapter.SelectionListener {
    public final Object owner;

    public ItemSelectListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(int progress) {
        ((XuanzDocumentActivity) owner).progressBar.setProgress(progress);
    }
}
