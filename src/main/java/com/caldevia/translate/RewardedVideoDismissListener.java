/*
 * Click listener that closes the rewarded-video dialog it was built with, whatever view was
 * clicked.
 */
package com.caldevia.translate;

import android.view.View;

public final class RewardedVideoDismissListener implements View.OnClickListener{

    public final RewardedVideoDialog dialog;

    public RewardedVideoDismissListener(RewardedVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
