/*
 * Binds a layout whose root is a LinearLayoutCompat. bind looks up the content_layout child,
 * checks that a tvTranslate TextView exists, and wraps the root and content layout in a new
 * binding. If either child is missing, it throws a NullPointerException that names the missing
 * resource. getRoot returns the root passed to the constructor.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;

public final class XuanzMainLayoutActionTranslateBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  public XuanzMainLayoutActionTranslateBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat linearLayoutCompat2) {
    this.rootView = linearLayoutCompat;
    this.contentLayout = linearLayoutCompat2;
  }

  @NonNull
  public static XuanzMainLayoutActionTranslateBinding bind(@NonNull View view) {
    // i holds the ID being checked, so the exception names the first missing view: it stays
    // content_layout if that lookup fails, and becomes tvTranslate only after content_layout was
    // found.
    int i = R.id.content_layout;
    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.content_layout);
    if (linearLayoutCompat != null) {
      // tvTranslate is only required to be present; it is not stored in any field.
      if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTranslate)) != null) {
        // The view passed in must itself be a LinearLayoutCompat, or this cast throws
        // ClassCastException.
        return new XuanzMainLayoutActionTranslateBinding((LinearLayoutCompat) view, linearLayoutCompat);
      }
      i = R.id.tvTranslate;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
