package com.caldevia.translate;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Connectivity state and the system callback that keeps it up to date.
 */
public final class NetworkMonitor {

    /**
     * Last known state; the listener hears of each change.
     */
    public static final class Status {
        public boolean connected;
        public final ConnectivityMonitor.ConnectivityListener listener;

        public Status(boolean connected, @NonNull ConnectivityMonitor.ConnectivityListener listener) {
            this.connected = connected;
            this.listener = listener;
        }

        /**
         * Network callback: the new state is applied on the main thread.
         */
        public static final class Callback extends ConnectivityManager.NetworkCallback {
            public final Status status;
            public final Handler mainHandler = new Handler(Looper.getMainLooper());

            public Callback(@NonNull Status status) {
                this.status = status;
            }

            @Override
            public void onAvailable(@NonNull Network network) {
                mainHandler.post(new NetworkStateRunnable(this, true));
            }

            @Override
            public void onLost(@NonNull Network network) {
                mainHandler.post(new NetworkStateRunnable(this, false));
            }
        }
    }
}
