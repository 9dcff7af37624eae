/*
 * Turns layout resource ids into binding objects in two steps: INTERNAL_LAYOUT_ID_LOOKUP maps a
 * layout id to a local number, and getDataBinder checks the root view's tag for that number before
 * building the binding. getLayoutId goes the other way, from tag to layout id. convertBrIdToString
 * names BR ids. collectDependencies lists the mappers that answer for layouts and ids outside this
 * module.
 */
package com.evtetec.commerce.hkdlcommercelib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceCollectableDetailFragmentBindingImpl;
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceCollectableListCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The commerce module's data-binding mapper: its two data-binding layouts (the collectible's
 * detail page and the collectibles list cell), found by the tag that each layout's root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for a missing key, so 0 means
   * the layout is not this module's.
   */
  private static final int LAYOUT_COMMERCECOLLECTABLEDETAILFRAGMENT = 1;

  private static final int LAYOUT_COMMERCECOLLECTABLELISTCELL = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commerce_collectable_detail_fragment, LAYOUT_COMMERCECOLLECTABLEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commerce_collectable_list_cell, LAYOUT_COMMERCECOLLECTABLELISTCELL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout of another module gives 0 and ends in null, which leaves the binding to the
    // dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMERCECOLLECTABLEDETAILFRAGMENT: {
          // Only this exact tag string matches; any other tag on this layout throws
          // IllegalArgumentException rather than falling through to null.
          if ("layout/commerce_collectable_detail_fragment_0".equals(tag)) {
            return new CommerceCollectableDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commerce_collectable_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMERCECOLLECTABLELISTCELL: {
          if ("layout/commerce_collectable_list_cell_0".equals(tag)) {
            return new CommerceCollectableListCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commerce_collectable_list_cell is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array answers null before any lookup.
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
    // The array form builds no binding: for a known layout it only checks that the first view has
    // a tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives 0, the same value that marks an unknown layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 match BR's constants; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evtetec.hkdluilib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "section");
      sKeys.put(3, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/commerce_collectable_detail_fragment_0", R.layout.commerce_collectable_detail_fragment);
      sKeys.put("layout/commerce_collectable_list_cell_0", R.layout.commerce_collectable_list_cell);
    }
  }
}
