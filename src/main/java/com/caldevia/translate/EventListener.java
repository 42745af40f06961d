package com.caldevia.translate;

/**
 * Hears of tracked events.
 */
public interface EventListener {
    void onEvent(EventPayload event);
}
