/*
 * Dagger factory that builds a new ScheduleDAO on each get call, taking the open helper and Time
 * from its two providers at that moment. create only wraps the constructor. The assertions reject
 * null providers only when assertions are enabled.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDAO_Factory implements Factory<ScheduleDAO> {
  private final Provider<DisneySqliteOpenHelper> helperProvider;

  private final Provider<Time> timeProvider;

  public ScheduleDAO_Factory(
      Provider<DisneySqliteOpenHelper> helperProvider, Provider<Time> timeProvider) {  
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public ScheduleDAO get() {  
    return new ScheduleDAO(helperProvider.get(), timeProvider.get());
  }

  public static Factory<ScheduleDAO> create(
      Provider<DisneySqliteOpenHelper> helperProvider, Provider<Time> timeProvider) {  
    return new ScheduleDAO_Factory(helperProvider, timeProvider);
  }
}
