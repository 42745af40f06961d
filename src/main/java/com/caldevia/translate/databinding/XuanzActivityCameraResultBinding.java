/*
 * Holds references to the views of the photo result screen, so the activity can reach them without
 * repeated lookups. The constructor only stores each argument: nothing is looked up or checked
 * here, so passing the wrong view silently binds the wrong widget. The translate action area is a
 * nested binding, and its own views are reached through that object rather than through fields
 * here.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

/**
 * Views of the photo result screen (layout xuanz_activity_camera_result), built by hand in
 * XuanzCameraResultActivity; it has no bind method. The layout root is passed twice: as rootView
 * and as mainLayout.
 */
public final class XuanzActivityCameraResultBinding implements ViewBinding {

  /**
   * The view getRoot returns. The same object also arrives as mainLayout, so changes through
   * either field affect one view.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText sourceEditText;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout sourceClearButton;

  @NonNull
  public final FrameLayout resultCopyButton;

  @NonNull
  public final FrameLayout resultShareButton;

  @NonNull
  public final FrameLayout resultFullscreenButton;

  @NonNull
  public final FrameLayout sourceSpeakButton;

  @NonNull
  public final FrameLayout resultSpeakButton;

  /**
   * A nested binding rather than a view. Its children are reached through its own fields.
   */
  @NonNull
  public final XuanzMainLayoutActionTranslateBinding actionTranslateLayout;

  @NonNull
  public final AppCompatImageView sourceClearIcon;

  @NonNull
  public final AppCompatImageView resultCopyIcon;

  @NonNull
  public final AppCompatImageView resultShareIcon;

  @NonNull
  public final AppCompatImageView resultSpeakIcon;

  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final LinearLayoutCompat editLayout;

  @NonNull
  public final LinearLayoutCompat resultLayout;

  @NonNull
  public final LinearLayoutCompat resultActionLayout;

  /**
   * Both a Lottie view and a ProgressBar are bound here. Which one shows and when is decided by
   * the activity, not by this class.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's own language switch widget, so its methods can be called without a cast.
   */
  @NonNull
  public final XuanzSwitchLanguageWidget switchLanguageWidget;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView resultTextView;

  public XuanzActivityCameraResultBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatEditText sourceEditText, @NonNull FrameLayout backButton, @NonNull FrameLayout sourceClearButton, @NonNull FrameLayout resultCopyButton, @NonNull FrameLayout resultShareButton, @NonNull FrameLayout resultFullscreenButton, @NonNull FrameLayout sourceSpeakButton, @NonNull FrameLayout resultSpeakButton, @NonNull XuanzMainLayoutActionTranslateBinding actionTranslateLayout, @NonNull AppCompatImageView sourceClearIcon, @NonNull AppCompatImageView resultCopyIcon, @NonNull AppCompatImageView resultShareIcon, @NonNull AppCompatImageView resultSpeakIcon, @NonNull LinearLayoutCompat mainLayout, @NonNull LinearLayoutCompat editLayout, @NonNull LinearLayoutCompat resultLayout, @NonNull LinearLayoutCompat resultActionLayout, @NonNull LottieAnimationView lottieView, @NonNull ProgressBar progressBar, @NonNull XuanzSwitchLanguageWidget switchLanguageWidget, @NonNull TextView actionTextView, @NonNull TextView resultTextView) {
    this.rootView = rootView;
    this.sourceEditText = sourceEditText;
    this.backButton = backButton;
    this.sourceClearButton = sourceClearButton;
    this.resultCopyButton = resultCopyButton;
    this.resultShareButton = resultShareButton;
    this.resultFullscreenButton = resultFullscreenButton;
    this.sourceSpeakButton = sourceSpeakButton;
    this.resultSpeakButton = resultSpeakButton;
    this.actionTranslateLayout = actionTranslateLayout;
    this.sourceClearIcon = sourceClearIcon;
    this.resultCopyIcon = resultCopyIcon;
    this.resultShareIcon = resultShareIcon;
    this.resultSpeakIcon = resultSpeakIcon;
    this.mainLayout = mainLayout;
    this.editLayout = editLayout;
    this.resultLayout = resultLayout;
    this.resultActionLayout = resultActionLayout;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.switchLanguageWidget = switchLanguageWidget;
    this.actionTextView = actionTextView;
    this.resultTextView = resultTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Gives the caller the layout root without exposing which field holds it.
    return this.rootView;
  }
}
