// Stand-in for Umeng push's callback of setAlias.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean success, String message);
}
