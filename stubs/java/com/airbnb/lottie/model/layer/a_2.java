// Stands in for an obfuscated Lottie internal: the base layer (r in/out animation, x visible, o drawable, e/p add/remove animation).
package com.airbnb.lottie.model.layer;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.caldevia.translate.BaseKeyframeAnimation;
import com.caldevia.translate.FloatKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final LottieDrawable o;
    @Nullable
    public final FloatKeyframeAnimation r;
    public boolean x = true;
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public a_2(LottieDrawable drawable, @Nullable FloatKeyframeAnimation inOutAnimation) {
        this.o = drawable;
        this.r = inOutAnimation;
    }

    public void e(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void p(BaseKeyframeAnimation<?, ?> animation) {
        animations.remove(animation);
    }
}
