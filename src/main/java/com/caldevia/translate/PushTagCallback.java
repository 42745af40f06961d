/*
 * Logs the outcome of setting a push alias, at info level on success and warning level on failure;
 * nothing else reacts to it.
 */
package com.caldevia.translate;

import android.util.Log;

import com.umeng.message.api.UPushAliasCallback;

/**
 * 推送别名设置结果（PushAliasManager 以 3 建立），只记录结果。
 */
public final class PushTagCallback implements UPushAliasCallback {
    public final int type;

    public PushTagCallback(int type) {
        this.type = type;
    }

    /**
     * Returns nothing and changes no state, so a failed alias is not retried here.
     */
    @Override
    public void onMessage(boolean success, String message) {
        if (success) {
            Log.i("PushTagCallback", "alias set: " + message);
        } else {
            Log.w("PushTagCallback", "alias failed: " + message);
        }
    }
}
