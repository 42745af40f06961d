/*
 * Closes the given message dialog on any click; the stored type is not consulted.
 */
package com.caldevia.translate;

import android.view.View;

/**
 * 消息弹窗的按钮：1 关闭弹窗。
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final MessageDialog dialog;
    public final int type;

    public DialogDismissListener(MessageDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
