/*
 * Holds sixteen view references for the SMS login screen: two inputs, the back and login-mode
 * buttons, the panels and their horizontal scroller, and the text buttons and labels. The class
 * has no inflate or bind method, so it never looks up a view. Building it falls to the caller, and
 * getRoot returns the LinearLayoutCompat root.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldevia.translate.xuanzui.XuanzNoScrollHorizontalScrollView;

/**
 * Views of the SMS login screen, built by XuanzSmsLoginActivity.bindViews after it has checked every
 * required id.
 */
public final class XuanzActivitySmsLoginBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout codeLoginButton;

  @NonNull
  public final FrameLayout passwordLoginButton;

  @NonNull
  public final FrameLayout phoneBar;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final LinearLayoutCompat topPanel;

  @NonNull
  public final LinearLayoutCompat bottomPanel;

  /**
   * Typed as the app's own horizontal scroll view class, so the caller must pass exactly that
   * type, not a plain HorizontalScrollView.
   */
  @NonNull
  public final XuanzNoScrollHorizontalScrollView panelScrollView;

  @NonNull
  public final TextView getCodeButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the sixteen references without checking them. The parameters include four FrameLayouts,
   * five TextViews, three LinearLayoutCompats and two EditTexts. Within each type the compiler
   * cannot catch swapped arguments, so the caller's order must match this one.
   */
  public XuanzActivitySmsLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText phoneInput, @NonNull EditText codeInput, @NonNull FrameLayout backButton, @NonNull FrameLayout codeLoginButton, @NonNull FrameLayout passwordLoginButton, @NonNull FrameLayout phoneBar, @NonNull ImageView eyeIcon, @NonNull LinearLayoutCompat topPanel, @NonNull LinearLayoutCompat bottomPanel, @NonNull XuanzNoScrollHorizontalScrollView panelScrollView, @NonNull TextView getCodeButton, @NonNull TextView submitButton, @NonNull TextView agreementText, @NonNull TextView otherLoginText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.backButton = backButton;
    this.codeLoginButton = codeLoginButton;
    this.passwordLoginButton = passwordLoginButton;
    this.phoneBar = phoneBar;
    this.eyeIcon = eyeIcon;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.panelScrollView = panelScrollView;
    this.getCodeButton = getCodeButton;
    this.submitButton = submitButton;
    this.agreementText = agreementText;
    this.otherLoginText = otherLoginText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayoutCompat root, widened to View.
    return this.rootView;
  }
}
