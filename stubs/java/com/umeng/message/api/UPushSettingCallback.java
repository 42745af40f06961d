// Stand-in for Umeng push's callback of enable/disable.
package com.umeng.message.api;

public interface UPushSettingCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
