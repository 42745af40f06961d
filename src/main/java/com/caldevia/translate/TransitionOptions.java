/*
 * Base for Glide-style transition options that hold one transition factory, which defaults to
 * TransitionDefaults.DEFAULT. Equality and hash code depend only on that field, so options of
 * different subclasses with the same transition compare equal.
 */
package com.caldevia.translate;

import com.bumptech.glide.util.Util;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    public DataSourceResolver<? super TranscodeType> transition = TransitionDefaults.DEFAULT;

    @Override
    public final CHILD clone() {
        try {
            // This is a shallow copy, so the clone shares the same transition object. The class
            // implements Cloneable, and any CloneNotSupportedException is wrapped in a
            // RuntimeException.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TransitionOptions) {
            TransitionOptions transitionOptions = (TransitionOptions) obj;
            return Util.bothNullOrEqual(this.transition, transitionOptions.transition);
        }
        return false;
    }

    @Override
    public int hashCode() {
        DataSourceResolver<? super TranscodeType> transitionFactory = this.transition;
        return transitionFactory != null ? transitionFactory.hashCode() : 0;
    }
}
