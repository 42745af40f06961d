/*
 * A Runnable for the camera preview page that loads an interstitial full-screen ad, but only when
 * the page permits it and the ad SDK reports itself ready.
 */
package com.caldevia.translate;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.caldevia.translate.xuanzcamera.XuanzMicroSoftCameraPreviewActivity;

/**
 * 识别预览页建好 800 ms 后：0 在允许且广告 SDK 已就绪时预加载插屏广告，和文档页一样。
 */
public final class PreviewDelayedTask implements Runnable {
    public final int type;
    public final XuanzMicroSoftCameraPreviewActivity activity;

    public PreviewDelayedTask(XuanzMicroSoftCameraPreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The page check comes first, and the && stops there, so the SDK is not queried when the
        // page refuses.
        if (activity.canLoadInterstitialFullAd() && TTAdSdk.isSdkReady()) {
            activity.loadInterstitialFullAd();
        }
    }
}
