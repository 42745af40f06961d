/*
 * Passes splash ad events to the splash activity. A show updates the stored splash ad records and
 * reports success, and a close or a load failure leaves the splash screen through exitSplash.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;

/**
 * 开屏广告回调：广告展示时记一次展示，广告关闭或没有加载出来时离开开屏页。
 */
public final class SplashAdCallback {
    public final XuanzSplashActivity activity;

    public SplashAdCallback(XuanzSplashActivity activity) {
        this.activity = activity;
    }

    public void onSplashAdShow() {
        XuanzAdsEnum adType = XuanzAdsEnum.AD_SPLASH;
        AdConfigManager.saveLastShowTime(activity, adType);
        // Reads the stored count and writes it back plus one, so 2 earlier shows become 3.
        AdConfigManager.setShownTimes(AdConfigManager.getShownTimes(activity, adType) + 1, activity, adType);
        AdConfigManager.updateShowRecord(activity, adType);
        XuanzUMReporter.reportAdsShow(adType, "success", "");
    }

    public void onSplashAdClose() {
        activity.exitSplash();
    }

    public void onSplashAdLoadFail(String reason) {
        XuanzUMReporter.reportAdsLoad(XuanzAdsEnum.AD_SPLASH, "fail", reason == null ? "un_known" : reason);
        activity.exitSplash();
    }
}
