/*
 * Keeps one shared phone-number auth manager. Its authHelper stays null until init is called with
 * a Context, so init must run before any use of the helper.
 */
package com.caldevia.translate;

import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public final class PhoneAuthManager {
    public static PhoneAuthManager instance = new PhoneAuthManager();
    public PhoneNumberAuthHelper authHelper;
    public boolean enabled = true;

    public final void init(Context ctx) {
        // Token events go to a LoginTokenListener bound to this manager.
        this.authHelper = PhoneNumberAuthHelper.getInstance(ctx, new LoginTokenListener(this));
        // Turns off the helper reporter's logging.
        this.authHelper.getReporter().setLoggerEnable(false);
        this.authHelper.setAuthSDKInfo("");
        this.authHelper.checkEnvAvailable(2);
    }
}
