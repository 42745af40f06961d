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
        // Type 0 calls d; every other value, including negatives, calls c.
        switch (this.type) {
            case 0:
                ContentLoadingProgressBar.d(this.progressBar);
                return;
            default:
                ContentLoadingProgressBar.c(this.progressBar);
                return;
        }
    }
}
