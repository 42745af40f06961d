/*
 * Turns a list of Lottie masks into two lists aligned by index. For each mask it adds a
 * PathKeyframe built from the mask path's keyframes and an opacity animation created from the
 * mask's opacity, so index i in both lists belongs to masks.get(i).
 */
package com.caldevia.translate;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

// Holds mask paths
public final class MaskPathsHolder {
    public final ArrayList maskPaths;
    public final ArrayList maskOpacities;
    public final List<Mask> masks;

    public MaskPathsHolder(final List<Mask> masks) {
        this.masks = masks;
        this.maskPaths = new ArrayList<>(masks.size());
        this.maskOpacities = new ArrayList<>(masks.size());
        for (int i = 0; i < masks.size(); ++i) {
            final AnimatableShapeValue maskPathShape = masks.get(i).getMaskPath();
            this.maskPaths.add(new PathKeyframe((List) maskPathShape.getKeyframes()));
            this.maskOpacities.add(masks.get(i).getOpacity().createAnimation());
        }
    }
}
