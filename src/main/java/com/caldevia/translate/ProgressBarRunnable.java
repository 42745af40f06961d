/*
 * Shows or hides a ContentLoadingProgressBar when run, with type choosing the action.
 */
package com.caldevia.translate;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
    public final int type;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar progressBar, int type) {
        this.type = type;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        // Type 0 hides the bar; every other value, including negatives, shows it.
        switch (this.type) {
            case 0:
                // ContentLoadingProgressBar may hold back hide or show briefly so the bar doesn't
                // flicker.
                this.progressBar.hide();
                return;
            default:
                this.progressBar.show();
                return;
        }
    }
}
