/*
 * Supplies BrivaNiaViewModel objects through Dagger's Factory interface. The constructor or static
 * create() stores four providers, and get() hands them to static provideInstance. That method asks
 * each provider for one value and passes the four values to the view model constructor in a fixed
 * order.
 */
package com.evtetec.wdpro.facilityui.viewmodels;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BrivaNiaViewModel from four providers. Every get() returns a new instance built from
 * fresh provider lookups.
 */
public final class BrivaNiaViewModel_Factory implements Factory<BrivaNiaViewModel> {
  /**
   * The providers are final and set once, so a factory always draws from the same four sources.
   * None is checked for null here, so a null provider only fails with NullPointerException when
   * get() runs.
   */
  private final Provider<Time> timeProvider;

  private final Provider<FacilityUIManager> facilityManagerProvider;

  private final Provider<BrivaNiaManager> brivaNiaManagerProvider;

  private final Provider<AnnualPassBlockoutManager> annualPassBlockoutManagerProvider;

  public BrivaNiaViewModel_Factory(Provider<Time> timeProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<BrivaNiaManager> brivaNiaManagerProvider,
      Provider<AnnualPassBlockoutManager> annualPassBlockoutManagerProvider) {
    this.timeProvider = timeProvider;
    this.facilityManagerProvider = facilityManagerProvider;
    this.brivaNiaManagerProvider = brivaNiaManagerProvider;
    this.annualPassBlockoutManagerProvider = annualPassBlockoutManagerProvider;
  }

  @Override
  public BrivaNiaViewModel get() {
    return provideInstance(timeProvider, facilityManagerProvider, brivaNiaManagerProvider,
        annualPassBlockoutManagerProvider);
  }

  public static BrivaNiaViewModel provideInstance(Provider<Time> timeProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<BrivaNiaManager> brivaNiaManagerProvider,
      Provider<AnnualPassBlockoutManager> annualPassBlockoutManagerProvider) {
    // Java evaluates these arguments left to right, so the time value is fetched first and the
    // blockout manager last. If any provider throws, no view model is built.
    return new BrivaNiaViewModel(timeProvider.get(), facilityManagerProvider.get(),
        brivaNiaManagerProvider.get(), annualPassBlockoutManagerProvider.get());
  }

  public static BrivaNiaViewModel_Factory create(Provider<Time> timeProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<BrivaNiaManager> brivaNiaManagerProvider,
      Provider<AnnualPassBlockoutManager> annualPassBlockoutManagerProvider) {
    return new BrivaNiaViewModel_Factory(timeProvider, facilityManagerProvider,
        brivaNiaManagerProvider, annualPassBlockoutManagerProvider);
  }
}
