/*
 * Dagger Factory for FacilityTypeContainer. create keeps a Provider for the FacilityType list and
 * one for the optional overriding resolver. get, or the static provideInstance, reads both
 * providers and passes the values to the container's constructor.
 */
package com.evtetec.wdpro.facilityui.manager;

import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.google.common.base.Optional;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FacilityTypeContainer_Factory implements Factory<FacilityTypeContainer> {
  private final Provider<List<FacilityType>> facilityTypesProvider;

  /**
   * Supplies an Optional that may be absent; the container then uses data-type matches without
   * overriding.
   */
  private final Provider<Optional<FacilityTypeOverridingResolver>>
      facilityTypeOverridingResolverProvider;

  public FacilityTypeContainer_Factory(
      Provider<List<FacilityType>> facilityTypesProvider,
      Provider<Optional<FacilityTypeOverridingResolver>> facilityTypeOverridingResolverProvider) {
    this.facilityTypesProvider = facilityTypesProvider;
    this.facilityTypeOverridingResolverProvider = facilityTypeOverridingResolverProvider;
  }

  /**
   * This factory builds a new container on every call and keeps no instance of its own.
   */
  @Override
  public FacilityTypeContainer get() {
    return provideInstance(facilityTypesProvider, facilityTypeOverridingResolverProvider);
  }

  /**
   * Both providers are queried on each call, list first, and the container keeps the list it is
   * given.
   */
  public static FacilityTypeContainer provideInstance(
      Provider<List<FacilityType>> facilityTypesProvider,
      Provider<Optional<FacilityTypeOverridingResolver>> facilityTypeOverridingResolverProvider) {
    return new FacilityTypeContainer(
        facilityTypesProvider.get(), facilityTypeOverridingResolverProvider.get());
  }

  public static FacilityTypeContainer_Factory create(
      Provider<List<FacilityType>> facilityTypesProvider,
      Provider<Optional<FacilityTypeOverridingResolver>> facilityTypeOverridingResolverProvider) {
    return new FacilityTypeContainer_Factory(
        facilityTypesProvider, facilityTypeOverridingResolverProvider);
  }
}
