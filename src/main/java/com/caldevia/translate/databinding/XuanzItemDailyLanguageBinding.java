/*
 * Wraps one row of the daily phrases list. bind looks up each of eleven child views under a given
 * root and builds the binding only when all of them are found. Lookups run in a fixed order and
 * stop at the first missing view, which becomes a NullPointerException naming that view's resource
 * id. getRoot returns the root passed to bind, so the row view that was searched is the one handed
 * back.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.caldevia.translate.R;

/**
 * One phrase row of the daily phrases list: a header with the phrase and an expandable panel with
 * the translation and its share, copy and speak buttons.
 */
public final class XuanzItemDailyLanguageBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flCopy;

  @NonNull
  public final FrameLayout flExpand;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final FrameLayout flSpeak;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LottieAnimationView lottieSpeak;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  public XuanzItemDailyLanguageBinding(@NonNull View rootView, @NonNull FrameLayout flCopy, @NonNull FrameLayout flExpand, @NonNull FrameLayout flShare, @NonNull FrameLayout flSpeak, @NonNull ImageView ivArrow, @NonNull ImageView ivSpeak, @NonNull LinearLayout llHeader, @NonNull LottieAnimationView lottieSpeak, @NonNull ProgressBar progressBar, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCopy = flCopy;
    this.flExpand = flExpand;
    this.flShare = flShare;
    this.flSpeak = flSpeak;
    this.ivArrow = ivArrow;
    this.ivSpeak = ivSpeak;
    this.llHeader = llHeader;
    this.lottieSpeak = lottieSpeak;
    this.progressBar = progressBar;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Takes a view already inflated from the row layout and does not inflate anything itself. Each
   * step sets id before its lookup, so after any break id still names the view that failed. For
   * example, if fl_copy and fl_expand exist but fl_share does not, the block breaks with id =
   * R.id.fl_share, and the message names fl_share.
   */
  @NonNull
  public static XuanzItemDailyLanguageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // The labelled block is the single exit for every failed lookup. Control never falls out of it
    // normally, because its last statement returns.
    missingId: {
      id = R.id.fl_copy;
      FrameLayout flCopy = ViewBindings.findChildViewById(rootView, id);
      if (flCopy == null) {
        break missingId;
      }
      id = R.id.fl_expand;
      FrameLayout flExpand = ViewBindings.findChildViewById(rootView, id);
      if (flExpand == null) {
        break missingId;
      }
      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }
      id = R.id.fl_speak;
      FrameLayout flSpeak = ViewBindings.findChildViewById(rootView, id);
      if (flSpeak == null) {
        break missingId;
      }
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }
      id = R.id.iv_speak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      id = R.id.lottie_speak;
      LottieAnimationView lottieSpeak = ViewBindings.findChildViewById(rootView, id);
      if (lottieSpeak == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when all eleven lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new XuanzItemDailyLanguageBinding(rootView, flCopy, flExpand, flShare, flSpeak, ivArrow, ivSpeak, llHeader, lottieSpeak, progressBar, tvMore, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Returns the view given to bind, unchanged.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
