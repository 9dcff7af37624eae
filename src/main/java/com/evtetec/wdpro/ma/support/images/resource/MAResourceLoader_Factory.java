/*
 * Supplies Dagger with MAResourceLoader objects; get() and newInstance() build a new loader with
 * the no-argument constructor on every call.
 */
package com.evtetec.wdpro.ma.support.images.resource;

import dagger.internal.Factory;

public final class MAResourceLoader_Factory implements Factory<MAResourceLoader> {
  @Override
  public MAResourceLoader get() {
    return newInstance();
  }

  public static MAResourceLoader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MAResourceLoader newInstance() {
    return new MAResourceLoader();
  }

  /**
   * Lazy holder: the single shared factory is created when create() first runs.
   */
  private static final class InstanceHolder {
    private static final MAResourceLoader_Factory INSTANCE = new MAResourceLoader_Factory();
  }
}
