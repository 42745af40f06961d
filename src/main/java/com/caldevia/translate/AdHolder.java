/*
 * Static slots for loaded ads, shared across screens. The splash set keeps insertion order and
 * ignores duplicates; each single slot holds at most one ad.
 */
package com.caldevia.translate;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.LinkedHashSet;

/**
 * 已加载的广告：开屏（可能多个）、插屏全屏、激励视频。页面销毁时释放。
 */
public final class AdHolder {
    public static final LinkedHashSet<CSJSplashAd> splashAds = new LinkedHashSet<>();
    public static TTFullScreenVideoAd fullScreenAd;
    public static TTRewardVideoAd rewardAd;
}
