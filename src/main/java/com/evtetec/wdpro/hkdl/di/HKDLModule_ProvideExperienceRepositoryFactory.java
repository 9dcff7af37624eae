/*
 * Produces an ExperienceRepository by giving a DBManager from its provider to
 * HKDLModule.provideExperienceRepository. The request passes from get() to provideInstance and
 * then to the static proxy, where the module is called and its result null-checked. No value is
 * stored between calls.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.ExperienceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideExperienceRepositoryFactory implements Factory<ExperienceRepository> {
  private final HKDLModule module;
  
  private final Provider<DBManager> dbManagerProvider;

  public HKDLModule_ProvideExperienceRepositoryFactory(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public ExperienceRepository get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static ExperienceRepository provideInstance(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    // Each call asks the provider again, so the DBManager used depends on that provider's scope.
    return proxyProvideExperienceRepository(module, dbManagerProvider.get());
  }

  public static HKDLModule_ProvideExperienceRepositoryFactory create(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    return new HKDLModule_ProvideExperienceRepositoryFactory(module, dbManagerProvider);
  }

  public static ExperienceRepository proxyProvideExperienceRepository(HKDLModule instance, DBManager dbManager) {
    // A null result from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideExperienceRepository(dbManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
