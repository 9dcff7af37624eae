/*
 * Produces MAFontDrawableCropStrategyFactory objects, which need no constructor arguments.
 */
package com.evtetec.wdpro.ma.support.images.peptasia;

import dagger.internal.Factory;

public final class MAFontDrawableCropStrategyFactory_Factory implements Factory<MAFontDrawableCropStrategyFactory> {
  @Override
  public MAFontDrawableCropStrategyFactory get() {
    return newInstance();
  }

  public static MAFontDrawableCropStrategyFactory_Factory create() {
    // create always returns the single holder-held instance, loaded lazily on first access, while
    // get creates a new strategy factory on each call.
    return InstanceHolder.INSTANCE;
  }

  public static MAFontDrawableCropStrategyFactory newInstance() {
    return new MAFontDrawableCropStrategyFactory();
  }

  private static final class InstanceHolder {
    private static final MAFontDrawableCropStrategyFactory_Factory INSTANCE = new MAFontDrawableCropStrategyFactory_Factory();
  }
}
