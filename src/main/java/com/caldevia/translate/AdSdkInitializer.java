package com.caldevia.translate;

import android.content.Context;

/**
 * Sets up an ad network SDK.
 */
public final class AdSdkInitializer {
    public boolean initialized;

    public void init(Context context) {
        initialized = true;
    }
}
