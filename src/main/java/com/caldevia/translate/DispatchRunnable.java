/*
 * Runs one of several XuanzSpeechTranslationActivity UI actions chosen by an integer kind, so a
 * single Runnable class can be posted for each of them.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final XuanzSpeechTranslationActivity activity;

    public DispatchRunnable(XuanzSpeechTranslationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 refresh, reset or update the activity; any other value, not just 3,
        // reports a failed translation.
        switch (this.kind) {
            case 0:
                XuanzSpeechTranslationActivity.refreshViews(this.activity);
                return;
            case 1:
                XuanzSpeechTranslationActivity.resetViews(this.activity);
                return;
            case 2:
                XuanzSpeechTranslationActivity.updateState(this.activity);
                return;
            default:
                XuanzSpeechTranslationActivity.AudioTranslateListener.showTranslationFailed(this.activity);
                return;
        }
    }
}
