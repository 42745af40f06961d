/*
 * Handles the result of a one-tap login token request for the subscribe page. On success it starts
 * TaskRunnable 16 with the subscribe fragment and the token on the background pool. On failure it
 * posts the stored login action to the main thread.
 */
package com.caldevia.translate;

import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;

/**
 * 订阅页一键登录的取号结果：拿到 token 后在后台一键登录（TaskRunnable 16），失败时改用短信登录。
 */
public final class AuthListener implements TokenResultListener {
    public final Context context;
    public final OtherLoginAction onAction;

    public AuthListener(Context context, OtherLoginAction onAction) {
        this.context = context;
        this.onAction = onAction;
    }

    @Override
    public void onTokenSuccess(String json) {
        TokenRet tokenRet = TokenRet.fromJson(json);
        // 环境检查等其他成功码不带 token，不处理
        if (PhoneNumberAuthHelper.CODE_TOKEN_SUCCESS.equals(tokenRet.getCode())) {
            // The context must be a XuanzSubscribeActivity; any other context throws
            // ClassCastException here.
            XuanzSubscribeActivity activity = (XuanzSubscribeActivity) context;
            // Only the token string goes to the task; the JSON's other fields are dropped.
            BackgroundExecutor.execute(new TaskRunnable(16, activity.subscribeFragment, tokenRet.getToken()));
        }
    }

    @Override
    public void onTokenFailed(String json) {
        // 一键登录不可用，转到短信登录
        BackgroundExecutor.post(onAction::onAction);
    }
}
