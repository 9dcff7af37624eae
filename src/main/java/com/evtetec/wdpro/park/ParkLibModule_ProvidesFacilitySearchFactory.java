/*
 * Supplies a FacilitySearchApiClient to Dagger by handing a FacilitySearchApiClientImpl from the
 * provider to the module's providesFacilitySearch method. Each get() call pulls a new value from
 * the provider and passes it through the module, and the static create() builds the factory from
 * the same two inputs.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.facility.business.FacilitySearchApiClient;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkLibModule_ProvidesFacilitySearchFactory implements Factory<FacilitySearchApiClient> {
  private final ParkLibModule module;

  private final Provider<FacilitySearchApiClientImpl> managerProvider;

  public ParkLibModule_ProvidesFacilitySearchFactory(
      ParkLibModule module, Provider<FacilitySearchApiClientImpl> managerProvider) {
    // These asserts check their arguments only when Java assertions are enabled; otherwise nulls
    // are stored unchecked.
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public FacilitySearchApiClient get() {
    FacilitySearchApiClient provided = module.providesFacilitySearch(managerProvider.get());
    // A null result from the module is turned into a NullPointerException, so get() never returns
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FacilitySearchApiClient> create(
      ParkLibModule module, Provider<FacilitySearchApiClientImpl> managerProvider) {
    return new ParkLibModule_ProvidesFacilitySearchFactory(module, managerProvider);
  }
}
