package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldevia.translate.R;

/**
 * One product card of the subscribe page (layout xuanz_item_multi). The field names are the ones
 * its callers read: a is the corner mark, b the card, c the corner mark text, d the remark, e the
 * price, f the title and g the second line of the card.
 */
public final class XuanzItemMultiBinding extends ViewDataBinding {

  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  public XuanzItemMultiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.a = root.findViewById(R.id.corner_mark_layout);
    this.b = root.findViewById(R.id.item_card);
    this.c = root.findViewById(R.id.corner_mark_text);
    this.d = root.findViewById(R.id.remark_text);
    this.e = root.findViewById(R.id.price_text);
    this.f = root.findViewById(R.id.title_text);
    this.g = root.findViewById(R.id.item_text);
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
