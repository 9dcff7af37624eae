/*
 * Assigns each of ParkApplication's three injected fields through its own static method. The
 * DBManager arrives still wrapped in a Lazy, so injecting it does not create the database manager.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.dash.couchbase.DBManager;

import dagger.Lazy;

/**
 * Writes straight into package-private fields of ParkApplication, so this class must stay in
 * com.evtetec.wdpro.park.
 */
public final class ParkApplication_MembersInjector {
  public static void injectDbManager(ParkApplication instance, Lazy<DBManager> dbManager) {
    instance.dbManager = dbManager;
  }

  public static void injectAppStartUpEntities(ParkApplication instance,
      AppStartUpEntities appStartUpEntities) {
    instance.appStartUpEntities = appStartUpEntities;
  }

  public static void injectParkDelegatingWorkerFactory(ParkApplication instance,
      ParkDelegatingWorkerFactory parkDelegatingWorkerFactory) {
    instance.parkDelegatingWorkerFactory = parkDelegatingWorkerFactory;
  }
}
