/*
 * Consumes only the back key, returning true for it on both down and up events, and lets other
 * keys pass on.
 */
package com.caldevia.translate;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 退出挽留弹窗吃掉返回键，只能点弹窗里的按钮离开。
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
