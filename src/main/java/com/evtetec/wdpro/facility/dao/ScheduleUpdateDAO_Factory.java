/*
 * Dagger factory that builds a new ScheduleUpdateDAO, and so compiles a new insert statement, on
 * every get call, using a helper wrapper taken from its provider. The assertion rejects a null
 * provider only when assertions are enabled.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleUpdateDAO_Factory implements Factory<ScheduleUpdateDAO> {
  private final Provider<DisneySqliteOpenHelperWrapper> helperProvider;

  public ScheduleUpdateDAO_Factory(Provider<DisneySqliteOpenHelperWrapper> helperProvider) {  
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public ScheduleUpdateDAO get() {  
    return new ScheduleUpdateDAO(helperProvider.get());
  }

  public static Factory<ScheduleUpdateDAO> create(Provider<DisneySqliteOpenHelperWrapper> helperProvider) {  
    return new ScheduleUpdateDAO_Factory(helperProvider);
  }
}
