// Stand-in for the Pangle mediation manager of a full-screen video ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    void destroy();
}
