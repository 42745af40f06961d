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
                boolean empty = TextUtils.isEmpty(activity.binding.sourceEditText.getText().toString());
                // 2131165658 is the faded background of the disabled button, 2131165653 the enabled one.
                activity.binding.actionTranslateLayout.contentLayout.setEnabled(!empty);
                activity.binding.actionTranslateLayout.contentLayout.setBackgroundResource(empty ? 2131165658 : 2131165653);
                return;
            }
            default:
                activity.loadingDialog.showLoading();
        }
    }
}
