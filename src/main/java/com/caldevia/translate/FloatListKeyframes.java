/*
 * Holds a list of float keyframes and turns it into a FloatKeyframeAnimation; each call to
 * createAnimation builds a new animation over the same list.
 */
package com.caldevia.translate;

import java.util.ArrayList;
import java.util.List;

public final class FloatListKeyframes extends KeyframeValueBase {
    public FloatListKeyframes(ArrayList list) {
        super(list);
    }

    @Override
    public final BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation((List) this.keyframes);
    }
}
