/*
 * Bridges dialog callbacks to an XuanzHomeSwitchLanguageWidget. A chosen source or target language
 * is written to the widget before its dialog is dismissed. Show and close events go to the
 * widget's own listener when one is set.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

/**
 * 首页语言切换控件的弹窗监听器：选中的语言写回控件并关闭弹窗，显示与关闭转给控件自己的监听器。
 */
public final class HomeSwitchLanguageDialogListener implements XuanzSwitchLanguageWidget.SwitchLanguageListener {
    public final XuanzHomeSwitchLanguageWidget widget;

    public HomeSwitchLanguageDialogListener(XuanzHomeSwitchLanguageWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onFromListener(XuanzLanguageBean from) {
        widget.setFromLanguage(from);
        // Dismissal follows the update and is skipped when the widget holds no dialog.
        dismissDialog();
    }

    @Override
    public void onShow() {
        // With no widget listener set, show and close events do nothing.
        if (widget.listener != null) {
            widget.listener.onShow();
        }
    }

    @Override
    public void onToListener(XuanzLanguageBean to) {
        widget.setToLanguage(to);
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
