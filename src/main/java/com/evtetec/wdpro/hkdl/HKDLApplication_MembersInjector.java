/*
 * Dagger members injector for HKDLApplication. It keeps a provider, and on each injectMembers call
 * it asks the provider for an AppInstanceId and writes the value into the application's
 * package-visible field.
 */
package com.evtetec.wdpro.hkdl;

import dagger.MembersInjector;

import analytics.AppInstanceId;

import javax.inject.Provider;

public final class HKDLApplication_MembersInjector implements MembersInjector<HKDLApplication> {
  private final Provider<AppInstanceId> appInstanceIdProvider;

  public HKDLApplication_MembersInjector(Provider<AppInstanceId> appInstanceIdProvider) {
    this.appInstanceIdProvider = appInstanceIdProvider;
  }

  public static MembersInjector<HKDLApplication> create(Provider<AppInstanceId> appInstanceIdProvider) {
    return new HKDLApplication_MembersInjector(appInstanceIdProvider);
  }

  @Override
  public void injectMembers(HKDLApplication instance) {
    // The value is fetched when injection happens, not when this injector is created.
    injectAppInstanceIdProvider(instance, appInstanceIdProvider.get());
  }

  public static void injectAppInstanceIdProvider(HKDLApplication instance,
      AppInstanceId appInstanceIdProvider) {
    // Writes the field directly, so it must not be private.
    instance.appInstanceIdProvider = appInstanceIdProvider;
  }
}
