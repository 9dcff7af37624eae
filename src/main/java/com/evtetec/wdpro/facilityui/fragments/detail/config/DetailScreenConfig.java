package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import java.util.List;

/**
 * This class will configure the order and sections that are contained in the detail screen List implementation
 */
public interface DetailScreenConfig {

  /**
   * The order of the returned list is the display order, since callers keep it when mapping
   * sections to adapters.
   */
  List<RecyclerViewType> getSections(final MelneTixViewModel melneTixViewModel);

  /**
   * @return {@link FacilityDetailsProvider} associated to the Facility Type for this config
   */
  FacilityDetailsProvider getDataProvider();
}
