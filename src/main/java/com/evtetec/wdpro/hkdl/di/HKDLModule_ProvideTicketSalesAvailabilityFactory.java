/*
 * Produces a CommonTicketSalesAvailability from an Android Context, a
 * CommonTicketSalesGeolocationConfiguration and a Vendomatic through
 * HKDLModule.provideTicketSalesAvailability. get() passes the module and the three providers to
 * provideInstance, which resolves each one and calls proxyProvideTicketSalesAvailability, and that
 * method calls the module and rejects null. The factory holds only providers, so nothing is read
 * until get(), and each get() resolves all three again and asks the module for a new result.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonTicketSalesAvailability;
import com.evtetec.wdpro.commons.CommonTicketSalesGeolocationConfiguration;
import com.evtetec.wdpro.commons.config.Vendomatic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideTicketSalesAvailabilityFactory
    implements Factory<CommonTicketSalesAvailability> {
  private final HKDLModule module;

  /**
   * The Context is obtained only inside get(), so constructing the factory does not use any
   * Android Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommonTicketSalesGeolocationConfiguration>
      ticketSalesGeolocationConfigurationProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  public HKDLModule_ProvideTicketSalesAvailabilityFactory(
      HKDLModule module,
      Provider<Context> contextProvider,
      Provider<CommonTicketSalesGeolocationConfiguration> ticketSalesGeolocationConfigurationProvider,
      Provider<Vendomatic> vendomaticProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ticketSalesGeolocationConfigurationProvider = ticketSalesGeolocationConfigurationProvider;
    this.vendomaticProvider = vendomaticProvider;
  }

  @Override
  public CommonTicketSalesAvailability get() {
    return provideInstance(
        module,
        contextProvider,
        ticketSalesGeolocationConfigurationProvider,
        vendomaticProvider);
  }

  public static CommonTicketSalesAvailability provideInstance(
      HKDLModule module,
      Provider<Context> contextProvider,
      Provider<CommonTicketSalesGeolocationConfiguration> ticketSalesGeolocationConfigurationProvider,
      Provider<Vendomatic> vendomaticProvider) {
    // The three providers are called left to right, Context first and Vendomatic last. An
    // exception from any of them skips the rest and the module call.
    return proxyProvideTicketSalesAvailability(
        module,
        contextProvider.get(),
        ticketSalesGeolocationConfigurationProvider.get(),
        vendomaticProvider.get());
  }

  public static HKDLModule_ProvideTicketSalesAvailabilityFactory create(
      HKDLModule module,
      Provider<Context> contextProvider,
      Provider<CommonTicketSalesGeolocationConfiguration> ticketSalesGeolocationConfigurationProvider,
      Provider<Vendomatic> vendomaticProvider) {
    return new HKDLModule_ProvideTicketSalesAvailabilityFactory(
        module,
        contextProvider,
        ticketSalesGeolocationConfigurationProvider,
        vendomaticProvider);
  }

  public static CommonTicketSalesAvailability proxyProvideTicketSalesAvailability(
      HKDLModule instance,
      Context context,
      CommonTicketSalesGeolocationConfiguration commonTicketSalesGeolocationConfiguration,
      Vendomatic vendomatic) {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of passing null on.
    return Preconditions.checkNotNull(
        instance.provideTicketSalesAvailability(
            context, commonTicketSalesGeolocationConfiguration, vendomatic),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
