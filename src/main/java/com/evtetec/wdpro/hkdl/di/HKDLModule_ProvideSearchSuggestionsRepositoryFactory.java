/*
 * Supplies a SearchSuggestionsRepository that HKDLModule builds from a DBManager. get() forwards
 * to provideInstance, which resolves the DBManager provider and passes the value to
 * proxyProvideSearchSuggestionsRepository, and that method calls the module and throws on null.
 * With no caching here, each get() fetches a DBManager and calls the module again.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.SearchSuggestionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideSearchSuggestionsRepositoryFactory
    implements Factory<SearchSuggestionsRepository> {
  private final HKDLModule module;

  /**
   * This is a Provider rather than a DBManager, so the factory can be built before any DBManager
   * is obtained.
   */
  private final Provider<DBManager> dbManagerProvider;

  public HKDLModule_ProvideSearchSuggestionsRepositoryFactory(
      HKDLModule module, Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public SearchSuggestionsRepository get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static SearchSuggestionsRepository provideInstance(
      HKDLModule module, Provider<DBManager> dbManagerProvider) {
    return proxyProvideSearchSuggestionsRepository(module, dbManagerProvider.get());
  }

  public static HKDLModule_ProvideSearchSuggestionsRepositoryFactory create(
      HKDLModule module, Provider<DBManager> dbManagerProvider) {
    return new HKDLModule_ProvideSearchSuggestionsRepositoryFactory(module, dbManagerProvider);
  }

  public static SearchSuggestionsRepository proxyProvideSearchSuggestionsRepository(
      HKDLModule instance, DBManager dbManager) {
    // A null repository throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideSearchSuggestionsRepository(dbManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
