/*
 * Supplies MmdpEnrollmentInformationService by passing an API client, an optional secret config
 * and an MmdpUppEnrollmentInformationService implementation into the module's provide method.
 * get() resolves all three providers in turn, and the static provide method hands them to the
 * module and checks the result for null. The factory only forwards these values, so any choice
 * between the implementation and the client or config is made inside the module method.
 */
package com.evtetec.wdpro.mmdp.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig;
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpEnrollmentInformationService;
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpUppEnrollmentInformationService;
import com.evtetec.wdpro.mmdp.services.MmdpApiClient;
import com.google.common.base.Optional;

import dagger.internal.Provider;

public final class MmdpGlobalDataModule_ProvideEnrollmentInformationService$mmdp_data_releaseFactory implements Factory<MmdpEnrollmentInformationService> {
  private final MmdpGlobalDataModule module;

  private final Provider<MmdpApiClient> mmdpApiClientProvider;

  /**
   * Guava Optional wrapper; this factory passes it on unopened, so any handling of an absent
   * config is left to the module method.
   */
  private final Provider<Optional<MmdpSecretConfig>> mmdpSecretConfigProvider;

  private final Provider<MmdpUppEnrollmentInformationService> implProvider;

  public MmdpGlobalDataModule_ProvideEnrollmentInformationService$mmdp_data_releaseFactory(MmdpGlobalDataModule module, Provider<MmdpApiClient> mmdpApiClientProvider, Provider<Optional<MmdpSecretConfig>> mmdpSecretConfigProvider, Provider<MmdpUppEnrollmentInformationService> implProvider) {
    this.module = module;
    this.mmdpApiClientProvider = mmdpApiClientProvider;
    this.mmdpSecretConfigProvider = mmdpSecretConfigProvider;
    this.implProvider = implProvider;
  }

  @Override
  public MmdpEnrollmentInformationService get() {
    // Java evaluates arguments left to right, so the API client is resolved first, then the secret
    // config, then the implementation; each provider is asked again on every get() call.
    return provideEnrollmentInformationService$mmdp_data_release(module, mmdpApiClientProvider.get(), mmdpSecretConfigProvider.get(), implProvider.get());
  }

  public static MmdpGlobalDataModule_ProvideEnrollmentInformationService$mmdp_data_releaseFactory create(MmdpGlobalDataModule module, Provider<MmdpApiClient> mmdpApiClientProvider, Provider<Optional<MmdpSecretConfig>> mmdpSecretConfigProvider, Provider<MmdpUppEnrollmentInformationService> implProvider) {
    return new MmdpGlobalDataModule_ProvideEnrollmentInformationService$mmdp_data_releaseFactory(module, mmdpApiClientProvider, mmdpSecretConfigProvider, implProvider);
  }

  public static MmdpEnrollmentInformationService provideEnrollmentInformationService$mmdp_data_release(MmdpGlobalDataModule instance, MmdpApiClient mmdpApiClient, Optional<MmdpSecretConfig> mmdpSecretConfig, MmdpUppEnrollmentInformationService impl) {
    // A null return from the module method causes checkNotNullFromProvides to throw a
    // NullPointerException here, naming a provides method as the source.
    return Preconditions.checkNotNullFromProvides(instance.provideEnrollmentInformationService$mmdp_data_release(mmdpApiClient, mmdpSecretConfig, impl));
  }
}
