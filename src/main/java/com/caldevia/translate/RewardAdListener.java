/*
 * Listener for a rewarded video ad shown from the subscribe fragment. When the ad shows, it
 * records the last show time, increments the stored show count, updates the show record and
 * reports success. A video error reports failure, and a bar click is reported. A delivered reward
 * is granted before a follow-up task is posted to the UI thread, and the other callbacks do
 * nothing.
 */
package com.caldevia.translate;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

public final class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final YLMultiSubscribeFragment subscribeFragment;

    public RewardAdListener(YLMultiSubscribeFragment subscribeFragment) {
        this.subscribeFragment = subscribeFragment;
    }

    @Override
    public final void onAdShow() {
        Context context = subscribeFragment.context;
        XuanzAdsEnum adType = XuanzAdsEnum.AD_REWARDED_VIDEO;
        AdConfigManager.saveLastShowTime(context, adType);
        Context context2 = subscribeFragment.context;
        // Read-then-write increment: a stored count of 2 becomes 3.
        AdConfigManager.setShownTimes(AdConfigManager.getShownTimes(context2, adType) + 1, context2, adType);
        AdConfigManager.updateShowRecord(subscribeFragment.context, adType);
        XuanzUMReporter.reportAdsShow(adType, "success", "");
    }

    @Override
    public final void onAdVideoBarClick() {
        XuanzUMReporter.reportAdsClick(XuanzAdsEnum.AD_REWARDED_VIDEO);
    }

    @Override
    public final void onAdClose() {
    }

    @Override
    public final void onVideoComplete() {
    }

    @Override
    public final void onVideoError() {
        XuanzUMReporter.reportAdsShow(XuanzAdsEnum.AD_REWARDED_VIDEO, "fail", "un_known");
    }

    @Override
    public final void onRewardVerify(boolean z, int i, String str, int i2, String str2) {
    }

    @Override
    public final void onRewardArrived(boolean z, int i, Bundle bundle) {
        // The reward is granted before the UI task with code 15 is posted, so that task runs only
        // after the grant call has returned.
        StringUtils2.grantReward(subscribeFragment.context);
        BackgroundExecutor.runOnUiThread(new TaskRunnable2(15, this));
    }

    @Override
    public final void onSkippedVideo() {
    }
}
