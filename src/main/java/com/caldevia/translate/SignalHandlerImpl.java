/*
 * Signal handler whose handle method has an empty body, so every signal it receives is ignored.
 */
package com.caldevia.translate;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalHandlerImpl implements SignalHandler {
    @Override
    public void handle(Signal sig) {
    }
}
