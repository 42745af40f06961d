/*
 * Shows the helper's loading dialog, creating it lazily as a non-cancelable dialog on first use
 * and storing it back in the helper so that later runs reuse it.
 */
package com.caldevia.translate;

public final class DialogShowRunnable implements Runnable {
    public final LoadingDialogHelper helper;

    @Override
    public final void run() {
        if (helper.dialog == null) {
            LoadingDialogHelper.LoadingDialog loadingDialog = helper.new LoadingDialog(helper.context);
            helper.dialog = loadingDialog;
            loadingDialog.setCancelable(false);
        }
        try {
            if (!this.helper.dialog.isShowing()) {
                this.helper.dialog.show();
                // Message code 1 is queued 10000 ms ahead only when this call actually showed the
                // dialog. An exception from showing is logged, not rethrown.
                this.helper.handler.sendEmptyMessageDelayed(1, 10000L);
            }
        } catch (Exception e) {
            StringUtils2.logThrowable(e);
        }
    }

    public DialogShowRunnable(LoadingDialogHelper helper) {
        this.helper = helper;
    }
}
