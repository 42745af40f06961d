package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;

/**
 * One row of the document history. The field names are the ones its callers read: a is the root,
 * b the card, c the check area, d the check icon, e the file type icon, f the file name and g the
 * language pair.
 */
public final class XuanzItemDocumentHistoryItemBinding implements ViewBinding {

  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final FrameLayout c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  public XuanzItemDocumentHistoryItemBinding(@NonNull View a, @NonNull View b, @NonNull FrameLayout c, @NonNull ImageView d, @NonNull ImageView e, @NonNull TextView f, @NonNull TextView g) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @NonNull
  public static XuanzItemDocumentHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.item_card;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      id = R.id.fl_check;
      FrameLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      id = R.id.iv_check;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = R.id.file_type_icon;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      id = R.id.file_name_text;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      id = R.id.history_language_tag;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }
      return new XuanzItemDocumentHistoryItemBinding(rootView, b, c, d, e, f, g);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public final View getRoot() {
    return this.a;
  }
}
