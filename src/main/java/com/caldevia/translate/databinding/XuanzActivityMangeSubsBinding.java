/*
 * Holds references to seven views of the subscription screen: the LinearLayout root, two
 * FrameLayout buttons, three LinearLayoutCompat panels and a cancel TextView. Nothing here
 * inflates or finds views. The constructor stores what its caller passes, and getRoot hands back
 * the root.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the subscription management screen, built by XuanzManageSubsActivity.bindViews after it has
 * checked every required id.
 */
public final class XuanzActivityMangeSubsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout renewButton;

  @NonNull
  public final LinearLayoutCompat activeSubsLayout;

  @NonNull
  public final LinearLayoutCompat noSubsLayout;

  @NonNull
  public final LinearLayoutCompat expiredSubsLayout;

  @NonNull
  public final TextView cancelSubsButton;

  public XuanzActivityMangeSubsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backButton, @NonNull FrameLayout renewButton, @NonNull LinearLayoutCompat activeSubsLayout, @NonNull LinearLayoutCompat noSubsLayout, @NonNull LinearLayoutCompat expiredSubsLayout, @NonNull TextView cancelSubsButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.renewButton = renewButton;
    this.activeSubsLayout = activeSubsLayout;
    this.noSubsLayout = noSubsLayout;
    this.expiredSubsLayout = expiredSubsLayout;
    this.cancelSubsButton = cancelSubsButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout root as a plain View to meet the ViewBinding contract.
    return this.rootView;
  }
}
