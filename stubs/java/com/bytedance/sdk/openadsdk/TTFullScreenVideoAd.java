// Stand-in for a Pangle full-screen video ad; ads never fill, so none is ever made.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public interface TTFullScreenVideoAd {
    MediationFullScreenManager getMediationManager();

    void showFullScreenVideoAd(android.app.Activity activity);
}
