/*
 * Maps layout resource ids and root-view tags to binding classes for two layouts. R layout ids are
 * first turned into local constants 1 and 2 through a lookup table, and then the view's tag picks
 * the binding class to build. getLayoutId goes the other way, from a tag string to an R layout id.
 * convertBrIdToString turns binding variable ids into names, and the binding library also asks the
 * mappers that collectDependencies returns.
 */
package com.soldanex.subtlelabs.doodhvale;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldanex.subtlelabs.doodhvale.databinding.ActivityPayuBindingImpl;
import com.soldanex.subtlelabs.doodhvale.databinding.LayoutSiDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPAYU = 1;

  private static final int LAYOUT_LAYOUTSIDETAILS = 2;

  /**
   * Keyed by R layout id. Any id not put here reads back as 0, which both getDataBinder methods
   * treat as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payu, LAYOUT_ACTIVITYPAYU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_si_details, LAYOUT_LAYOUTSIDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout gives 0, so the method skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAYU: {
          // The tag must match exactly: a view whose layout id is known but whose tag differs
          // throws instead of returning null.
          if("layout/activity_payu_0".equals(tag)) {
            return new ActivityPayuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIDETAILS: {
          if("layout/layout_si_details_0".equals(tag)) {
            return new LayoutSiDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_si_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // Only the first view's tag is checked, and for every layout id this method either throws on a
    // null tag or returns null.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not in the table yields 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_payu_0", R.layout.activity_payu);
      sKeys.put("layout/layout_si_details_0", R.layout.layout_si_details);
    }
  }
}
