package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class XuanzPopupwindowEditSpeechContentBinding implements ViewBinding {

  @NonNull
  public final AppCompatTextView actionView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Argument order is root, editText, titleView, then actionView. The two text views share a type,
   * so swapping them still compiles.
   */
  public XuanzPopupwindowEditSpeechContentBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatEditText appCompatEditText, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
    this.rootView = linearLayout;
    this.editText = appCompatEditText;
    this.titleView = appCompatTextView;
    this.actionView = appCompatTextView2;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
