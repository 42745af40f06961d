/*
 * Binds the history layout. inflate builds R.layout.xuanz_activity_translation_history, and bind
 * looks up ten required children by id, wrapping the included empty page in
 * XuanzLayoutStatusEmptyBinding before calling the constructor. The check-mode controls are plain
 * fields that nothing here toggles: llCheckMode, the cancel, check-all, delete and edit buttons,
 * the check-all icon and the two counters. Any show, hide or count update is left to the caller.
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
 * The history tab: the list, its empty page, and the bar for deleting checked rows.
 */
public final class XuanzActivityTranslationHistoryBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flCheckAll;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flEdit;

  /**
   * Nested binding rather than a View, so callers reach the empty page's own views through it. It
   * is built from the view found under include_empty.
   */
  @NonNull
  public final XuanzLayoutStatusEmptyBinding includeEmpty;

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

  /**
   * Four parameters are FrameLayouts and two are TextViews, so argument order alone decides which
   * button or counter each field gets. bind passes them in declaration order.
   */
  public XuanzActivityTranslationHistoryBinding(@NonNull View rootView, @NonNull FrameLayout flCancel, @NonNull FrameLayout flCheckAll, @NonNull FrameLayout flDelete, @NonNull FrameLayout flEdit, @NonNull XuanzLayoutStatusEmptyBinding includeEmpty, @NonNull ImageView ivCheckAll, @NonNull LinearLayout llCheckMode, @NonNull RecyclerView rvHistory, @NonNull TextView tvCheckedCount, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.flCheckAll = flCheckAll;
    this.flDelete = flDelete;
    this.flEdit = flEdit;
    this.includeEmpty = includeEmpty;
    this.ivCheckAll = ivCheckAll;
    this.llCheckMode = llCheckMode;
    this.rvHistory = rvHistory;
    this.tvCheckedCount = tvCheckedCount;
    this.tvTotalCount = tvTotalCount;
  }

  @NonNull
  public static XuanzActivityTranslationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanzActivityTranslationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root, not the parent, and that root is the
    // view bind searches. Passing parent still lets it build fitting layout params.
    View root = inflater.inflate(R.layout.xuanz_activity_translation_history, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The root is added by hand so that bind
      // receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuanzActivityTranslationHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      // Lookups follow this order over descendants of rootView. Example: in a layout missing both
      // fl_delete and rv_history, the third lookup already breaks, so the exception names
      // fl_delete and rv_history is never reached.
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
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }
      id = R.id.fl_edit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }
      id = R.id.include_empty;
      View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The included root is wrapped at once, before the next id is looked up.
      XuanzLayoutStatusEmptyBinding includeEmpty = XuanzLayoutStatusEmptyBinding.bind(includeEmptyView);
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
      // Reached only when all ten lookups succeeded. rootView itself is kept as the root without
      // being checked.
      return new XuanzActivityTranslationHistoryBinding(rootView, flCancel, flCheckAll, flDelete, flEdit, includeEmpty, ivCheckAll, llCheckMode, rvHistory, tvCheckedCount, tvTotalCount);
    }
    // Reached only through a break, so id is the first missing view, and its full resource name
    // ends the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
