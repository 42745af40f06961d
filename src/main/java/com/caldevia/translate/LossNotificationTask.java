/*
 * Runnable that sends a loss notification on the wrapper's bidding ad, passing 0, the stored loss
 * reason and null.
 */
package com.caldevia.translate;

public final class LossNotificationTask implements Runnable {
    public final int lossReason;
    public final AdLoader.AdWrapper owner;

    public LossNotificationTask(AdLoader.AdWrapper adWrapper, int lossReason) {
        this.owner = adWrapper;
        this.lossReason = lossReason;
    }

    @Override
    public final void run() {
        owner.biddingAd.sendLossNotification(0, this.lossReason, null);
    }
}
