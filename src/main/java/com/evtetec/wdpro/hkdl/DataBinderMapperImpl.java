/*
 * Data binding mapper for a module with no binding layouts of its own. Both lookup tables for
 * layouts are empty, so both getDataBinder overloads always return null, and the mappers listed by
 * collectDependencies are the ones that know binding layouts. convertBrIdToString maps the four
 * binding variable ids to their names.
 */
package com.evtetec.wdpro.hkdl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns the default 0 for every layout id and the tag checks below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] would be read.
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
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 return a name; any other id returns null.
    String tmpVal = BrIdKeys.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag; since LayoutIdKeys is empty, every
    // tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdKeys.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 fits the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evtetec.commerce.hkdlcommercelib.DataBinderMapperImpl());
    result.add(new com.evtetec.hkdlar.DataBinderMapperImpl());
    result.add(new com.evtetec.hkdlfulfillment.DataBinderMapperImpl());
    result.add(new com.evtetec.hkdlprofile.DataBinderMapperImpl());
    result.add(new com.evtetec.hkdlreservation.DataBinderMapperImpl());
    result.add(new com.evtetec.hkdluilib.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdKeys {
    /**
     * Keyed by binding variable id; id 0 is the _all entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "section");
      sKeys.put(3, "title");
    }
  }

  private static class LayoutIdKeys {
    /**
     * Has no entries, so getLayoutId never finds a tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
