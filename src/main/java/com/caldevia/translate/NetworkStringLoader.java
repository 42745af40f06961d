/*
 * Callable that reports the active network as its type name and subtype name joined by a colon,
 * read from ConnectivityManager at call time; a null context, a missing service or no active
 * network each give an empty string.
 */
package com.caldevia.translate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

/**
 * The active network as "type:subtype" (for example "MOBILE:LTE"); "" with no network.
 */
public final class NetworkStringLoader implements Callable<String> {
    @Nullable
    public final Context context;

    public NetworkStringLoader(@Nullable Context context) {
        this.context = context;
    }

    @Override
    public String call() {
        // Checked first because the context is nullable and getSystemService needs it.
        if (context == null) {
            return "";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName() + ":" + info.getSubtypeName();
    }
}
