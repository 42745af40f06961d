package com.caldevia.translate;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Event listener registry that dispatches events to all registered listeners.
 *
 * <p>Maintains a thread-safe set of listeners ({@link #listeners}) and a
 * concurrent map ({@link #cache}).
 * {@link #dispatchEvent(EventPayload)} iterates over all registered listeners and
 * passes the event to each of them.</p>
 */
public final class ListenerRegistry {
    public static final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public static void dispatchEvent(final EventPayload event) {
        if (listeners.isEmpty()) {
            return;
        }
        for (final EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
