/*
 * Handles the rewarded video load result: success stores the ad in a static slot and reports
 * success, and failure reports the code and message.
 */
package com.caldevia.translate;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;

/**
 * 激励视频加载回调：加载成功的广告放进 AdHolder，供看广告领次数的弹窗播放。
 */
public final class RewardAdLoadCallback {

    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Replaces any ad that is already held.
        AdHolder.rewardAd = ad;
        XuanzUMReporter.reportAdsLoad(XuanzAdsEnum.AD_REWARDED_VIDEO, "success", "");
    }

    public void onError(int code, String message) {
        // The holder is left unchanged; code 20001 with message no fill is reported as 20001 no
        // fill.
        XuanzUMReporter.reportAdsLoad(XuanzAdsEnum.AD_REWARDED_VIDEO, "fail", code + " " + message);
    }
}
