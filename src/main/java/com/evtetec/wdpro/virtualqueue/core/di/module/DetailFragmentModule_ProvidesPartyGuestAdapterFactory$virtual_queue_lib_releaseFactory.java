/*
 * Supplies a PartyGuestAdapter.Factory to Dagger by delegating to DetailFragmentModule, which
 * receives an AppConfig and a LinkedGuestUtils. The constructor, or create, stores the module and
 * two providers. Each get() then asks both providers for a value and passes them, with the module,
 * to the static provides method. That method calls the module and rejects a null result. Nothing
 * is resolved until get() runs, so every call to it repeats both provider lookups.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.virtualqueue.ui.common.LinkedGuestUtils;
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PartyGuestAdapter;

import javax.inject.Provider;

public final class DetailFragmentModule_ProvidesPartyGuestAdapterFactory$virtual_queue_lib_releaseFactory implements Factory<PartyGuestAdapter.Factory> {
  private final DetailFragmentModule module;

  /**
   * Held as a provider rather than a value, so the AppConfig is resolved when get() runs, not when
   * this factory is built.
   */
  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<LinkedGuestUtils> linkedGuestUtilsProvider;

  public DetailFragmentModule_ProvidesPartyGuestAdapterFactory$virtual_queue_lib_releaseFactory(
      DetailFragmentModule module, Provider<AppConfig> parkAppConfigurationProvider,
      Provider<LinkedGuestUtils> linkedGuestUtilsProvider) {
    this.module = module;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.linkedGuestUtilsProvider = linkedGuestUtilsProvider;
  }

  @Override
  public PartyGuestAdapter.Factory get() {
    return providesPartyGuestAdapterFactory$virtual_queue_lib_release(
        module, parkAppConfigurationProvider.get(), linkedGuestUtilsProvider.get());
  }

  public static DetailFragmentModule_ProvidesPartyGuestAdapterFactory$virtual_queue_lib_releaseFactory
      create(
          DetailFragmentModule module,
          Provider<AppConfig> parkAppConfigurationProvider,
          Provider<LinkedGuestUtils> linkedGuestUtilsProvider) {
    return new DetailFragmentModule_ProvidesPartyGuestAdapterFactory$virtual_queue_lib_releaseFactory(
        module, parkAppConfigurationProvider, linkedGuestUtilsProvider);
  }

  public static PartyGuestAdapter.Factory
      providesPartyGuestAdapterFactory$virtual_queue_lib_release(
          DetailFragmentModule instance,
          AppConfig parkAppConfiguration,
          LinkedGuestUtils linkedGuestUtils) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null adapter factory.
    return Preconditions
            .checkNotNullFromProvides(
                instance
                    .providesPartyGuestAdapterFactory$virtual_queue_lib_release(
                        parkAppConfiguration, linkedGuestUtils));
  }
}
