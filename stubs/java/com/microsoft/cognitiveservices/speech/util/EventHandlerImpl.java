// Stand-in for the Microsoft Speech SDK's event: the handlers added to it, called in order.
package com.microsoft.cognitiveservices.speech.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventHandlerImpl<T> {
    private final CopyOnWriteArrayList<EventHandler<T>> handlers = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<T> handler) {
        handlers.add(handler);
    }

    public void removeEventListener(EventHandler<T> handler) {
        handlers.remove(handler);
    }

    public void fireEvent(Object sender, T eventArgs) {
        for (EventHandler<T> handler : handlers) {
            handler.onEvent(sender, eventArgs);
        }
    }
}
