/*
 * Adapts the serial_number string in IdentifierStore to the Accessor contract. read and write go
 * straight to that key, and isValid rejects empty values and the literal unknown. merge hands both
 * candidates to the supplied ValueResolver, together with a new accessor over the same store.
 */
package com.caldevia.translate;

import android.text.TextUtils;

public final class SerialNumberAccessor implements IdentifierStore.Accessor {
    public final IdentifierStore storage;

    public SerialNumberAccessor(IdentifierStore identifierStore) {
        this.storage = identifierStore;
    }

    @Override
    public final Object merge(Object first, Object second, ValueResolver resolver) {
        return (String) resolver.resolve((String) first, (String) second, new SerialNumberAccessor(storage));
    }

    @Override
    public final boolean isSame(Object first, Object second) {
        return StringUtils2.areEqual((String) first, (String) second);
    }

    @Override
    public final boolean isValid(Object obj) {
        String value = (String) obj;
        // For example, null, an empty string and unknown are all invalid, while any other text
        // passes.
        return !TextUtils.isEmpty(value) && !TextUtils.equals(value, "unknown");
    }

    @Override
    public final Object read() {
        return this.storage.getString("serial_number");
    }

    @Override
    public final void write(Object obj) {
        this.storage.putString("serial_number", (String) obj);
    }
}
