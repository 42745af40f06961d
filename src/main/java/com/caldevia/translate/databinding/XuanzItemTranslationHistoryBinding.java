/*
 * Holds the views of one translation-history row as final fields: the bubble, the check area with
 * its hook icon, and the source, target and language texts. It has only a constructor and getRoot.
 * The views arrive ready from the caller and are stored without checks.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the translation history, built by TranslationHistoryViewHolder.create after it has
 * checked every required id.
 */
public final class XuanzItemTranslationHistoryBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clBubble;

  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final ImageView ivHook;

  @NonNull
  public final AppCompatTextView tvSrc;

  @NonNull
  public final AppCompatTextView tvTarget;

  @NonNull
  public final AppCompatTextView tvLanguage;

  /**
   * The argument order must match the field order. Swapping two AppCompatTextView arguments such
   * as tvSrc and tvTarget would compile and put text in the wrong view.
   */
  public XuanzItemTranslationHistoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout clBubble, @NonNull FrameLayout flCheck, @NonNull ImageView ivHook, @NonNull AppCompatTextView tvSrc, @NonNull AppCompatTextView tvTarget, @NonNull AppCompatTextView tvLanguage) {
    this.rootView = rootView;
    this.clBubble = clBubble;
    this.flCheck = flCheck;
    this.ivHook = ivHook;
    this.tvSrc = tvSrc;
    this.tvTarget = tvTarget;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
