package com.caldevia.translate;

/**
 * Single-method callback that receives two int values together.
 */
public interface IntPairCallback {
    public abstract void onValuesChanged(int i, int i2);
}
