/*
 * Produces PoiInformationUseCase objects, which take no arguments. create returns one shared
 * factory, while get() still makes a new use case each time.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

public final class PoiInformationUseCase_Factory implements Factory<PoiInformationUseCase> {
  @Override
  public PoiInformationUseCase get() {
    return newInstance();
  }

  public static PoiInformationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PoiInformationUseCase newInstance() {
    return new PoiInformationUseCase();
  }

  /**
   * Loaded lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PoiInformationUseCase_Factory INSTANCE = new PoiInformationUseCase_Factory();
  }
}
