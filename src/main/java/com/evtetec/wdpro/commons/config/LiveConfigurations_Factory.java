/*
 * Builds LiveConfigurations objects for Dagger from three repository providers. create wraps the
 * providers in a factory, and each get call passes them to provideInstance. provideInstance
 * resolves every provider at that moment and constructs a new LiveConfigurations, so the factory
 * itself caches nothing and any scoping is left to whatever wraps it.
 */
package com.evtetec.wdpro.commons.config;

import com.evtetec.wdpro.facility.repository.DashboardRepository;
import com.evtetec.wdpro.facility.repository.ExperienceRepository;
import com.evtetec.wdpro.facility.repository.FinderConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveConfigurations_Factory implements Factory<LiveConfigurations> {
  private final Provider<ExperienceRepository> experienceRepositoryProvider;

  private final Provider<FinderConfigurationRepository> finderConfigurationRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  /**
   * The providers are only stored here, and none of them is resolved until get is called.
   */
  public LiveConfigurations_Factory(
      Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<FinderConfigurationRepository> finderConfigurationRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.finderConfigurationRepositoryProvider = finderConfigurationRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public LiveConfigurations get() {
    return provideInstance(
        experienceRepositoryProvider, finderConfigurationRepositoryProvider, dashboardRepositoryProvider);
  }

  /**
   * Being static, this lets callers that already hold the providers build an instance without
   * creating a factory.
   */
  public static LiveConfigurations provideInstance(
      Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<FinderConfigurationRepository> finderConfigurationRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    // The arguments follow the constructor's parameter order of experience, finder configuration,
    // then dashboard repository, so reordering them here needs the constructor to change to match.
    return new LiveConfigurations(
        experienceRepositoryProvider.get(), finderConfigurationRepositoryProvider.get(), dashboardRepositoryProvider.get());
  }

  public static LiveConfigurations_Factory create(
      Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<FinderConfigurationRepository> finderConfigurationRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new LiveConfigurations_Factory(
        experienceRepositoryProvider, finderConfigurationRepositoryProvider, dashboardRepositoryProvider);
  }
}
