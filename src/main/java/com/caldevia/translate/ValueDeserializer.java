package com.caldevia.translate;

import java.lang.reflect.Type;

/**
 * Turns JSON values back into objects of the given type.
 */
public interface ValueDeserializer {
    boolean supports(Class<?> type);

    Object deserialize(Object value, Type type);
}
