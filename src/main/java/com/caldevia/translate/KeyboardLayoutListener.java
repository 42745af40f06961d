/*
 * Watches global layout passes on a login screen's root view. The keyboard counts as shown when
 * more than 15% of the view's height lies below the visible window frame. The panel picked by
 * canSendCode, top or bottom, then grows by the large top padding dimension over the activity's
 * base panelHeight. When the keyboard is hidden, that panel goes back to the base height.
 */
package com.caldevia.translate;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;

/**
 * Adjusts the login panel height when the soft keyboard is shown or hidden.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final XuanzSmsLoginActivity activity;
    public final View rootView;

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rootView.getHeight();
        // Example: a 2000 px root with its visible bottom at 1600 leaves 400 px covered. That is
        // more than 300 px (15%), so the panel is enlarged.
        if (((double) (height - rect.bottom)) > ((double)height) * 0.15) {
            if (activity.canSendCode) {
                activity.setTopPanelHeight((int) (activity.panelHeight + activity.getResources().getDimension(R.dimen.top_padding_large_size)));
            } else {
                activity.setBottomPanelHeight((int) (activity.panelHeight + activity.getResources().getDimension(R.dimen.top_padding_large_size)));
            }
        } else if (activity.canSendCode) {
            activity.setTopPanelHeight(activity.panelHeight);
        } else {
            activity.setBottomPanelHeight(activity.panelHeight);
        }
    }

    public KeyboardLayoutListener(XuanzSmsLoginActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }
}
