// Stand-in for the one-key login SDK's token callback: results arrive as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
