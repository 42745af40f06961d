package com.caldevia.translate;

/**
 * Creates one object on first use, from the parameters of that call, and hands out the same
 * object afterwards.
 */
public abstract class PrefsFactory {
    // Number of parameters create expects.
    public final int paramCount;
    private volatile Object instance;

    public PrefsFactory(int paramCount) {
        this.paramCount = paramCount;
    }

    public abstract Object create(Object[] params);

    public final Object get(Object... params) {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create(params);
                }
            }
        }
        return instance;
    }
}
