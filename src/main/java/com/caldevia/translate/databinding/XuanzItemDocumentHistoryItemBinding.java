/*
 * Wraps one document-history row. bind finds six child views in a fixed order and stops at the
 * first one missing with a NullPointerException that names its id. Otherwise it returns a binding
 * holding all six views plus the root, and callers then read fields such as flCheck or
 * fileNameText directly.
 */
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
 * One row of the document history: the card, its check area and icon, the file type icon, the file
 * name and the language pair.
 */
public final class XuanzItemDocumentHistoryItemBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View itemCard;

  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView historyLanguageTag;

  public XuanzItemDocumentHistoryItemBinding(@NonNull View rootView, @NonNull View itemCard, @NonNull FrameLayout flCheck, @NonNull ImageView ivCheck, @NonNull ImageView fileTypeIcon, @NonNull TextView fileNameText, @NonNull TextView historyLanguageTag) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.flCheck = flCheck;
    this.ivCheck = ivCheck;
    this.fileTypeIcon = fileTypeIcon;
    this.fileNameText = fileNameText;
    this.historyLanguageTag = historyLanguageTag;
  }

  /**
   * id is updated before each lookup, so after a break it names the one that failed. For example,
   * a row missing only file_type_icon fails after item_card, fl_check and iv_check were found, and
   * the message names file_type_icon.
   */
  @NonNull
  public static XuanzItemDocumentHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.item_card;
      View itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }
      id = R.id.fl_check;
      FrameLayout flCheck = ViewBindings.findChildViewById(rootView, id);
      if (flCheck == null) {
        break missingId;
      }
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }
      id = R.id.file_type_icon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }
      id = R.id.file_name_text;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }
      id = R.id.history_language_tag;
      TextView historyLanguageTag = ViewBindings.findChildViewById(rootView, id);
      if (historyLanguageTag == null) {
        break missingId;
      }
      // Only reached when all six lookups succeeded.
      return new XuanzItemDocumentHistoryItemBinding(rootView, itemCard, flCheck, ivCheck, fileTypeIcon, fileNameText, historyLanguageTag);
    }
    // Converts the failed id to its resource name so the exception text identifies the view rather
    // than showing a number.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
