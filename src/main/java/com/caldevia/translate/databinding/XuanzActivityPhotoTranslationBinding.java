/*
 * Groups eighteen view references of the translation screen: a source EditText and a target
 * TextView, the copy, share, expand and play buttons, the icon, animation and progress views of
 * the two play buttons, and the language switcher. Nothing here inflates or finds views. The
 * constructor stores exactly what it is given, and getRoot returns the LinearLayoutCompat root.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

/**
 * Views of the prefilled translation screen (layout xuanz_activity_photo_translation), built by hand in
 * XuanzCameraTranslationActivity; it has no bind method.
 */
public final class XuanzActivityPhotoTranslationBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final EditText etSource;

  @NonNull
  public final FrameLayout flSourceCopy;

  @NonNull
  public final FrameLayout flTargetCopy;

  @NonNull
  public final FrameLayout flTargetShare;

  @NonNull
  public final FrameLayout flTargetExpand;

  @NonNull
  public final FrameLayout flSourcePlay;

  @NonNull
  public final FrameLayout flTargetPlay;

  @NonNull
  public final AppCompatImageView ivTargetShare;

  @NonNull
  public final AppCompatImageView ivTargetExpand;

  @NonNull
  public final AppCompatImageView ivSourcePlay;

  @NonNull
  public final AppCompatImageView ivTargetPlay;

  /**
   * Each of the two play buttons has an icon, a Lottie animation and a ProgressBar, and all three
   * are held per side. Which of them is visible is left to the caller.
   */
  @NonNull
  public final LottieAnimationView lottieSourcePlay;

  @NonNull
  public final LottieAnimationView lottieTargetPlay;

  @NonNull
  public final ProgressBar pbSourcePlay;

  @NonNull
  public final ProgressBar pbTargetPlay;

  @NonNull
  public final XuanzSwitchLanguageWidget switchLanguage;

  @NonNull
  public final TextView tvTarget;

  /**
   * Argument order is the only thing that ties each field to its view. Six parameters are
   * FrameLayouts and four are AppCompatImageViews, so swapped arguments would compile but bind the
   * wrong views. Nothing is checked for null.
   */
  public XuanzActivityPhotoTranslationBinding(@NonNull LinearLayoutCompat root, @NonNull EditText etSource, @NonNull FrameLayout flSourceCopy, @NonNull FrameLayout flTargetCopy, @NonNull FrameLayout flTargetShare, @NonNull FrameLayout flTargetExpand, @NonNull FrameLayout flSourcePlay, @NonNull FrameLayout flTargetPlay, @NonNull AppCompatImageView ivTargetShare, @NonNull AppCompatImageView ivTargetExpand, @NonNull AppCompatImageView ivSourcePlay, @NonNull AppCompatImageView ivTargetPlay, @NonNull LottieAnimationView lottieSourcePlay, @NonNull LottieAnimationView lottieTargetPlay, @NonNull ProgressBar pbSourcePlay, @NonNull ProgressBar pbTargetPlay, @NonNull XuanzSwitchLanguageWidget switchLanguage, @NonNull TextView tvTarget) {
    this.root = root;
    this.etSource = etSource;
    this.flSourceCopy = flSourceCopy;
    this.flTargetCopy = flTargetCopy;
    this.flTargetShare = flTargetShare;
    this.flTargetExpand = flTargetExpand;
    this.flSourcePlay = flSourcePlay;
    this.flTargetPlay = flTargetPlay;
    this.ivTargetShare = ivTargetShare;
    this.ivTargetExpand = ivTargetExpand;
    this.ivSourcePlay = ivSourcePlay;
    this.ivTargetPlay = ivTargetPlay;
    this.lottieSourcePlay = lottieSourcePlay;
    this.lottieTargetPlay = lottieTargetPlay;
    this.pbSourcePlay = pbSourcePlay;
    this.pbTargetPlay = pbTargetPlay;
    this.switchLanguage = switchLanguage;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns root as a View for the ViewBinding contract. Here the field is named root, while the
    // other bindings in this package use rootView.
    return this.root;
  }
}
