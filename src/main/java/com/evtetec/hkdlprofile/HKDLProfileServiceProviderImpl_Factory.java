/*
 * Dagger factory for HKDLProfileServiceProviderImpl with three providers. The use case goes into
 * the constructor. The light box session manager and environment are then set as fields through
 * the members injector's static methods. Each get asks every provider again, so whether the
 * results are shared depends on those providers.
 */
package com.evtetec.hkdlprofile;

import dagger.internal.Factory;

import com.evtetec.hkdlprofile.domain.ProfileUseCase;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;

import javax.inject.Provider;

public final class HKDLProfileServiceProviderImpl_Factory implements Factory<HKDLProfileServiceProviderImpl> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

  private final Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider;

  public HKDLProfileServiceProviderImpl_Factory(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
    this.hkdlProfileEnvironmentProvider = hkdlProfileEnvironmentProvider;
  }

  /**
   * Construction comes first and field injection second. Until both inject calls run, the two
   * fields hold whatever the constructor left, and newInstance alone never sets them.
   */
  @Override
  public HKDLProfileServiceProviderImpl get() {
    HKDLProfileServiceProviderImpl instance = newInstance(profileUseCaseProvider.get());
    HKDLProfileServiceProviderImpl_MembersInjector.injectLightBoxSessionManager(instance, lightBoxSessionManagerProvider.get());
    HKDLProfileServiceProviderImpl_MembersInjector.injectHkdlProfileEnvironment(instance, hkdlProfileEnvironmentProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched from them until get is called.
   */
  public static HKDLProfileServiceProviderImpl_Factory create(
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<HKDLProfileEnvironment> hkdlProfileEnvironmentProvider) {
    return new HKDLProfileServiceProviderImpl_Factory(profileUseCaseProvider, lightBoxSessionManagerProvider, hkdlProfileEnvironmentProvider);
  }

  public static HKDLProfileServiceProviderImpl newInstance(ProfileUseCase profileUseCase) {
    return new HKDLProfileServiceProviderImpl(profileUseCase);
  }
}
