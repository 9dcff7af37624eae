/*
 * Builds a CharacterRepository by passing a DBManager from its provider into
 * HKDLModule.provideCharacterRepository. The value moves from get() to provideInstance to the
 * static proxy, where the module is called and a null result is rejected. Each get() repeats this
 * chain in full.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.CharacterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideCharacterRepositoryFactory implements Factory<CharacterRepository> {
  private final HKDLModule module;
  
  private final Provider<DBManager> dbManagerProvider;

  public HKDLModule_ProvideCharacterRepositoryFactory(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public CharacterRepository get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static CharacterRepository provideInstance(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    // A new provider lookup happens on each call; any sharing of the DBManager comes from that
    // provider.
    return proxyProvideCharacterRepository(module, dbManagerProvider.get());
  }

  public static HKDLModule_ProvideCharacterRepositoryFactory create(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    return new HKDLModule_ProvideCharacterRepositoryFactory(module, dbManagerProvider);
  }

  public static CharacterRepository proxyProvideCharacterRepository(HKDLModule instance, DBManager dbManager) {
    // A null repository from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCharacterRepository(dbManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
