/*
 * Hands a DBManager from its provider to HKDLModule.provideCBOnBoardingDAO and returns the
 * resulting CBOnBoardingDAO after a null check. get() and provideInstance only unwrap the
 * provider; the module is actually called in the static proxy.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.dash.dao.CBOnBoardingDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideCBOnBoardingDAOFactory implements Factory<CBOnBoardingDAO> {
  private final HKDLModule module;
  
  private final Provider<DBManager> dbManagerProvider;

  public HKDLModule_ProvideCBOnBoardingDAOFactory(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public CBOnBoardingDAO get() {
    return provideInstance(module, dbManagerProvider);
  }

  public static CBOnBoardingDAO provideInstance(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    // The DBManager is fetched on each call. Whether every call gets the same instance depends on
    // how that provider is scoped.
    return proxyProvideCBOnBoardingDAO(module, dbManagerProvider.get());
  }

  public static HKDLModule_ProvideCBOnBoardingDAOFactory create(HKDLModule module, Provider<DBManager> dbManagerProvider) {
    return new HKDLModule_ProvideCBOnBoardingDAOFactory(module, dbManagerProvider);
  }

  public static CBOnBoardingDAO proxyProvideCBOnBoardingDAO(HKDLModule instance, DBManager dbManager) {
    // A null DAO from the module is reported as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCBOnBoardingDAO(dbManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
