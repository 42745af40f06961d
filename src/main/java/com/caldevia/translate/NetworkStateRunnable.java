package com.caldevia.translate;

import com.bumptech.glide.util.Util;

/**
 * Runnable that applies a network connectivity state to the status held by
 * a {@link NetworkMonitor.Status.Callback} and notifies the status listener
 * when the state has changed (true = connected, false = disconnected).
 */
public final class NetworkStateRunnable implements Runnable {
    public final NetworkMonitor.Status.Callback callback;
    public final boolean connected;

    public NetworkStateRunnable(final NetworkMonitor.Status.Callback callback, final boolean connected) {
        this.callback = callback;
        this.connected = connected;
    }

    @Override
    public void run() {
        Util.assertMainThread();
        final NetworkMonitor.Status status = callback.status;
        final boolean wasConnected = status.connected;
        status.connected = connected;
        if (wasConnected != connected) {
            status.listener.onConnectivityChanged(connected);
        }
    }
}
