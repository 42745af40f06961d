package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldevia.translate.R;

/**
 * A section title of the language picker (layout xuanz_item_data_title).
 */
public final class XuanzItemDataTitleBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  public XuanzItemDataTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.title_text);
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
