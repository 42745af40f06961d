/*
 * Receives results of the gateway auth SDK's token requests for a PhoneAuthManager. A failure
 * disables the manager, and a success whose parsed code equals one specific value asks the
 * manager's auth helper to pre-load the login page.
 */
package com.caldevia.translate;

import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public final class LoginTokenListener implements TokenResultListener {
    public final PhoneAuthManager controller;

    public LoginTokenListener(PhoneAuthManager phoneAuthManager) {
        this.controller = phoneAuthManager;
    }

    @Override
    public final void onTokenFailed(String data) {
        // Only the enabled flag changes; the failure data is not inspected.
        this.controller.enabled = false;
    }

    @Override
    public final void onTokenSuccess(String data) {
        // Any parse or call error is swallowed, so a malformed success payload leaves the manager
        // unchanged.
        try {
            TokenRet tokenRet = TokenRet.fromJson(data);

            if ("600024".equals(tokenRet.getCode())) {
                this.controller.authHelper.accelerateLoginPage(5000, new LoginPageListener());
            }
        } catch (Exception ignored) {
        }
    }
}
