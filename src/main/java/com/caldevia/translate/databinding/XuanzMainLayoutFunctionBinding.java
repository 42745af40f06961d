/*
 * Holds a LinearLayout root and four LinearLayoutCompat items, all handed straight to the
 * constructor, and getRoot returns that root. There is no bind method, so whoever builds it must
 * look up and supply all five views.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class XuanzMainLayoutFunctionBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat firstFunctionItem;

  @NonNull
  public final LinearLayoutCompat secondFunctionItem;

  @NonNull
  public final LinearLayoutCompat thirdFunctionItem;

  @NonNull
  public final LinearLayoutCompat fourthFunctionItem;

  @NonNull
  public final LinearLayout rootView;

  /**
   * The root comes first, then the items in first-to-fourth order. All four items share one type,
   * so swapping two arguments compiles but attaches views to the wrong fields.
   */
  public XuanzMainLayoutFunctionBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull LinearLayoutCompat linearLayoutCompat4) {
    this.rootView = linearLayout;
    this.firstFunctionItem = linearLayoutCompat;
    this.secondFunctionItem = linearLayoutCompat2;
    this.thirdFunctionItem = linearLayoutCompat3;
    this.fourthFunctionItem = linearLayoutCompat4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
