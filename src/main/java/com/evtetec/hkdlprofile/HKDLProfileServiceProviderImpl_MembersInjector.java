/*
 * Sets the light box session manager and environment fields on an HKDLProfileServiceProviderImpl
 * that already exists. injectMembers reads one value from each provider and hands it to the
 * matching static method. HKDLProfileServiceProviderImpl_Factory calls those static methods
 * directly right after construction.
 */
package com.evtetec.hkdlprofile;

import dagger.MembersInjector;

import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;

import javax.inject.Provider;

public final class HKDLProfileServiceProviderImpl_MembersInjector implements MembersInjector<HKDLProfileServiceProviderImpl> {
  private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

  private final Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider;

  public HKDLProfileServiceProviderImpl_MembersInjector(
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider) {
    this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
    this.hkdlProfileEnvironmentProvider = hkdlProfileEnvironmentProvider;
  }

  @Override
  public void injectMembers(HKDLProfileServiceProviderImpl instance) {
    injectLightBoxSessionManager(instance, lightBoxSessionManagerProvider.get());
    injectHkdlProfileEnvironment(instance, hkdlProfileEnvironmentProvider.get());
  }

  public static MembersInjector<HKDLProfileServiceProviderImpl> create(
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider) {
    return new HKDLProfileServiceProviderImpl_MembersInjector(lightBoxSessionManagerProvider, hkdlProfileEnvironmentProvider);
  }

  /**
   * Writes the field directly, so the field must be visible within the package. Any earlier value
   * is overwritten, and a null argument is stored as it is.
   */
  public static void injectHkdlProfileEnvironment(HKDLProfileServiceProviderImpl instance,
      HKDLProfileEnvironment hkdlProfileEnvironment) {
    instance.hkdlProfileEnvironment = hkdlProfileEnvironment;
  }

  public static void injectLightBoxSessionManager(HKDLProfileServiceProviderImpl instance,
      LightBoxSessionManager lightBoxSessionManager) {
    instance.lightBoxSessionManager = lightBoxSessionManager;
  }
}
