// Stand-in for a Pangle splash ad; ads never fill, so none is ever made.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public interface CSJSplashAd {
    MediationSplashManager getMediationManager();
}
