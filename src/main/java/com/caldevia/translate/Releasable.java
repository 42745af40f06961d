/*
 * Abstract base with a nested guard: once its volatile released flag is set, checkNotReleased
 * throws IllegalStateException.
 */
package com.caldevia.translate;

public abstract class Releasable {

    public static final class ReleasedGuard extends Releasable {
        public volatile boolean released;

        public final void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
