package com.caldevia.translate;

import kotlin.jvm.functions.Function0;

/**
 * One Runnable for two targets, a delayed View action (kind 0) and a PermissionX result posted
 * back to the main thread (every other kind); both run the callback.
 */
public final class WrappedRunnable implements Runnable {
    public WrappedRunnable(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final int kind;
    public final Function0 callback;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
