/*
 * Binds the voice translation layout. inflate creates R.layout.xuanz_activity_speech_translation,
 * and bind collects eleven required children by id in the order of the constructor's parameters,
 * building the binding only if none is missing. A missing child stops the lookup at once and
 * becomes a NullPointerException that names it. The left and right speak areas each contribute
 * three views (a LinearLayout, a language TextView and a hint TextView) as separate fields, not as
 * a nested binding.
 */
package com.caldevia.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

/**
 * The voice translation screen: back, the language bar, the bubble list with its empty and
 * listening hints, and a hold-to-speak button with its language per side.
 */
public final class XuanzActivitySpeechTranslationBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flBack;

  /**
   * The language widget is found by the generic lookup, which casts to this type at the
   * assignment. A view of another type under switch_language would fail with ClassCastException,
   * not with the missing-view message.
   */
  @NonNull
  public final XuanzSwitchLanguageWidget switchLanguage;

  @NonNull
  public final RecyclerView rvSpeech;

  @NonNull
  public final TextView tvSpeechEmpty;

  @NonNull
  public final TextView tvSpeechListening;

  @NonNull
  public final LinearLayout llSpeakLeft;

  @NonNull
  public final TextView tvSpeakLeftLanguage;

  @NonNull
  public final TextView tvSpeakLeftHint;

  @NonNull
  public final LinearLayout llSpeakRight;

  @NonNull
  public final TextView tvSpeakRightLanguage;

  @NonNull
  public final TextView tvSpeakRightHint;

  /**
   * Six parameters are TextViews and two are LinearLayouts, so only argument order matches each
   * field to its view. bind passes them in declaration order.
   */
  public XuanzActivitySpeechTranslationBinding(@NonNull View rootView, @NonNull FrameLayout flBack, @NonNull XuanzSwitchLanguageWidget switchLanguage, @NonNull RecyclerView rvSpeech, @NonNull TextView tvSpeechEmpty, @NonNull TextView tvSpeechListening, @NonNull LinearLayout llSpeakLeft, @NonNull TextView tvSpeakLeftLanguage, @NonNull TextView tvSpeakLeftHint, @NonNull LinearLayout llSpeakRight, @NonNull TextView tvSpeakRightLanguage, @NonNull TextView tvSpeakRightHint) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.switchLanguage = switchLanguage;
    this.rvSpeech = rvSpeech;
    this.tvSpeechEmpty = tvSpeechEmpty;
    this.tvSpeechListening = tvSpeechListening;
    this.llSpeakLeft = llSpeakLeft;
    this.tvSpeakLeftLanguage = tvSpeakLeftLanguage;
    this.tvSpeakLeftHint = tvSpeakLeftHint;
    this.llSpeakRight = llSpeakRight;
    this.tvSpeakRightLanguage = tvSpeakRightLanguage;
    this.tvSpeakRightHint = tvSpeakRightHint;
  }

  @NonNull
  public static XuanzActivitySpeechTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanzActivitySpeechTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so inflate returns the layout root, not the
    // parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.xuanz_activity_speech_translation, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The root is added by hand so that bind
      // still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuanzActivitySpeechTranslationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      // Checks run top to bottom over descendants of rootView and stop at the first null. Example:
      // if every view exists except tv_speak_left_hint, seven lookups succeed, the eighth sets id
      // to R.id.tv_speak_left_hint and breaks, and the last three are never looked up.
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }
      id = R.id.switch_language;
      XuanzSwitchLanguageWidget switchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguage == null) {
        break missingId;
      }
      id = R.id.rv_speech;
      RecyclerView rvSpeech = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeech == null) {
        break missingId;
      }
      id = R.id.tv_speech_empty;
      TextView tvSpeechEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechEmpty == null) {
        break missingId;
      }
      id = R.id.tv_speech_listening;
      TextView tvSpeechListening = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechListening == null) {
        break missingId;
      }
      id = R.id.ll_speak_left;
      LinearLayout llSpeakLeft = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakLeft == null) {
        break missingId;
      }
      id = R.id.tv_speak_left_language;
      TextView tvSpeakLeftLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakLeftLanguage == null) {
        break missingId;
      }
      id = R.id.tv_speak_left_hint;
      TextView tvSpeakLeftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakLeftHint == null) {
        break missingId;
      }
      id = R.id.ll_speak_right;
      LinearLayout llSpeakRight = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakRight == null) {
        break missingId;
      }
      id = R.id.tv_speak_right_language;
      TextView tvSpeakRightLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakRightLanguage == null) {
        break missingId;
      }
      id = R.id.tv_speak_right_hint;
      TextView tvSpeakRightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakRightHint == null) {
        break missingId;
      }
      // Reached only when all eleven lookups returned non-null. rootView is stored as given, typed
      // as View whatever its layout class.
      return new XuanzActivitySpeechTranslationBinding(rootView, flBack, switchLanguage, rvSpeech, tvSpeechEmpty, tvSpeechListening, llSpeakLeft, tvSpeakLeftLanguage, tvSpeakLeftHint, llSpeakRight, tvSpeakRightLanguage, tvSpeakRightHint);
    }
    // Reached only through a break, so id holds the first missing view, and its resource name goes
    // into the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
