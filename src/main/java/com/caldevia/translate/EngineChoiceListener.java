/*
 * Handles taps on the items of a single-choice list with an empty onClick, so a tap only moves the
 * dialog's checked mark and the dialog stays open.
 */
package com.caldevia.translate;

import android.content.DialogInterface;

/**
 * 翻译引擎单选列表的点击：对话框自己记住选中项，点“确定”时由 RestartDialogClickListener 读取，
 * 这里不关闭对话框。
 */
public final class EngineChoiceListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
