/*
 * Relays picks from the language switch widget into a text activity. The chosen bean's code
 * becomes the activity's source or target code, and the activity then refreshes its translate
 * buttons.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

public final class TextLanguageListener implements XuanzSwitchLanguageWidget.SwitchLanguageListener {
    public final XuanzTextActivity activity;

    public TextLanguageListener(XuanzTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFromListener(XuanzLanguageBean languageBean) {
        this.activity.codeFrom = languageBean.getCode();
        // true tells the refresh that the source side changed.
        activity.updateTranslateButtons(true);
    }

    @Override
    public void onToListener(XuanzLanguageBean languageBean) {
        this.activity.codeTo = languageBean.getCode();
        // false tells the refresh that the target side changed.
        activity.updateTranslateButtons(false);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClose() {

    }
}
