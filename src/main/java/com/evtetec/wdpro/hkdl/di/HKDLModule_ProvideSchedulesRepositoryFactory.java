/*
 * Builds a SchedulesRepository from a DBManager and a Time through
 * HKDLModule.provideSchedulesRepository. get() hands the module and both providers to
 * provideInstance, which resolves them and calls proxyProvideSchedulesRepository, where the module
 * runs and a null result is refused. Every get() repeats these steps, because the factory keeps no
 * repository.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideSchedulesRepositoryFactory
    implements Factory<SchedulesRepository> {
  private final HKDLModule module;

  private final Provider<DBManager> dbManagerProvider;

  private final Provider<Time> timeProvider;

  public HKDLModule_ProvideSchedulesRepositoryFactory(
      HKDLModule module, Provider<DBManager> dbManagerProvider, Provider<Time> timeProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SchedulesRepository get() {
    return provideInstance(module, dbManagerProvider, timeProvider);
  }

  public static SchedulesRepository provideInstance(
      HKDLModule module, Provider<DBManager> dbManagerProvider, Provider<Time> timeProvider) {
    // Arguments are evaluated left to right, so the DBManager provider is called before the Time
    // provider, and a failure in either prevents the module call.
    return proxyProvideSchedulesRepository(module, dbManagerProvider.get(), timeProvider.get());
  }

  public static HKDLModule_ProvideSchedulesRepositoryFactory create(
      HKDLModule module, Provider<DBManager> dbManagerProvider, Provider<Time> timeProvider) {
    return new HKDLModule_ProvideSchedulesRepositoryFactory(module, dbManagerProvider, timeProvider);
  }

  public static SchedulesRepository proxyProvideSchedulesRepository(
      HKDLModule instance, DBManager dbManager, Time time) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSchedulesRepository(dbManager, time),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
