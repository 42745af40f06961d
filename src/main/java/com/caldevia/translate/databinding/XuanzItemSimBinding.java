/*
 * Wraps one simultaneous-interpretation line. inflate builds the row view from
 * R.layout.xuanz_item_sim and hands it to bind. bind finds the source and target text views or
 * throws a NullPointerException naming the first one missing. Callers that already have the view
 * can call bind directly.
 */
package com.caldevia.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;

/**
 * One line of simultaneous interpretation: the recognised text and its translation.
 */
public final class XuanzItemSimBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  public XuanzItemSimBinding(@NonNull View rootView, @NonNull TextView sourceText, @NonNull TextView targetText) {
    this.rootView = rootView;
    this.sourceText = sourceText;
    this.targetText = targetText;
  }

  /**
   * Passes no parent, so the layout root's layout_ attributes have no parent to build LayoutParams
   * from.
   */
  @NonNull
  public static XuanzItemSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanzItemSimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards only when asked, so bind runs on the
    // same root either way. attachToParent set to true requires a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.xuanz_item_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuanzItemSimBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // id is set before each lookup, so a missing target_text after a found source_text produces a
    // message naming target_text.
    missingId: {
      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }
      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }
      return new XuanzItemSimBinding(rootView, sourceText, targetText);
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
