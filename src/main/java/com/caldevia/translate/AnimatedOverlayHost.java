package com.caldevia.translate;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A layout that shows views over its content with an animation; the listener hears which view
 * (by tag) was removed, and animating is true while an animation runs.
 */
public class AnimatedOverlayHost extends FrameLayout {
    @Nullable
    public OnViewRemovedListener listener;
    public boolean animating;

    public AnimatedOverlayHost(Context context) {
        super(context);
    }

    public interface OnViewRemovedListener {
        void onViewRemoved(String tag);
    }

    /**
     * Animation listener that only cares about the end.
     */
    public abstract static class AnimationEndListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
