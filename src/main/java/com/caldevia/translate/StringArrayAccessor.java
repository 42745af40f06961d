/*
 * Adapts the owner's string array to the IdentifierStore.Accessor contract. Reads and writes go
 * through the owner, isValid accepts only non-empty arrays, isSame compares while ignoring order,
 * and merge hands the choice to a ValueResolver.
 */
package com.caldevia.translate;

public final class StringArrayAccessor implements IdentifierStore.Accessor {

    public final IdentifierStore owner;

    public StringArrayAccessor(IdentifierStore owner) {
        this.owner = owner;
    }

    @Override
    public Object read() {
        return this.owner.getStringArray();
    }

    @Override
    public boolean isValid(Object value) {
        String[] values = (String[]) value;
        return values != null && values.length > 0;
    }

    @Override
    public void write(Object value) {
        String[] values = (String[]) value;
        this.owner.putStringArray(values);
    }

    @Override
    public boolean isSame(Object oldValue, Object newValue) {
        String[] oldItem = (String[]) oldValue;
        String[] newItem = (String[]) newValue;
        // The same reference, including both values being null, counts as equal.
        if (oldItem == newItem) {
            return true;
        }
        if (oldItem == null || newItem == null || oldItem.length != newItem.length) {
            return false;
        }
        // Each old item must equal some new item, so order is ignored: [a, b] and [b, a] match.
        for (String itemA : oldItem) {
            boolean matched = false;
            for (String itemB : newItem) {
                if (StringUtils2.areEqual(itemB, itemA)) {
                    matched = true;
                }
            }
            if (!matched) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object merge(Object a, Object b, ValueResolver resolver) {
        // A fresh accessor over the same owner is handed to the resolver along with both arrays.
        return (String[]) resolver.resolve((String[]) a, (String[]) b, new StringArrayAccessor(owner));
    }
}
