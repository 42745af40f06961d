package com.caldevia.translate;

/**
 * Exposes the "udid" entry of an IdentifierStore as Strings. Every Object argument is cast to String,
 * so any other type throws ClassCastException.
 */
public final class UdidStore implements IdentifierStore.Accessor {
    public final IdentifierStore store;

    @Override
    public final Object merge(Object arrayLoader, Object arrayLoader2, ValueResolver merger) {
        String str = (String) arrayLoader;
        String str2 = (String) arrayLoader2;
        // Gives the merger a new accessor that wraps this same store.
        return (String) merger.resolve(str, str2, new UdidStore(this.store));
    }

    @Override
    public final boolean isSame(Object obj, Object obj2) {
        return StringUtils2.stringsEqual((String) obj, (String) obj2);
    }

    @Override
    public final boolean isValid(Object obj) {
        return StringUtils2.isValid((String) obj);
    }

    @Override
    public final Object read() {
        return this.store.getString("udid");
    }

    @Override
    public final void write(Object obj) {
        String str = (String) obj;
        this.store.putString("udid", str);
    }

    public UdidStore(IdentifierStore identifierStore) {
        this.store = identifierStore;
    }
}
