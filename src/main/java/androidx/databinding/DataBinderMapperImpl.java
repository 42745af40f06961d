package androidx.databinding;

import android.view.View;

import com.caldevia.translate.R;
import com.caldevia.translate.databinding.XuanzFragmentFromBinding;
import com.caldevia.translate.databinding.XuanzFragmentToBinding;
import com.caldevia.translate.databinding.XuanzItemDataTitleBinding;
import com.caldevia.translate.databinding.XuanzItemMultiBinding;
import com.caldevia.translate.databinding.XuanzItemNormalBinding;
import com.caldevia.translate.databinding.XuanzItemRecentTitleBinding;
import com.caldevia.translate.databinding.XuanzItemSearchEmptyBinding;

/**
 * The mapper DataBindingUtil loads by this name, which Android's Gradle plugin would generate:
 * it builds the binding of each layout the app inflates through DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.xuanz_fragment_from) {
      return new XuanzFragmentFromBinding(component, view);
    } else if (layoutId == R.layout.xuanz_fragment_to) {
      return new XuanzFragmentToBinding(component, view);
    } else if (layoutId == R.layout.xuanz_item_normal) {
      return new XuanzItemNormalBinding(component, view);
    } else if (layoutId == R.layout.xuanz_item_data_title) {
      return new XuanzItemDataTitleBinding(component, view);
    } else if (layoutId == R.layout.xuanz_item_recent_title) {
      return new XuanzItemRecentTitleBinding(component, view);
    } else if (layoutId == R.layout.xuanz_item_search_empty) {
      return new XuanzItemSearchEmptyBinding(component, view);
    } else if (layoutId == R.layout.xuanz_item_multi) {
      return new XuanzItemMultiBinding(component, view);
    }
    return null;
  }

  // None of these layouts has a merge root, so no binding spans several views.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  // The layouts carry no binding tags, so no tag names a layout.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  // No layout declares a variable.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
