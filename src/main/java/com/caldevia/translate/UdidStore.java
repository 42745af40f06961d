package com.caldevia.translate;

/**
 * Exposes the "udid" entry of an IdentifierStore as Strings. Every Object argument is cast to String,
 * so any other type throws ClassCastException.
 */
public final class UdidStore implements IdentifierStore.Accessor {
    public final IdentifierStore store;

    @Override
    public final Object merge(Object first, Object second, ValueResolver merger) {
        String str = (String) first;
        String str2 = (String) second;
        // Gives the merger a new accessor that wraps this same store.
        return (String) merger.resolve(str, str2, new UdidStore(this.store));
    }

    @Override
    public final boolean isSame(Object first, Object second) {
        return StringUtils2.stringsEqual((String) first, (String) second);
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
