/*
 * Wraps one scene tab. bind looks up flScene and then tvScene under the given root, and either
 * builds the binding or throws a NullPointerException naming the first id it did not find.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.R;

/**
 * One scene tab of the daily phrases screen.
 */
public final class XuanzItemScenesBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flScene;

  @NonNull
  public final TextView tvScene;

  public XuanzItemScenesBinding(@NonNull View rootView, @NonNull FrameLayout flScene, @NonNull TextView tvScene) {
    this.rootView = rootView;
    this.flScene = flScene;
    this.tvScene = tvScene;
  }

  /**
   * id tracks the lookup in progress. If fl_scene is present but tv_scene is not, the break leaves
   * id = R.id.tv_scene, and the message names tv_scene.
   */
  @NonNull
  public static XuanzItemScenesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.fl_scene;
      FrameLayout flScene = ViewBindings.findChildViewById(rootView, id);
      if (flScene == null) {
        break missingId;
      }
      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }
      // Reached only when both children were found.
      return new XuanzItemScenesBinding(rootView, flScene, tvScene);
    }
    // Resolves the id to its resource name for the error text.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
