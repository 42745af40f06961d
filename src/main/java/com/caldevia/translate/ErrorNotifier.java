/*
 * Runnable that, when run, sends a fixed localized string resource to a media callback's onError.
 */
package com.caldevia.translate;

import com.caldevia.translate.app.XuanzApp;

public final class ErrorNotifier implements Runnable {
    public final MediaCallback callback;

    public ErrorNotifier(MediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // With a null callback the run does nothing.
        if (this.callback != null)
            this.callback.onError(XuanzApp.context.getString(R.string.xuanz_audio_done));
    }
}
