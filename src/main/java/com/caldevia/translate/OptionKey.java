package com.caldevia.translate;

import com.bumptech.glide.request.BaseRequestOptions;

public final class OptionKey extends BaseRequestOptions<OptionKey> {

    @Override
    public final boolean equals(Object obj) {
        // The instance check stops other BaseRequestOptions types from comparing equal. hashCode stays
        // the base one, which matches equals.
        return obj instanceof OptionKey && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
