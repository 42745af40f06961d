/*
 * Click handler that, on any click, closes the privacy page through the auth helper of the
 * PhoneAuthManager instance captured when the listener is created.
 */
package com.caldevia.translate;

import android.content.Context;

import com.mobile.auth.gatewayauth.CustomInterface;

// CustomInterface that closes the privacy/agreement page when clicked.
public final class QuitPrivacyClickListener implements CustomInterface {

    public final PhoneAuthManager helper = PhoneAuthManager.instance;

    @Override
    public void onClick(final Context context) {
        this.helper.authHelper.quitPrivacyPage();
    }
}
