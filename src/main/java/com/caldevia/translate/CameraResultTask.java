/*
 * A main-thread task for the camera result page whose type selects the work. Type 0 enables or
 * disables the translate button from the source text, and any other type shows the loading dialog.
 */
package com.caldevia.translate;

import android.text.TextUtils;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;

/**
 * 拍照结果页的界面任务：0 按原文是否为空设置翻译按钮，1 显示加载框（结果回来后由 TargetActionRunnable 5 隐藏）。
 */
public final class CameraResultTask implements Runnable {
    public final XuanzCameraResultActivity activity;
    public final int type;

    public CameraResultTask(XuanzCameraResultActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Text that is empty or only spaces? Only empty counts here; a space still enables
                // the button.
                boolean empty = TextUtils.isEmpty(activity.binding.sourceEditText.getText().toString());
                // The faded background marks the disabled button.
                activity.binding.actionTranslateLayout.contentLayout.setEnabled(!empty);
                activity.binding.actionTranslateLayout.contentLayout.setBackgroundResource(empty ? R.drawable.shape_r23_c_157aff_alpha10 : R.drawable.shape_r18_c_157aff);
                return;
            }
            // Every type other than 0 shows the loading dialog.
            default:
                activity.loadingDialog.showLoading();
        }
    }
}
