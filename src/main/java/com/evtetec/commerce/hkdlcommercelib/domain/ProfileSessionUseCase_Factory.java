/*
 * Builds ProfileSessionUseCase objects from a ProfileSessionRepository and an
 * HKDLProfileEnvironment. The providers are kept from construction and read in get(), repository
 * first. Each call therefore yields a new use case paired with the environment the provider
 * returns at that time.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.repository.ProfileSessionRepository;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;

import javax.inject.Provider;

public final class ProfileSessionUseCase_Factory implements Factory<ProfileSessionUseCase> {
  private final Provider<ProfileSessionRepository> profileSessionRepositoryProvider;

  /**
   * The environment is read from its provider at each get() call, not once at construction. If the
   * provider returns different objects, use cases built at different times receive different
   * environment objects.
   */
  private final Provider<HKDLProfileEnvironment> profileEnvProvider;

  public ProfileSessionUseCase_Factory(
      Provider<ProfileSessionRepository> profileSessionRepositoryProvider,
      Provider<HKDLProfileEnvironment> profileEnvProvider) {
    this.profileSessionRepositoryProvider = profileSessionRepositoryProvider;
    this.profileEnvProvider = profileEnvProvider;
  }

  @Override
  public ProfileSessionUseCase get() {
    return newInstance(profileSessionRepositoryProvider.get(), profileEnvProvider.get());
  }

  public static ProfileSessionUseCase_Factory create(
      Provider<ProfileSessionRepository> profileSessionRepositoryProvider,
      Provider<HKDLProfileEnvironment> profileEnvProvider) {
    return new ProfileSessionUseCase_Factory(profileSessionRepositoryProvider, profileEnvProvider);
  }

  public static ProfileSessionUseCase newInstance(
      ProfileSessionRepository profileSessionRepository, HKDLProfileEnvironment profileEnv) {
    return new ProfileSessionUseCase(profileSessionRepository, profileEnv);
  }
}
