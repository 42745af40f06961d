/*
 * Holds the home screen's root FrameLayout, a LinearLayoutCompat, the nested binding of the
 * function layout and the home language widget. The constructor only stores these four references,
 * and getRoot returns the FrameLayout, so every lookup happens in whatever code builds it.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldevia.translate.xuanzui.switchlanguage.XuanzHomeSwitchLanguageWidget;

/**
 * Built by hand in XuanzHomeFragment, which checks every required view first; it has no bind
 * method.
 */
public final class XuanzFragmentHomeBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat translationFactory;

  /**
   * A nested binding, not a View: its views are reached through it, and it must be built before
   * this constructor is called.
   */
  @NonNull
  public final XuanzMainLayoutFunctionBinding functionLayout;

  @NonNull
  public final XuanzHomeSwitchLanguageWidget translationSwitch;

  public XuanzFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat translationFactory, @NonNull XuanzMainLayoutFunctionBinding functionLayout, @NonNull XuanzHomeSwitchLanguageWidget translationSwitch) {
    this.rootView = rootView;
    this.translationFactory = translationFactory;
    this.functionLayout = functionLayout;
    this.translationSwitch = translationSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
