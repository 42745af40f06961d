/*
 * Binds the document history layout. inflate builds the view tree from
 * xuanz_activity_document_history, and bind finds every required child by id, failing at once if
 * any is missing. Fields are final and set once, so the binding reflects the tree as it was found
 * at bind time. Callers use inflate when they need a new tree and bind when a tree already exists.
 */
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
 * The document history screen. flEdit enters check mode and flCancel leaves it; llCheckMode is the
 * check-mode bar, with flCheckAll, its icon ivCheckAll and the checked and total counts.
 */
public final class XuanzActivityDocumentHistoryBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flCheckAll;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout llCheckMode;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvCheckedCount;

  @NonNull
  public final TextView tvTotalCount;

  public XuanzActivityDocumentHistoryBinding(@NonNull View rootView, @NonNull TextView deleteButton, @NonNull FrameLayout flBack, @NonNull FrameLayout flCancel, @NonNull FrameLayout flCheckAll, @NonNull FrameLayout flEdit, @NonNull ImageView ivCheckAll, @NonNull LinearLayout llCheckMode, @NonNull RecyclerView rvHistory, @NonNull TextView tvCheckedCount, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.flBack = flBack;
    this.flCancel = flCancel;
    this.flCheckAll = flCheckAll;
    this.flEdit = flEdit;
    this.ivCheckAll = ivCheckAll;
    this.llCheckMode = llCheckMode;
    this.rvHistory = rvHistory;
    this.tvCheckedCount = tvCheckedCount;
    this.tvTotalCount = tvTotalCount;
  }

  @NonNull
  public static XuanzActivityDocumentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters declared on the XML root have nothing to be
    // generated against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanzActivityDocumentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards lets a given parent supply the
    // layout params while attaching only on request. With attachToParent true, parent must not be
    // null, or addView throws.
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
    // A labeled block: each lookup that finds nothing breaks out to the throw below. It returns
    // only if all ten views are found.
    missingId: {
      id = R.id.delete_button;
      // findChildViewById searches the descendants of rootView, so an id set on rootView itself is
      // not matched.
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }
      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }
      id = R.id.fl_check_all;
      FrameLayout flCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (flCheckAll == null) {
        break missingId;
      }
      id = R.id.fl_edit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }
      id = R.id.iv_check_all;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }
      id = R.id.ll_check_mode;
      LinearLayout llCheckMode = ViewBindings.findChildViewById(rootView, id);
      if (llCheckMode == null) {
        break missingId;
      }
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }
      id = R.id.tv_checked_count;
      TextView tvCheckedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedCount == null) {
        break missingId;
      }
      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }
      return new XuanzActivityDocumentHistoryBinding(rootView, deleteButton, flBack, flCancel, flCheckAll, flEdit, ivCheckAll, llCheckMode, rvHistory, tvCheckedCount, tvTotalCount);
    }
    // getResourceName returns the full name, such as package:id/rv_history, so the message names
    // the view. When several views are missing, only the first in this lookup order is reported.
    String resourceName = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code catching resource exceptions will
    // not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same view that was passed to bind, whatever its type.
    return this.rootView;
  }
}
