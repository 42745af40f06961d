/*
 * Dismisses the dialog on any button; neither type nor the which index changes the result.
 */
package com.caldevia.translate;

import android.content.DialogInterface;

/**
 * 对话框按钮：1 关闭对话框。
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
