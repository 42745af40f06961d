/*
 * Dismisses the message dialog on any click; onClick ignores type, so every code acts the same.
 */
package com.caldevia.translate;

import android.view.View;

/**
 * 消息弹窗的按钮：1 设置页退出登录弹窗的“取消”，2 通知提醒弹窗的“暂不查看”，都只关闭弹窗。
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final MessageDialog dialog;
    public final int type;

    public DialogButtonListener(MessageDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
