/*
 * Fills the three dependency fields of a CreatePartyMainAdapter that the adapter does not build
 * itself. The constructor or create captures one javax.inject Provider for each dependency. Later,
 * injectMembers asks each provider for a value and hands it to a static setter that writes the
 * adapter field directly, so those fields must be reachable from this package. The static setters
 * can also be called on their own to set a single field without any provider.
 */
package com.evtetec.wdpro.virtualqueue.ui.create_party;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.virtualqueue.ui.common.FacilityUtils;
import com.evtetec.wdpro.virtualqueue.ui.common.LinkedGuestUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreatePartyMainAdapter_MembersInjector implements MembersInjector<CreatePartyMainAdapter> {
  private final Provider<LinkedGuestUtils> linkedGuestUtilsProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<FacilityUtils> facilityUtilsProvider;

  public CreatePartyMainAdapter_MembersInjector(Provider<LinkedGuestUtils> linkedGuestUtilsProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<FacilityUtils> facilityUtilsProvider) {
    this.linkedGuestUtilsProvider = linkedGuestUtilsProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.facilityUtilsProvider = facilityUtilsProvider;
  }

  public static MembersInjector<CreatePartyMainAdapter> create(
      Provider<LinkedGuestUtils> linkedGuestUtilsProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<FacilityUtils> facilityUtilsProvider) {
    return new CreatePartyMainAdapter_MembersInjector(linkedGuestUtilsProvider, parkAppConfigurationProvider, facilityUtilsProvider);
  }

  @Override
  public void injectMembers(CreatePartyMainAdapter instance) {
    // Fields are set in this order: linked-guest utils, configuration, then facility utils. Each
    // provider is queried just before its own field is written, so if a get call throws, the
    // fields before it are already set and the rest keep their previous values.
    injectLinkedGuestUtils(instance, linkedGuestUtilsProvider.get());
    injectParkAppConfiguration(instance, parkAppConfigurationProvider.get());
    injectFacilityUtils(instance, facilityUtilsProvider.get());
  }

  public static void injectFacilityUtils(CreatePartyMainAdapter instance, FacilityUtils facilityUtils) {
    instance.facilityUtils = facilityUtils;
  }

  public static void injectLinkedGuestUtils(CreatePartyMainAdapter instance,
      LinkedGuestUtils linkedGuestUtils) {
    instance.linkedGuestUtils = linkedGuestUtils;
  }

  public static void injectParkAppConfiguration(CreatePartyMainAdapter instance,
      ParkAppConfiguration parkAppConfiguration) {
    instance.parkAppConfiguration = parkAppConfiguration;
  }

}
