package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;

import java.util.LinkedHashMap;

/**
 * Interface for Detail Section configurations, so implementations can provide the set of adapters for a finder item.
 */
public interface MelneTixConfiguration {

  /**
   * @param viewModel the detail view model of the finder item
   * @return a {@link LinkedHashMap} with Adapters in order
   */
  LinkedHashMap<RecyclerViewType, DelegateAdapter> sectionsAdapterForFinderItem(MelneTixViewModel viewModel);
}
