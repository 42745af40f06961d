/*
 * Same flow as the home variant, but for XuanzSwitchLanguageWidget through applyFromLanguage and
 * applyToLanguage. Each selection updates the widget and then dismisses widget.dialogFragment if
 * it is present. onShow and onClose reach widget.listener only when it is non-null.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

/**
 * 语言选择弹窗的监听器：选中的语言写回切换控件并关闭弹窗，显示与关闭转给控件自己的监听器。
 */
public final class SwitchLanguageDialogListener implements XuanzSwitchLanguageWidget.SwitchLanguageListener {
    /**
     * The widget's dialog and listener are read afresh on each callback, so values assigned after
     * construction are still used.
     */
    public final XuanzSwitchLanguageWidget widget;

    public SwitchLanguageDialogListener(XuanzSwitchLanguageWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onFromListener(XuanzLanguageBean from) {
        widget.applyFromLanguage(from);
        dismissDialog();
    }

    @Override
    public void onShow() {
        if (widget.listener != null) {
            widget.listener.onShow();
        }
    }

    @Override
    public void onToListener(XuanzLanguageBean to) {
        widget.applyToLanguage(to);
        dismissDialog();
    }

    @Override
    public void onClose() {
        if (widget.listener != null) {
            widget.listener.onClose();
        }
    }

    private void dismissDialog() {
        if (widget.dialogFragment != null) {
            widget.dialogFragment.dismiss();
        }
    }
}
