/*
 * Dagger factory that builds a new MealPeriodUpdateDAO on each get() from the helper wrapper and
 * Time providers. Each construction opens the DAO's writable database and compiles its insert
 * statement.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealPeriodUpdateDAO_Factory implements Factory<MealPeriodUpdateDAO> {
  private final Provider<DisneySqliteOpenHelperWrapper> helperProvider;

  private final Provider<Time> timeProvider;

  public MealPeriodUpdateDAO_Factory(
      Provider<DisneySqliteOpenHelperWrapper> helperProvider,
      Provider<Time> timeProvider) {
    // Null providers are rejected only when JVM assertions are enabled.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public MealPeriodUpdateDAO get() {
    return new MealPeriodUpdateDAO(
        helperProvider.get(), timeProvider.get());
  }

  public static Factory<MealPeriodUpdateDAO> create(
      Provider<DisneySqliteOpenHelperWrapper> helperProvider,
      Provider<Time> timeProvider) {
    return new MealPeriodUpdateDAO_Factory(helperProvider, timeProvider);
  }
}
