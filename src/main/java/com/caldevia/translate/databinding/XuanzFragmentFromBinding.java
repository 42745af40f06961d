package com.caldevia.translate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.R;

/**
 * The source-language page of the language picker (layout xuanz_fragment_from).
 */
public final class XuanzFragmentFromBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public XuanzFragmentFromBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.recyclerView = root.findViewById(R.id.recycler_view);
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
