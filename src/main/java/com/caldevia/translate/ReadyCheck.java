/*
 * Single-method interface that answers, as a boolean, whether its implementer is ready.
 */
package com.caldevia.translate;

public interface ReadyCheck {

    boolean isReady();
}
