package com.caldevia.translate;

/**
 * Settles two values of one identifier, using the accessor to check and store the result.
 */
public interface ValueResolver {
    Object resolve(Object first, Object second, IdentifierStore.Accessor accessor);
}
