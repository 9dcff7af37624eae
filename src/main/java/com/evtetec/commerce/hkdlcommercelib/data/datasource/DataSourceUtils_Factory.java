/*
 * Supplies DataSourceUtils objects, which need no dependencies: create() returns one shared
 * factory, and get() or newInstance() builds a new DataSourceUtils on each call.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import dagger.internal.Factory;

public final class DataSourceUtils_Factory implements Factory<DataSourceUtils> {
  @Override
  public DataSourceUtils get() {
    return newInstance();
  }

  public static DataSourceUtils_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DataSourceUtils newInstance() {
    return new DataSourceUtils();
  }

  /**
   * The holder class is loaded only when getInstance() first runs, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DataSourceUtils_Factory INSTANCE = new DataSourceUtils_Factory();

    static DataSourceUtils_Factory getInstance() {
      return INSTANCE;
    }
  }
}
