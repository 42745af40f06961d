/*
 * Click handler that dismisses the rewarded dialog, then refreshes the fragment's WeChat
 * visibility and starts the purchase, in that order.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

public final class SubscribeDialogClickListener implements View.OnClickListener {
    public final YLMultiSubscribeFragment fragment;
    public final RewardedVideoDialog dialog;

    public SubscribeDialogClickListener(YLMultiSubscribeFragment fragment, RewardedVideoDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.updateWechatVisibility();
        fragment.startPurchase();
    }
}
