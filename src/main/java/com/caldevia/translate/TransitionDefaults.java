package com.caldevia.translate;

import com.bumptech.glide.request.transition.NoTransition;

/**
 * Default transition: none, whatever the data source.
 */
public final class TransitionDefaults {
    public static final DataSourceResolver<Object> DEFAULT = dataSource -> NoTransition.get();
}
