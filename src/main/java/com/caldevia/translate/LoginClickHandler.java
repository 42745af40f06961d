/*
 * Wraps an OtherLoginAction so that the view the auth SDK creates for this custom layout runs that
 * action when tapped.
 */
package com.caldevia.translate;

import android.view.View;

import com.mobile.auth.gatewayauth.AuthViewDelegate;

/**
 * 一键登录页上加入的自定义布局：点击后改用其他方式（短信）登录。
 */
public final class LoginClickHandler extends AuthViewDelegate {
    public final OtherLoginAction onAction;

    public LoginClickHandler(OtherLoginAction onAction) {
        this.onAction = onAction;
    }

    @Override
    public void onViewCreated(View view) {
        // The whole created view is the click target, and each click calls onAction again.
        view.setOnClickListener(v -> onAction.onAction());
    }
}
