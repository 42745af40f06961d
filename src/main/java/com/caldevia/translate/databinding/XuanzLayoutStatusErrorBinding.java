/*
 * Wraps the included error page. bind finds the error container and then its retry button under
 * the given root. It either returns a binding exposing both or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;

/**
 * The included load-error page with its retry button.
 */
public final class XuanzLayoutStatusErrorBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final View mLayoutStatusError;

  @NonNull
  public final TextView mTextStatusRetryButton;

  public XuanzLayoutStatusErrorBinding(@NonNull View rootView, @NonNull View mLayoutStatusError, @NonNull TextView mTextStatusRetryButton) {
    this.rootView = rootView;
    this.mLayoutStatusError = mLayoutStatusError;
    this.mTextStatusRetryButton = mTextStatusRetryButton;
  }

  /**
   * id is reassigned before each lookup. If the container exists but m_text_status_retry_button
   * does not, the break leaves id on the button, and the message names it.
   */
  @NonNull
  public static XuanzLayoutStatusErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.m_layout_status_error;
      View mLayoutStatusError = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutStatusError == null) {
        break missingId;
      }
      id = R.id.m_text_status_retry_button;
      TextView mTextStatusRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (mTextStatusRetryButton == null) {
        break missingId;
      }
      // Reached only when both lookups returned a view.
      return new XuanzLayoutStatusErrorBinding(rootView, mLayoutStatusError, mTextStatusRetryButton);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root given to bind rather than mLayoutStatusError.
    return this.rootView;
  }
}
