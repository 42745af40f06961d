/*
 * Cache key that wraps any object. Equality and hashing follow the wrapped object's own equals and
 * hashCode, while the digest is the object's toString encoded in Key.CHARSET.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(@NonNull Object object) {
        // The argument goes through Preconditions.checkNotNull before it is stored.
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        // Only another ObjectKey can be equal; a bare object equal to the wrapped one is not.
        if (o instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) o;
            return object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return ToolFunctions.newBuilder("ObjectKey{object=")
                .append(this.object)
                .append('}')
                .toString();
    }
}
