/*
 * Supplies DataSourceUtils through Dagger's Factory interface. create always returns the one
 * factory stored in InstanceHolder, while get and newInstance construct a new DataSourceUtils each
 * time.
 */
package com.evtetec.hkdlcore.utilities;

import dagger.internal.Factory;

public final class DataSourceUtils_Factory implements Factory<DataSourceUtils> {
  @Override
  public DataSourceUtils get() {
    return newInstance();
  }

  public static DataSourceUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataSourceUtils newInstance() {
    return new DataSourceUtils();
  }

  private static final class InstanceHolder {
    static final DataSourceUtils_Factory INSTANCE = new DataSourceUtils_Factory();
  }
}
