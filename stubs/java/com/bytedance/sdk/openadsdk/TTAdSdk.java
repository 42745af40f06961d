// Stand-in for the Pangle ad SDK's entry: an SDK that never got an ad configuration, so it is never ready.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private TTAdSdk() {
    }

    public static boolean isSdkReady() {
        return false;
    }
}
