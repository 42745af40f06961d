/*
 * Binding for a subscribe product card built on the data-binding base class. The constructor looks
 * up seven views under root once and tags the root with this binding. The override methods report
 * that nothing is bound, so there are no variables to set, observe or re-execute.
 */
package com.caldevia.translate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldevia.translate.R;

/**
 * One product card of the subscribe page (layout xuanz_item_multi); itemText is the second line of
 * the card.
 */
public final class XuanzItemMultiBinding extends ViewDataBinding {

  @NonNull
  public final View cornerMarkLayout;

  @NonNull
  public final View itemCard;

  @NonNull
  public final TextView cornerMarkText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView itemText;

  /**
   * The 0 passed to super tells ViewDataBinding there are no observable local fields to track.
   */
  public XuanzItemMultiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.cornerMarkLayout = root.findViewById(R.id.corner_mark_layout);
    this.itemCard = root.findViewById(R.id.item_card);
    this.cornerMarkText = root.findViewById(R.id.corner_mark_text);
    this.remarkText = root.findViewById(R.id.remark_text);
    this.priceText = root.findViewById(R.id.price_text);
    this.titleText = root.findViewById(R.id.title_text);
    this.itemText = root.findViewById(R.id.item_text);
    // setRootTag stores this binding on the root view, so data binding's lookup utilities can find
    // the existing binding from the view later.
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
