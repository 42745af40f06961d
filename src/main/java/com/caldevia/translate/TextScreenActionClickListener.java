/*
 * Runs one of four text screen actions, chosen by the type given at construction, and reaches the
 * input and output views through the activity's binding. Any type above 2 takes the default
 * branch.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;

/**
 * 文本翻译页的按钮：0 点提示文字回到输入状态，1 分享译文，2 清空输入，其他 朗读原文。
 */
public final class TextScreenActionClickListener implements View.OnClickListener {
    public final XuanzTextActivity activity;
    public final int type;

    public TextScreenActionClickListener(XuanzTextActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.setUiStatus(XuanzTextActivity.UIStatusEnum.INIT);
                return;
            case 1: {
                String result = activity.binding.outputText.getText().toString();
                // An empty output skips the share call, so nothing opens.
                if (!result.isEmpty()) {
                    ClipboardUtil.shareText(activity, result);
                }
                return;
            }
            case 2:
                // Only the input is cleared, and the output text stays as it was.
                activity.binding.inputEdit.setText("");
                return;
            default: {
                String text = activity.binding.inputEdit.getText().toString();
                // Empty input does nothing. Otherwise a translator built for this activity gets
                // the input and the source language, and TextTranslateCallback updates the speak
                // views as states arrive.
                if (!text.isEmpty()) {
                    TranslatorFactory.createTranslator(activity).requestTranslation(new TextTranslateCallback(activity),
                            activity.binding.switchLanguage.getFromBean(), text);
                }
            }
        }
    }
}
