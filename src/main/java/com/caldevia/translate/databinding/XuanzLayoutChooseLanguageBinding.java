/*
 * Keeps the language picker's nine views as final fields, so the dialog code reaches the search
 * box, its buttons, icon and mask, the tabs and the pager without repeated lookups. There is no
 * bind method. The constructor stores what it is given, and getRoot returns rootLayout.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the language picker (layout xuanz_layout_choose_language), built by
 * XuanzSwitchLanguageDialogFragment after it has checked every required id.
 */
public final class XuanzLayoutChooseLanguageBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout clearButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View searchMask;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Several parameters share a type: backButton and clearButton are both FrameLayout, and
   * searchMask and statusBarSpace are both View. A swapped argument therefore compiles and binds
   * the wrong view.
   */
  public XuanzLayoutChooseLanguageBinding(@NonNull LinearLayout rootLayout, @NonNull EditText searchInput, @NonNull FrameLayout backButton, @NonNull FrameLayout clearButton, @NonNull ImageView searchIcon, @NonNull TabLayout tabLayout, @NonNull View searchMask, @NonNull View statusBarSpace, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.searchMask = searchMask;
    this.statusBarSpace = statusBarSpace;
    this.viewPager = viewPager;
  }

  /**
   * Returns rootLayout, which plays the role other bindings give to a field named rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
