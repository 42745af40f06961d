/*
 * Converts Date values to and from epoch milliseconds held in a long. It claims any type
 * assignable to Date.
 */
package com.caldevia.translate;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements ValueSerializer, ValueDeserializer {


    @Override
    public final boolean supports(Class<?> type) {
        return Date.class.isAssignableFrom(type);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        // The value must be a boxed Long. Any other number type fails the cast.
        return new Date((long)value);
    }

    @Override
    public final Object serialize(Object value) {
        return ((Date) value).getTime();
    }
}
