/*
 * Records the pre-login result in PhoneAuthManager.instance.enabled: true when a token arrives,
 * false on failure; the vendor and error arguments are not used.
 */
package com.caldevia.translate;

import com.mobile.auth.gatewayauth.PreLoginResultListener;

/**
 * 一键登录页预加载的结果：加载失败时不再使用一键登录。
 */
public final class LoginPageListener implements PreLoginResultListener {

    @Override
    public void onTokenSuccess(String vendor) {
        PhoneAuthManager.instance.enabled = true;
    }

    @Override
    public void onTokenFailed(String vendor, String error) {
        PhoneAuthManager.instance.enabled = false;
    }
}
