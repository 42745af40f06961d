/*
 * Wraps the included empty page. bind finds the child with id m_layout_status_empty under the
 * given root and returns a binding holding both views, or throws a NullPointerException naming
 * that id.
 */
package com.caldevia.translate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;

/**
 * The included empty-list page.
 */
public final class XuanzLayoutStatusEmptyBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final View mLayoutStatusEmpty;

  public XuanzLayoutStatusEmptyBinding(@NonNull View rootView, @NonNull View mLayoutStatusEmpty) {
    this.rootView = rootView;
    this.mLayoutStatusEmpty = mLayoutStatusEmpty;
  }

  /**
   * With a single lookup the labelled block has one break. id is set first, so the message names
   * m_layout_status_empty when that view is absent.
   */
  @NonNull
  public static XuanzLayoutStatusEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.m_layout_status_empty;
      View mLayoutStatusEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutStatusEmpty == null) {
        break missingId;
      }
      return new XuanzLayoutStatusEmptyBinding(rootView, mLayoutStatusEmpty);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the view given to bind, not mLayoutStatusEmpty.
    return this.rootView;
  }
}
