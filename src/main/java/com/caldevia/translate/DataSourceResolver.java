package com.caldevia.translate;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface DataSourceResolver<R> {
    /**
     * Maps where the data came from to a Transition.
     */
    Transition resolve(DataSource dataSource);
}
