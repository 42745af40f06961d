/*
 * Animation-end listener that removes the view from its host, reports the view's tag to the host's
 * listener, and only then clears the host's animating flag.
 */
package com.caldevia.translate;

import android.view.View;
import android.view.animation.Animation;

/**
 * 动画结束时移除视图。
 */
public final class RemoveViewOnAnimationEnd extends AnimatedOverlayHost.AnimationEndListener {
  public final AnimatedOverlayHost owner;
  public final View view;
  public final String viewTag;

  public RemoveViewOnAnimationEnd(AnimatedOverlayHost owner, View view, String viewTag) {
    this.owner = owner;
    this.view = view;
    this.viewTag = viewTag;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    owner.removeView(view);
    owner.listener.onViewRemoved(viewTag);
    owner.animating = false;
  }
}
