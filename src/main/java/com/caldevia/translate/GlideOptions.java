package com.caldevia.translate;

import com.bumptech.glide.request.BaseRequestOptions;

public final class GlideOptions extends BaseRequestOptions<GlideOptions> {

    @Override
    public final boolean equals(Object obj) {
        // The instance check stops other BaseRequestOptions types from comparing equal. hashCode stays
        // the base one, which matches equals.
        return obj instanceof GlideOptions && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
