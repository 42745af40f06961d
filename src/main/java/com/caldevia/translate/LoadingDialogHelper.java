/*
 * Holds a loading dialog whose only content is a ProgressBar, plus a main-looper Handler that
 * closes it; the dialog field is set from outside, and message 1 dismisses it only if it exists
 * and is showing.
 */
package com.caldevia.translate;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * 加载弹窗：由 DialogShowRunnable 显示，10 秒后（消息 1）自动关闭。
 */
public final class LoadingDialogHelper {
    public final Context context;
    public Dialog dialog;
    /**
     * The callback returns true for every message, so other what values are consumed and ignored;
     * a message 1 that arrives after the dialog is gone or hidden does nothing.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1 && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return true;
    });

    public LoadingDialogHelper(Context context) {
        this.context = context;
    }

    public final class LoadingDialog extends Dialog {

        public LoadingDialog(Context context) {
            super(context);
            setContentView(new ProgressBar(context));
        }
    }
}
