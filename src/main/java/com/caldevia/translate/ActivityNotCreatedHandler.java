/*
 * Runnable that checks whether the host's activity state was created and, if not, reports an
 * ErrActNotCreated error. It may also cancel the flow by handing the callback a canceled result
 * string. Nothing happens when the state is null or already created.
 */
package com.caldevia.translate;

import com.alipay.sdk.app.APayEntranceActivity;

public final class ActivityNotCreatedHandler implements Runnable {
    public final ActivityHost host;
    public final APayEntranceActivity.a resultCallback;

    public ActivityNotCreatedHandler(ActivityHost host, APayEntranceActivity.a resultCallback) {
        this.host = host;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void run() {
        ActivityState activityState = this.host.state;
        if (activityState != null && !activityState.created) {
            ErrorReporter.report(activityState, "biz", "ErrActNotCreated", "");
            // The error is reported whatever this flag says; only when it is set is the state
            // marked canceled and the callback given the canceled message.
            if (AppConfig.getInstance().cancelWhenNotCreated) {
                this.host.state.canceled = true;
                String resultMsg = PayCryptoEncoder.getCanceledResultMessage();
                this.resultCallback.a(resultMsg);
            }
        }
    }
}
