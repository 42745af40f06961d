/*
 * A back-press callback, enabled when it is created, that dismisses the language dialog fragment
 * in place of the default back action.
 */
package com.caldevia.translate;

import androidx.activity.OnBackPressedCallback;

import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;

/**
 * 语言选择弹窗打开时，返回键关闭弹窗。
 */
public final class DialogBackPressedCallback extends OnBackPressedCallback {
    public final XuanzSwitchLanguageDialogFragment fragment;

    public DialogBackPressedCallback(XuanzSwitchLanguageDialogFragment fragment) {
        // true enables the callback at once, so it takes the back key as soon as it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.dismiss();
    }
}
