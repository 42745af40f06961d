/*
 * The switch has only a default branch, so every type value shows the progress loader, and target
 * must be a XuanzTextActivity or the cast throws.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;

/**
 * 页面任务：14 文本翻译页显示加载框（结果回来后由 TaskRunnable2 7 隐藏）。
 */
public final class TextScreenLoadingTask implements Runnable {
    public final int type;
    public final Object target;

    public TextScreenLoadingTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            default:
                ((XuanzTextActivity) target).progressLoading.showLoading();
        }
    }
}
