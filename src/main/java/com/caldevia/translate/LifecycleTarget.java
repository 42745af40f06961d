/*
 * Base for deprecated Target implementations whose onDestroy is a final no-op that subclasses
 * cannot override.
 */
package com.caldevia.translate;

@Deprecated
public abstract class LifecycleTarget<Z> implements Target<Z> {
    @Override
    public final void onDestroy() {
    }
}
