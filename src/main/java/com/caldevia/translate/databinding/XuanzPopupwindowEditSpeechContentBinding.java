/*
 * Binds a popup layout rooted in a LinearLayout that holds an edit text and two text views. bind
 * looks up action_view, edit_text and title_view in that order. On the first null it leaves the
 * labelled block and throws a NullPointerException naming that resource. When all three are found
 * it builds the binding, and getRoot returns the root view given to bind.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;

public final class XuanzPopupwindowEditSpeechContentBinding implements ViewBinding {

  @NonNull
  public final AppCompatTextView actionView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * The parameter order is root, edit text, title, then action, which differs from the order bind
   * looks them up in.
   */
  public XuanzPopupwindowEditSpeechContentBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatEditText appCompatEditText, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
    this.rootView = linearLayout;
    this.editText = appCompatEditText;
    this.titleView = appCompatTextView;
    this.actionView = appCompatTextView2;
  }

  @NonNull
  public static XuanzPopupwindowEditSpeechContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // break missingId skips the return and goes straight to the throw below, with id still naming
    // the lookup that failed.
    missingId: {
      id = R.id.action_view;
      AppCompatTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Arguments are reordered to match the constructor. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new XuanzPopupwindowEditSpeechContentBinding((LinearLayout) rootView, editText, titleView, actionView);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
