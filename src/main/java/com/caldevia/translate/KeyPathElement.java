package com.caldevia.translate;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * An element that key paths can reach: resolveKeyPath adds the key paths that match it, and
 * addValueCallback sets a value callback for one of its properties.
 */
public interface KeyPathElement {
    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    void addValueCallback(@Nullable AnimationValueCallback callback, Object property);
}
