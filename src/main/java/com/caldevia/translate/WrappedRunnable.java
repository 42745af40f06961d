package com.caldevia.translate;

import androidx.core.view.ViewKt;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.jvm.functions.Function0;

/**
 * One Runnable for two targets: kind 0 passes the callback to ViewKt.a, and every other kind
 * passes it to InvisibleFragment.f.
 */
public final class WrappedRunnable implements Runnable {
    public WrappedRunnable(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    public final int kind;
    public final Function0 callback;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewKt.a(this.callback);
                return;
            default:
                InvisibleFragment.f(this.callback);
                return;
        }
    }
}
