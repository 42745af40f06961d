package com.caldevia.translate;

public final class OptionKey extends BaseOptions<OptionKey> {

    @Override
    public final boolean equals(Object obj) {
        // The instance check stops other BaseOptions types from comparing equal. hashCode stays
        // the base one, which matches equals.
        return obj instanceof OptionKey && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
