package com.caldevia.translate;

import com.bumptech.glide.load.DataSource;

public interface DataSourceResolver<R> {
    /**
     * Maps where the data came from to a FetchResult.
     */
    FetchResult resolve(DataSource dataSource);
}
