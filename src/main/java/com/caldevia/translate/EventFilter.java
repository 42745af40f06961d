package com.caldevia.translate;

/**
 * Chooses the AppLog instances that get an event.
 */
public interface EventFilter {
    boolean accepts(AppLogInstance instance);
}
