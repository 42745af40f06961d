/*
 * Cancel-button handler for the rewarded video dialog on the settings page; it sends the user to
 * subscribe with the source tag setting_page.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;

// Listener: dismisses the dialog and opens the subscription page.
public final class RewardDialogSubscribeClickListener implements View.OnClickListener {

    public final RewardedVideoDialog dialog;

    public final XuanzSettingsActivity host;

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the new page starts, so it is closed when the user comes
        // back to settings.
        this.dialog.dismiss();
        XuanzSubscribeActivity.start(this.host, "setting_page");
    }

    public RewardDialogSubscribeClickListener(XuanzSettingsActivity host, RewardedVideoDialog dialog1) {
        this.host = host;
        this.dialog = dialog1;
    }
}
