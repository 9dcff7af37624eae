/*
 * Creates a BlockoutsRepository by resolving a DBManager and a Time and passing both to
 * HKDLModule.provideBlockoutRepository. The path runs from get() to provideInstance, then to the
 * static proxy, which calls the module and rejects a null result. Nothing is cached here: each
 * get() asks both providers and the module again.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.BlockoutsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideBlockoutRepositoryFactory implements Factory<BlockoutsRepository> {
  private final HKDLModule module;
  
  private final Provider<DBManager> dbManagerProvider;
  
  private final Provider<Time> timeProvider;

  public HKDLModule_ProvideBlockoutRepositoryFactory(HKDLModule module, Provider<DBManager> dbManagerProvider, Provider<Time> timeProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public BlockoutsRepository get() {
    return provideInstance(module, dbManagerProvider, timeProvider);
  }

  public static BlockoutsRepository provideInstance(HKDLModule module, Provider<DBManager> dbManagerProvider, Provider<Time> timeProvider) {
    // dbManagerProvider is asked before timeProvider because Java evaluates arguments left to
    // right. An exception from the first means the second is never called.
    return proxyProvideBlockoutRepository(module, dbManagerProvider.get(), timeProvider.get());
  }

  public static HKDLModule_ProvideBlockoutRepositoryFactory create(HKDLModule module, Provider<DBManager> dbManagerProvider, Provider<Time> timeProvider) {
    return new HKDLModule_ProvideBlockoutRepositoryFactory(module, dbManagerProvider, timeProvider);
  }

  public static BlockoutsRepository proxyProvideBlockoutRepository(HKDLModule instance, DBManager dbManager, Time time) {
    // A null repository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBlockoutRepository(dbManager, time), "Cannot return null from a non-@Nullable @Provides method");
  }
}
