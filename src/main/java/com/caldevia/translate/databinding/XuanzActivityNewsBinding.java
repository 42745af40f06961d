/*
 * Binds the notices layout. inflate builds R.layout.xuanz_activity_news and passes the result to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * every one is found. The two included status pages are wrapped in their own binding classes, so
 * callers reach their inner views through includeEmpty and includeEmptyError. Once built, the
 * object only holds references and looks nothing up again.
 */
package com.caldevia.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;

/**
 * The notices screen: the back and read-all buttons, the refreshable list, and the empty and error
 * pages in their container.
 */
public final class XuanzActivityNewsBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flMessageReadall;

  @NonNull
  public final FrameLayout flStatusContainer;

  /**
   * Nested binding rather than a View, made from the view with id include_empty.
   */
  @NonNull
  public final XuanzLayoutStatusEmptyBinding includeEmpty;

  @NonNull
  public final XuanzLayoutStatusErrorBinding includeEmptyError;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  public XuanzActivityNewsBinding(@NonNull View rootView, @NonNull FrameLayout flBack, @NonNull FrameLayout flMessageReadall, @NonNull FrameLayout flStatusContainer, @NonNull XuanzLayoutStatusEmptyBinding includeEmpty, @NonNull XuanzLayoutStatusErrorBinding includeEmptyError, @NonNull RecyclerView rvNews, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flMessageReadall = flMessageReadall;
    this.flStatusContainer = flStatusContainer;
    this.includeEmpty = includeEmpty;
    this.includeEmptyError = includeEmptyError;
    this.rvNews = rvNews;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static XuanzActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanzActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params for that
    // parent. It also makes inflate return the layout's own root, which is the view bind needs.
    View root = inflater.inflate(R.layout.xuanz_activity_news, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Attaching by hand keeps root,
      // not parent, as the value given to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuanzActivityNewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      // Lookups search the descendants of rootView, not rootView itself, and stop at the first
      // null. Example: with fl_back and fl_message_readall present but fl_status_container absent,
      // the block is left with id equal to R.id.fl_status_container.
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }
      id = R.id.fl_message_readall;
      FrameLayout flMessageReadall = ViewBindings.findChildViewById(rootView, id);
      if (flMessageReadall == null) {
        break missingId;
      }
      id = R.id.fl_status_container;
      FrameLayout flStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStatusContainer == null) {
        break missingId;
      }
      id = R.id.include_empty;
      View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The included root is wrapped by its own binding class at once, before the next id is
      // looked up.
      XuanzLayoutStatusEmptyBinding includeEmpty = XuanzLayoutStatusEmptyBinding.bind(includeEmptyView);
      id = R.id.include_empty_error;
      View includeEmptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyErrorView == null) {
        break missingId;
      }
      XuanzLayoutStatusErrorBinding includeEmptyError = XuanzLayoutStatusErrorBinding.bind(includeEmptyErrorView);
      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }
      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }
      return new XuanzActivityNewsBinding(rootView, flBack, flMessageReadall, flStatusContainer, includeEmpty, includeEmptyError, rvNews, srlRefresh);
    }
    // Reached only through a break, so id names the first missing view, and its full resource name
    // becomes the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
