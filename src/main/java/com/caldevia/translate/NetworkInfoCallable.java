/*
 * Looks up the currently active network's information through the connectivity service. It is
 * wrapped in a Callable so it can run on an executor. The result is null when no network is
 * active.
 */
package com.caldevia.translate;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.Callable;

public final class NetworkInfoCallable implements Callable {
    public final Context context;

    public NetworkInfoCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        // The system service is fetched through the application context rather than the stored
        // one.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }
}
