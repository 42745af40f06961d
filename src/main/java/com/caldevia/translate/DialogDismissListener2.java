package com.caldevia.translate;

import android.content.DialogInterface;

/**
 * 挽留优惠弹窗关闭时停止倒计时。
 */
public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final DelegatingClickListener2 dialog;

    public DialogDismissListener2(DelegatingClickListener2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog.countDownTimer != null) {
            dialog.countDownTimer.cancel();
        }
    }
}
