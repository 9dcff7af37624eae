/*
 * Supplies RenlaTixAvailabilityViewModel through Dagger's Factory interface. Three final providers
 * are stored at construction, and get() passes them to static provideInstance. That method reads
 * one value from each and calls the view model constructor with the sorter, bus and facility
 * manager, in that order.
 */
package com.evtetec.wdpro.facilityui.viewmodels;

import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RenlaTixAvailabilityViewModel from three providers. It keeps no instance, so every get()
 * returns a new view model.
 */
public final class RenlaTixAvailabilityViewModel_Factory implements Factory<RenlaTixAvailabilityViewModel> {
  private final Provider<FinderItemSorter> finderItemSorterProvider;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<FacilityUIManager> facilityManagerProvider;

  /**
   * No null check is made, so a null provider fails only when get() calls it.
   */
  public RenlaTixAvailabilityViewModel_Factory(Provider<FinderItemSorter> finderItemSorterProvider,
      Provider<StickyEventBus> busProvider, Provider<FacilityUIManager> facilityManagerProvider) {
    this.finderItemSorterProvider = finderItemSorterProvider;
    this.busProvider = busProvider;
    this.facilityManagerProvider = facilityManagerProvider;
  }

  @Override
  public RenlaTixAvailabilityViewModel get() {
    return provideInstance(finderItemSorterProvider, busProvider, facilityManagerProvider);
  }

  public static RenlaTixAvailabilityViewModel provideInstance(
      Provider<FinderItemSorter> finderItemSorterProvider, Provider<StickyEventBus> busProvider,
      Provider<FacilityUIManager> facilityManagerProvider) {
    // The sorter is fetched first and the facility manager last. If any provider throws, the
    // exception propagates and no view model is made.
    return new RenlaTixAvailabilityViewModel(finderItemSorterProvider.get(), busProvider.get(),
        facilityManagerProvider.get());
  }

  public static RenlaTixAvailabilityViewModel_Factory create(
      Provider<FinderItemSorter> finderItemSorterProvider, Provider<StickyEventBus> busProvider,
      Provider<FacilityUIManager> facilityManagerProvider) {
    // Same as the public constructor; no provider is read here.
    return new RenlaTixAvailabilityViewModel_Factory(finderItemSorterProvider, busProvider,
        facilityManagerProvider);
  }
}
