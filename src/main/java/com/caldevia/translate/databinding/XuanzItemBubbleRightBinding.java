/*
 * Holds the eleven views of a right-hand speech bubble, the root included, as final fields so
 * callers skip repeated lookups. There is no bind or inflate method here. The caller builds the
 * binding from views it has already found, and getRoot returns the LinearLayoutCompat given as
 * rootView.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * One right speech bubble, built by SpeechTranslationViewHolder.createViewHolder after it has checked
 * every required id.
 */
public final class XuanzItemBubbleRightBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final FrameLayout flSpeech;

  @NonNull
  public final AppCompatImageView ivSpeech;

  @NonNull
  public final LottieAnimationView lottiePlayAudio;

  @NonNull
  public final ProgressBar progressCircularSpeech;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSrc;

  @NonNull
  public final AppCompatTextView tvSrcCopy;

  @NonNull
  public final AppCompatTextView tvTarget;

  @NonNull
  public final AppCompatTextView tvTargetCopy;

  /**
   * Copies each argument into its field unchecked. Because nine parameters share a type with
   * another, such as tvSrc and tvTarget, a swapped argument compiles and puts text into the wrong
   * view.
   */
  public XuanzItemBubbleRightBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout flEdit, @NonNull FrameLayout flSpeech, @NonNull AppCompatImageView ivSpeech, @NonNull LottieAnimationView lottiePlayAudio, @NonNull ProgressBar progressCircularSpeech, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvSrc, @NonNull AppCompatTextView tvSrcCopy, @NonNull AppCompatTextView tvTarget, @NonNull AppCompatTextView tvTargetCopy) {
    this.rootView = rootView;
    this.flEdit = flEdit;
    this.flSpeech = flSpeech;
    this.ivSpeech = ivSpeech;
    this.lottiePlayAudio = lottiePlayAudio;
    this.progressCircularSpeech = progressCircularSpeech;
    this.tvDate = tvDate;
    this.tvSrc = tvSrc;
    this.tvSrcCopy = tvSrcCopy;
    this.tvTarget = tvTarget;
    this.tvTargetCopy = tvTargetCopy;
  }

  /**
   * Returns rootView, the bubble's outer LinearLayoutCompat, as a plain View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
