package com.caldevia.translate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldevia.translate.xuanzui.XuanzBottomMenu;

/**
 * Built by hand in XuanzNewMainActivity from the layout root and the bottom menu; it has no bind
 * method.
 */
public final class XuanzActivityHomeBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final XuanzBottomMenu bottomMenu;

  public XuanzActivityHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull XuanzBottomMenu bottomMenu) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
