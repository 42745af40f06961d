/*
 * Receives the push registration result: a successful device token is saved in the
 * app_configuration preferences, and a failure is only logged.
 */
package com.caldevia.translate;

import android.content.Context;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;

/**
 * 推送注册结果：成功时把设备 token 存为 um_token（我的页、设置页显示和复制它）。
 */
public final class PushRegisterCallback implements UPushRegisterCallback {
    public final Context context;

    public PushRegisterCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String deviceToken) {
        // apply() writes asynchronously, and a later successful registration overwrites the stored
        // token.
        context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).edit()
                .putString("um_token", deviceToken).apply();
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // Any token stored earlier is left in place.
        Log.w("PushRegisterCallback", "register failed: " + errorCode + " " + errorMessage);
    }
}
