/*
 * One listener class serves several buttons on the camera result page, with the type given at
 * construction choosing the action. Each action reads or writes the activity's binding views
 * directly.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;

/**
 * 拍照结果页的按钮：0 点提示文字回到编辑状态，1 分享译文，2 清空原文，其他 朗读原文。
 */
public final class CameraResultActionClickListener implements View.OnClickListener {
    public final XuanzCameraResultActivity activity;
    public final int type;

    public CameraResultActionClickListener(XuanzCameraResultActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Sets the page back to its INIT UI state.
                activity.updateUiState(XuanzCameraResultActivity.UIStatusEnum.INIT);
                return;
            case 1: {
                String result = activity.binding.resultTextView.getText().toString();
                // An empty result shares nothing.
                if (!result.isEmpty()) {
                    ClipboardUtil.shareText(activity, result);
                }
                return;
            }
            case 2:
                activity.binding.sourceEditText.setText("");
                return;
            default: {
                String text = activity.binding.sourceEditText.getText().toString();
                if (!text.isEmpty()) {
                    // The request uses the engine TranslatorFactory creates for the activity, the
                    // from-language of the switch widget and the source text. Empty text sends no
                    // request.
                    TranslatorFactory.createTranslator(activity).requestTranslation(new TranslateResultCallback(activity),
                            activity.binding.switchLanguageWidget.getFromBean(), text);
                }
            }
        }
    }
}
