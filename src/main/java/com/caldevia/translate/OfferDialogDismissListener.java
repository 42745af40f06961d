/*
 * On dismiss, cancels the dialog's countDownTimer if one was set, so it stops updating a dialog
 * that is no longer shown; a null timer is skipped.
 */
package com.caldevia.translate;

import android.content.DialogInterface;

/**
 * 挽留优惠弹窗关闭时停止倒计时。
 */
public final class OfferDialogDismissListener implements DialogInterface.OnDismissListener {
    public final OfferDialog dialog;

    public OfferDialogDismissListener(OfferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog.countDownTimer != null) {
            dialog.countDownTimer.cancel();
        }
    }
}
