/*
 * Runnable that shows the stored message as a short toast in the fragment's context. Both mode
 * branches do the same thing.
 */
package com.caldevia.translate;

import android.widget.Toast;

import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

public final class ToastTask implements Runnable {

    public final int mode;
    public final YLMultiSubscribeFragment fragment;
    public final String message;

    public ToastTask(YLMultiSubscribeFragment fragment, String message, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Toast.makeText needs a thread with a Looper, so this should run on the main
                // thread or another Looper thread.
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
