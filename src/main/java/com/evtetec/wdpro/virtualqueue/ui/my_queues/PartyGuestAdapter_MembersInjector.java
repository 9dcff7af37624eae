/*
 * Completes a PartyGuestAdapter by writing its configuration and linked-guest utility fields. The
 * two providers are stored at construction. injectMembers reads them in turn and passes each value
 * to a static setter that assigns the adapter field, so those fields must be visible from this
 * package.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_queues;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.virtualqueue.ui.common.LinkedGuestUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PartyGuestAdapter_MembersInjector implements MembersInjector<PartyGuestAdapter> {
  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<LinkedGuestUtils> linkedGuestUtilsProvider;

  public PartyGuestAdapter_MembersInjector(Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<LinkedGuestUtils> linkedGuestUtilsProvider) {
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.linkedGuestUtilsProvider = linkedGuestUtilsProvider;
  }

  public static MembersInjector<PartyGuestAdapter> create(
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<LinkedGuestUtils> linkedGuestUtilsProvider) {
    return new PartyGuestAdapter_MembersInjector(parkAppConfigurationProvider, linkedGuestUtilsProvider);
  }

  @Override
  public void injectMembers(PartyGuestAdapter instance) {
    // Configuration is written before the linked-guest utils. If the second get throws, the
    // adapter keeps the configuration just written and its earlier linkedGuestUtils value.
    injectParkAppConfiguration(instance, parkAppConfigurationProvider.get());
    injectLinkedGuestUtils(instance, linkedGuestUtilsProvider.get());
  }

  public static void injectLinkedGuestUtils(PartyGuestAdapter instance,
      LinkedGuestUtils linkedGuestUtils) {
    instance.linkedGuestUtils = linkedGuestUtils;
  }

  public static void injectParkAppConfiguration(PartyGuestAdapter instance,
      ParkAppConfiguration parkAppConfiguration) {
    instance.parkAppConfiguration = parkAppConfiguration;
  }

}
