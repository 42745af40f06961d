/*
 * Holds references to the views of the text translation screen, so the activity can reach them
 * without repeated lookups. The constructor only stores its arguments, with no lookup or check, so
 * a view passed in the wrong position binds the wrong widget silently. The translate action area
 * is a nested binding, whose views are reached through that object.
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
 * Views of the text translation screen (layout xuanz_activity_main_new), built by hand in
 * XuanzTextActivity; it has no bind method. The layout root is passed twice: as rootView and as
 * mainLayout.
 */
public final class XuanzActivityMainNewBinding implements ViewBinding {

  /**
   * The view getRoot returns. The same object also arrives as mainLayout, so both fields refer to
   * one view.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final FrameLayout inputClearLayout;

  @NonNull
  public final FrameLayout inputToolLayout;

  @NonNull
  public final FrameLayout outputToolLayout;

  @NonNull
  public final FrameLayout outputMoreLayout;

  @NonNull
  public final FrameLayout outputExtraLayout;

  @NonNull
  public final FrameLayout inputSpeakLayout;

  @NonNull
  public final FrameLayout outputSpeakLayout;

  /**
   * A nested binding rather than a view; its children are reached through its own fields.
   */
  @NonNull
  public final XuanzMainLayoutActionTranslateBinding actionTranslate;

  @NonNull
  public final AppCompatImageView inputClearImage;

  @NonNull
  public final AppCompatImageView outputToolImage;

  @NonNull
  public final AppCompatImageView outputMoreImage;

  @NonNull
  public final AppCompatImageView outputSpeakImage;

  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final LinearLayoutCompat inputPanel;

  @NonNull
  public final LinearLayoutCompat outputPanel;

  @NonNull
  public final LinearLayoutCompat outputActionBar;

  /**
   * Both a Lottie view and a ProgressBar are bound, and the activity decides which is shown.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's own language switch widget, so its methods can be called without a cast.
   */
  @NonNull
  public final XuanzSwitchLanguageWidget switchLanguage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView outputText;

  public XuanzActivityMainNewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatEditText inputEdit, @NonNull FrameLayout inputClearLayout, @NonNull FrameLayout inputToolLayout, @NonNull FrameLayout outputToolLayout, @NonNull FrameLayout outputMoreLayout, @NonNull FrameLayout outputExtraLayout, @NonNull FrameLayout inputSpeakLayout, @NonNull FrameLayout outputSpeakLayout, @NonNull XuanzMainLayoutActionTranslateBinding actionTranslate, @NonNull AppCompatImageView inputClearImage, @NonNull AppCompatImageView outputToolImage, @NonNull AppCompatImageView outputMoreImage, @NonNull AppCompatImageView outputSpeakImage, @NonNull LinearLayoutCompat mainLayout, @NonNull LinearLayoutCompat inputPanel, @NonNull LinearLayoutCompat outputPanel, @NonNull LinearLayoutCompat outputActionBar, @NonNull LottieAnimationView lottieView, @NonNull ProgressBar progressBar, @NonNull XuanzSwitchLanguageWidget switchLanguage, @NonNull TextView hintText, @NonNull TextView outputText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.inputClearLayout = inputClearLayout;
    this.inputToolLayout = inputToolLayout;
    this.outputToolLayout = outputToolLayout;
    this.outputMoreLayout = outputMoreLayout;
    this.outputExtraLayout = outputExtraLayout;
    this.inputSpeakLayout = inputSpeakLayout;
    this.outputSpeakLayout = outputSpeakLayout;
    this.actionTranslate = actionTranslate;
    this.inputClearImage = inputClearImage;
    this.outputToolImage = outputToolImage;
    this.outputMoreImage = outputMoreImage;
    this.outputSpeakImage = outputSpeakImage;
    this.mainLayout = mainLayout;
    this.inputPanel = inputPanel;
    this.outputPanel = outputPanel;
    this.outputActionBar = outputActionBar;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.switchLanguage = switchLanguage;
    this.hintText = hintText;
    this.outputText = outputText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Gives the caller the layout root without exposing which field holds it.
    return this.rootView;
  }
}
