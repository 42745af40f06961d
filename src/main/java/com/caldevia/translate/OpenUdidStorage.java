/*
 * Adapts IdentifierStore to its Accessor interface for a single string kept under the key
 * "openudid". Reads and writes go straight to the store, validity and equality are delegated to
 * StringUtils2, and merge hands both candidates to a resolver. Values arrive as Object and are
 * cast to String, so any other type throws ClassCastException.
 */
package com.caldevia.translate;

public final class OpenUdidStorage implements IdentifierStore.Accessor {
    public final IdentifierStore storage;

    public OpenUdidStorage(IdentifierStore storage) {
        this.storage = storage;
    }

    @Override
    public final Object merge(Object obj, Object obj2, ValueResolver resolver) {
        String str = (String) obj;

        // The resolver receives a fresh accessor over the same storage.
        return (String) resolver.resolve(str, (String) obj2, new OpenUdidStorage(this.storage));
    }

    @Override
    public final boolean isSame(Object obj, Object obj2) {
        return StringUtils2.areEqual((String) obj, (String) obj2);
    }

    @Override
    public final boolean isValid(Object obj) {
        return StringUtils2.isValid((String) obj);
    }

    @Override
    public final Object read() {
        return this.storage.getString("openudid");
    }

    @Override
    public final void write(Object obj) {
        String str = (String) obj;

        this.storage.putString("openudid", str);
    }
}
