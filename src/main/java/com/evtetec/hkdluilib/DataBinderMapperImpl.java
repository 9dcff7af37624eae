/*
 * Maps data-binding layout ids and view tags to binding classes for one bound layout,
 * selection_view_layout. A layout id is first translated to a local constant, and then the view's
 * tag is checked before SelectionViewLayoutBindingImpl is built. Reverse lookups turn a tag string
 * into a layout id and a BR id into its property name. collectDependencies adds the base-adapters
 * mapper so that its bindings can also be found.
 */
package com.evtetec.hkdluilib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdluilib.databinding.SelectionViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an unknown key, so local constants start at 1 and the lookups
   * test for a value greater than 0.
   */
  private static final int LAYOUT_SELECTIONVIEWLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selection_view_layout, LAYOUT_SELECTIONVIEWLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be matched to a binding, so this throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SELECTIONVIEWLAYOUT: {
          // Only the exact tag layout/selection_view_layout_0 is accepted; any other tag for this
          // layout throws.
          if("layout/selection_view_layout_0".equals(tag)) {
            return new SelectionViewLayoutBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for selection_view_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this layout id is not handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // In this multi-view overload a null or empty array gives null, and a missing tag on the first
    // view throws for the known layout. In every other case it returns null, never a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag that is not in the map, gives 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 give null, since SparseArray.get returns null for a missing key.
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
    /**
     * These names must stay in step with the BR constants; for example, id 2 maps to section.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "section");
      sKeys.put(3, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/selection_view_layout_0", com.evtetec.hkdluilib.R.layout.selection_view_layout);
    }
  }
}
