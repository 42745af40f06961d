/*
 * Binds the four-tab bottom menu. bind takes an already inflated root and finds twelve required
 * children by id: a LinearLayout, an ImageView and a TextView for each of the history, home,
 * document and mine tabs. It builds the binding only when all twelve are present. There is no
 * inflate method, so the root must come from whoever calls bind. A missing child ends the lookup
 * with a NullPointerException naming it.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;

/**
 * The four tabs of XuanzBottomMenu, each a layout with a text and an icon.
 */
public final class XuanzBottomMenuBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  /**
   * Each tab contributes three fields in the same layout, image, text pattern. All twelve are
   * final and set once by the constructor.
   */
  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView historyImageView;

  @NonNull
  public final TextView historyTextView;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final TextView homeTextView;

  @NonNull
  public final LinearLayout documentLayout;

  @NonNull
  public final ImageView documentImageView;

  @NonNull
  public final TextView documentTextView;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final ImageView mineImageView;

  @NonNull
  public final TextView mineTextView;

  /**
   * Arguments follow the same tab order as bind. Four LinearLayouts, four ImageViews and four
   * TextViews share types, so a swap compiles but binds the wrong tab.
   */
  public XuanzBottomMenuBinding(@NonNull View rootView, @NonNull LinearLayout historyLayout, @NonNull ImageView historyImageView, @NonNull TextView historyTextView, @NonNull LinearLayout homeLayout, @NonNull ImageView homeImageView, @NonNull TextView homeTextView, @NonNull LinearLayout documentLayout, @NonNull ImageView documentImageView, @NonNull TextView documentTextView, @NonNull LinearLayout mineLayout, @NonNull ImageView mineImageView, @NonNull TextView mineTextView) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.historyImageView = historyImageView;
    this.historyTextView = historyTextView;
    this.homeLayout = homeLayout;
    this.homeImageView = homeImageView;
    this.homeTextView = homeTextView;
    this.documentLayout = documentLayout;
    this.documentImageView = documentImageView;
    this.documentTextView = documentTextView;
    this.mineLayout = mineLayout;
    this.mineImageView = mineImageView;
    this.mineTextView = mineTextView;
  }

  /**
   * Only descendants of rootView are searched, so rootView itself never matches an id. It may be
   * any View that holds the twelve ids beneath it.
   */
  @NonNull
  public static XuanzBottomMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      // Tabs are checked in the order history, home, document, mine, each as layout, image, text.
      // Example: if only mine_image_view is missing, ten lookups succeed, the eleventh sets id to
      // R.id.mine_image_view and breaks, and mine_text_view is not checked.
      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }
      id = R.id.history_image_view;
      ImageView historyImageView = ViewBindings.findChildViewById(rootView, id);
      if (historyImageView == null) {
        break missingId;
      }
      id = R.id.history_text_view;
      TextView historyTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyTextView == null) {
        break missingId;
      }
      id = R.id.home_layout;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }
      id = R.id.home_image_view;
      ImageView homeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeImageView == null) {
        break missingId;
      }
      id = R.id.home_text_view;
      TextView homeTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTextView == null) {
        break missingId;
      }
      id = R.id.document_layout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }
      id = R.id.document_image_view;
      ImageView documentImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentImageView == null) {
        break missingId;
      }
      id = R.id.document_text_view;
      TextView documentTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentTextView == null) {
        break missingId;
      }
      id = R.id.mine_layout;
      LinearLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }
      id = R.id.mine_image_view;
      ImageView mineImageView = ViewBindings.findChildViewById(rootView, id);
      if (mineImageView == null) {
        break missingId;
      }
      id = R.id.mine_text_view;
      TextView mineTextView = ViewBindings.findChildViewById(rootView, id);
      if (mineTextView == null) {
        break missingId;
      }
      // Reached only when all twelve lookups returned non-null. rootView is kept as given, typed
      // as View.
      return new XuanzBottomMenuBinding(rootView, historyLayout, historyImageView, historyTextView, homeLayout, homeImageView, homeTextView, documentLayout, documentImageView, documentTextView, mineLayout, mineImageView, mineTextView);
    }
    // Reached only through a break, so id holds the first missing view, and its full resource name
    // becomes the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the View that was passed to bind.
    return this.rootView;
  }
}
