/*
 * A base activity whose can* methods gate each ad kind through baseCheckAdCanShowOrLoad. The show
 * and load methods act on ads held in AdHolder's shared static fields. Showing an interstitial
 * writes back the time, count and record that the gate reads next time. Together, the gate and the
 * show method enforce the daily cap and the interval.
 */
package com.caldevia.translate.app;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.caldevia.translate.AdConfigManager;
import com.caldevia.translate.AdHolder;
import com.caldevia.translate.DateUtil;
import com.caldevia.translate.RewardAdLoadCallback;
import com.caldevia.translate.SplashAdCallback;
import com.caldevia.translate.xuanzads.XuanzAdsEnum;

/**
 * 带广告的页面基类：按 ads_configuration 中的开关、每日次数和间隔判断能否展示，
 * 广告 SDK 就绪时才加载；未就绪（没有可用广告）时流程照常继续。
 */
public class XuanzBaseAdsActivity extends XuanzBaseActivity {

    /**
     * 开关打开、今日展示未达上限、距上次展示已过间隔
     */
    public boolean baseCheckAdCanShowOrLoad(Context context, XuanzAdsEnum adsEnum) {
        if (!AdConfigManager.isSwitchOn(context, adsEnum)) {
            return false;
        }
        long now = System.currentTimeMillis();
        // The stored count is used only if the last show was today; any earlier date resets it to
        // 0. For example, 3 shows yesterday with a cap of 3 still allows a show today.
        boolean today = DateUtil.isSameDay(now, AdConfigManager.getLastShowDate(context, adsEnum));
        int shown = today ? AdConfigManager.getShownTimes(context, adsEnum) : 0;
        if (shown >= AdConfigManager.getMaxShowCount(context, adsEnum)) {
            return false;
        }
        long lastShow = AdConfigManager.getLastShowTime(context, adsEnum);
        // A negative last time means the ad was never shown. The interval is in seconds: with an
        // interval of 60 and a show 30 s ago, 30000 < 60000 gives false.
        return lastShow < 0 || now - lastShow >= AdConfigManager.getIntervalTime(context, adsEnum) * 1000L;
    }

    public boolean canShowSplashAd() {
        return baseCheckAdCanShowOrLoad(this, XuanzAdsEnum.AD_SPLASH);
    }

    public void loadAndShowSplashAd(Activity activity, SplashAdCallback callback) {
        // Only the not-ready case calls back, with "sdk_not_ready", so callers must treat this
        // failure as an ordinary outcome.
        if (!TTAdSdk.isSdkReady()) {
            callback.onSplashAdLoadFail("sdk_not_ready");
        }
    }

    public boolean canLoadInterstitialFullAd() {
        return baseCheckAdCanShowOrLoad(this, XuanzAdsEnum.AD_INTERSTITIAL);
    }

    /**
     * 插屏由广告 SDK 加载进 AdHolder.fullScreenAd；SDK 未就绪时没有广告可加载
     */
    public void loadInterstitialFullAd() {
    }

    public boolean canShowInterstitialFullAd(Context context) {
        return AdHolder.fullScreenAd != null && baseCheckAdCanShowOrLoad(context, XuanzAdsEnum.AD_INTERSTITIAL);
    }

    public void showInterstitialFullAd() {
        if (AdHolder.fullScreenAd != null) {
            AdHolder.fullScreenAd.showFullScreenVideoAd(this);
            // Recording after the show call means the next gate check sees this show in both the
            // interval and today's count.
            AdConfigManager.saveLastShowTime(this, XuanzAdsEnum.AD_INTERSTITIAL);
            AdConfigManager.setShownTimes(AdConfigManager.getShownTimes(this, XuanzAdsEnum.AD_INTERSTITIAL) + 1, this, XuanzAdsEnum.AD_INTERSTITIAL);
            AdConfigManager.updateShowRecord(this, XuanzAdsEnum.AD_INTERSTITIAL);
        }
    }

    public boolean canLoadRewardAd(Context context) {
        return baseCheckAdCanShowOrLoad(context, XuanzAdsEnum.AD_REWARDED_VIDEO);
    }

    public void loadRewardVideoAd(RewardAdLoadCallback callback) {
        if (!TTAdSdk.isSdkReady()) {
            callback.onError(-1, "sdk_not_ready");
        }
    }

    /**
     * 已加载的激励视频换成此页面的互动回调
     */
    public void loadRewardVideoAd(TTRewardVideoAd.RewardAdInteractionListener listener) {
        // With no ad in AdHolder, the listener is not attached anywhere and is never called.
        if (AdHolder.rewardAd != null) {
            AdHolder.rewardAd.setRewardAdInteractionListener(listener);
        }
    }

    public boolean canShowRewardAd(Activity activity) {
        // Requires the mediation layer to report the ad as ready, not merely that an ad object
        // exists.
        return AdHolder.rewardAd != null && AdHolder.rewardAd.getMediationManager().isReady()
                && baseCheckAdCanShowOrLoad(activity, XuanzAdsEnum.AD_REWARDED_VIDEO);
    }
}
