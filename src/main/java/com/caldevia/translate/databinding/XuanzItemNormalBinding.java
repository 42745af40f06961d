/*
 * Binding for one language row of the picker. The constructor finds the name text and the selected
 * icon under root once, tags the root with this binding, and passes 0 observable fields to the
 * base class because the layout declares no variables.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldevia.translate.R;

/**
 * One language row of the language picker (layout xuanz_item_normal).
 */
public final class XuanzItemNormalBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Both lookups happen here, so later reads of nameText and selectedIcon need no view-tree
   * search.
   */
  public XuanzItemNormalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.nameText = root.findViewById(R.id.name_text);
    this.selectedIcon = root.findViewById(R.id.selected_icon);
    // Tagging the root lets data-binding utilities return this instance for the same view later.
    setRootTag(root);
  }

  // The layout binds no variables, so there is nothing to set, observe or execute.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
