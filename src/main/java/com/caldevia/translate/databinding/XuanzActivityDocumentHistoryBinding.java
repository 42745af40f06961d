package com.caldevia.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;

/**
 * The document history screen. The field names are the ones its callers read: a is the root, b the
 * delete button, c back, d leaves check mode, e checks all, f enters check mode, g the check-all icon,
 * h the check-mode bar, i the list, j the checked count and k the total count.
 */
public final class XuanzActivityDocumentHistoryBinding implements ViewBinding {

  @NonNull
  public final View a;

  @NonNull
  public final TextView b;

  @NonNull
  public final FrameLayout c;

  @NonNull
  public final FrameLayout d;

  @NonNull
  public final FrameLayout e;

  @NonNull
  public final FrameLayout f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final RecyclerView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  public XuanzActivityDocumentHistoryBinding(@NonNull View a, @NonNull TextView b, @NonNull FrameLayout c, @NonNull FrameLayout d, @NonNull FrameLayout e, @NonNull FrameLayout f, @NonNull ImageView g, @NonNull LinearLayout h, @NonNull RecyclerView i, @NonNull TextView j, @NonNull TextView k) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
  }

  @NonNull
  public static XuanzActivityDocumentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanzActivityDocumentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xuanz_activity_document_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuanzActivityDocumentHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.delete_button;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      id = R.id.fl_back;
      FrameLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      id = R.id.fl_cancel;
      FrameLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = R.id.fl_check_all;
      FrameLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      id = R.id.fl_edit;
      FrameLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      id = R.id.iv_check_all;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }
      id = R.id.ll_check_mode;
      LinearLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }
      id = R.id.rv_history;
      RecyclerView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }
      id = R.id.tv_checked_count;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }
      id = R.id.tv_total_count;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }
      return new XuanzActivityDocumentHistoryBinding(rootView, b, c, d, e, f, g, h, i, j, k);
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
