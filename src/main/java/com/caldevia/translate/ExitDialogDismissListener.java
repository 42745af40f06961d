/*
 * On a single click, this closes the rewarded video dialog and then leaves the subscription page
 * it was shown over. The dialog is dismissed before closePage runs.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

/**
 * 退出订阅页时的激励视频弹窗：点关闭后关闭弹窗并离开订阅页。
 */
public final class ExitDialogDismissListener implements View.OnClickListener {
    public final YLMultiSubscribeFragment fragment;
    public final RewardedVideoDialog dialog;

    public ExitDialogDismissListener(YLMultiSubscribeFragment fragment, RewardedVideoDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        fragment.closePage();
    }
}
