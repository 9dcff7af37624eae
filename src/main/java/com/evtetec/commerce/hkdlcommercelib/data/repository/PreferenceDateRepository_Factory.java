/*
 * Produces PreferenceDateRepository objects from a stored provider of PreferenceDateDataSource.
 * get() pulls one data source per call and passes it through newInstance to the repository
 * constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.PreferenceDateDataSource;

import javax.inject.Provider;

public final class PreferenceDateRepository_Factory implements Factory<PreferenceDateRepository> {
  private final Provider<PreferenceDateDataSource> preferenceDateDataSourceProvider;

  public PreferenceDateRepository_Factory(
      Provider<PreferenceDateDataSource> preferenceDateDataSourceProvider) {
    this.preferenceDateDataSourceProvider = preferenceDateDataSourceProvider;
  }

  @Override
  public PreferenceDateRepository get() {
    return newInstance(preferenceDateDataSourceProvider.get());
  }

  public static PreferenceDateRepository_Factory create(
      Provider<PreferenceDateDataSource> preferenceDateDataSourceProvider) {
    return new PreferenceDateRepository_Factory(preferenceDateDataSourceProvider);
  }

  /**
   * Needs no provider, so it works when a PreferenceDateDataSource is already at hand; it does
   * nothing beyond invoking the constructor.
   */
  public static PreferenceDateRepository newInstance(
      PreferenceDateDataSource preferenceDateDataSource) {
    return new PreferenceDateRepository(preferenceDateDataSource);
  }
}
