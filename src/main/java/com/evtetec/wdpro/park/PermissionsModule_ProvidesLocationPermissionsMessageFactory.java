/*
 * Supplies the location-permissions Sequence to the dependency graph. get() takes a FacilityConfig
 * and a Context from their providers and passes them to
 * PermissionsModule.providesLocationPermissionsMessage, then rejects a null result. create() only
 * stores the module and the two providers. The static provideInstance and proxy methods run the
 * same steps without a factory instance. Nothing is cached, so each get() call asks both providers
 * again and calls the module method anew.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.park.dashboard.Sequence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsModule_ProvidesLocationPermissionsMessageFactory implements Factory<Sequence> {
  private final PermissionsModule module;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<Context> contextProvider;

  public PermissionsModule_ProvidesLocationPermissionsMessageFactory(PermissionsModule module,
      Provider<FacilityConfig> facilityConfigProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.facilityConfigProvider = facilityConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Sequence get() {
    return provideInstance(module, facilityConfigProvider, contextProvider);
  }

  public static Sequence provideInstance(PermissionsModule module,
      Provider<FacilityConfig> facilityConfigProvider, Provider<Context> contextProvider) {
    // Both providers are resolved in argument order, FacilityConfig before Context, just before
    // the module call.
    return proxyProvidesLocationPermissionsMessage(module, facilityConfigProvider.get(), contextProvider.get());
  }

  public static PermissionsModule_ProvidesLocationPermissionsMessageFactory create(
      PermissionsModule module, Provider<FacilityConfig> facilityConfigProvider,
      Provider<Context> contextProvider) {
    return new PermissionsModule_ProvidesLocationPermissionsMessageFactory(module, facilityConfigProvider, contextProvider);
  }

  public static Sequence proxyProvidesLocationPermissionsMessage(PermissionsModule instance,
      FacilityConfig facilityConfig, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so no caller ever receives a null Sequence.
    return Preconditions.checkNotNull(instance.providesLocationPermissionsMessage(facilityConfig, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
