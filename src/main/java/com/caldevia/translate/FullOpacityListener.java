/*
 * Keeps the layer's x flag equal to whether r currently reads exactly 1.0. It calls invalidateSelf
 * on o only when the flag flips, so updates that leave the flag unchanged trigger no redraw.
 */
package com.caldevia.translate;

public final class FullOpacityListener implements BaseKeyframeAnimation.AnimationUpdateListener {
    public final com.airbnb.lottie.model.layer.a_2 layer;
    public FullOpacityListener(com.airbnb.lottie.model.layer.a_2 layer) {
        this.layer = layer;
    }
    @Override
    public final void onValueChanged() {
        com.airbnb.lottie.model.layer.a_2 layer = this.layer;
        boolean fullyOpaque;
        // This is an exact float comparison, so a value such as 0.999 sets the flag to false.
        if (layer.r.getFloatValue() == 1.0F) {
            fullyOpaque = true;
        } else {
            fullyOpaque = false;
        }
        if (fullyOpaque != layer.x) {
            layer.x = fullyOpaque;
            layer.o.invalidateSelf();
        }
    }
}
