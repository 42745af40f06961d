package com.caldevia.translate;

import android.util.Log;

/**
 * Logs every tracked event of the app.
 */
public final class AppLogEventListener implements EventListener {
    @Override
    public void onEvent(EventPayload event) {
        Log.d(LogTag.TAG, "event " + event.name + " " + event.params);
    }
}
