// Stand-in for the Pangle mediation manager of a rewarded-video ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {
    boolean isReady();

    void destroy();
}
